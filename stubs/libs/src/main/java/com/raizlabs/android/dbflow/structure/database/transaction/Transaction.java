// Stand-in for DBFlow 4 (not served here): a transaction that runs on its database's queue thread.
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

public final class Transaction {
    private final ITransaction transaction;
    private final DatabaseDefinition databaseDefinition;

    private Transaction(ITransaction transaction, DatabaseDefinition databaseDefinition) {
        this.transaction = transaction;
        this.databaseDefinition = databaseDefinition;
    }

    /** Queues the transaction; it runs later on the database's queue thread. */
    public void execute() {
        databaseDefinition.enqueue(this);
    }

    public void executeSync() {
        databaseDefinition.executeTransaction(transaction);
    }

    public static final class Builder {
        private final ITransaction transaction;
        private final DatabaseDefinition databaseDefinition;

        public Builder(ITransaction transaction, DatabaseDefinition databaseDefinition) {
            this.transaction = transaction;
            this.databaseDefinition = databaseDefinition;
        }

        public Transaction build() {
            return new Transaction(transaction, databaseDefinition);
        }

        public Transaction execute() {
            Transaction built = build();
            built.execute();
            return built;
        }
    }
}
