// Stand-in for DBFlow 4 (not served here): one database of the app: its name and version (from the
// @Database class), its tables, its migrations, the open file and a queue for async transactions.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.util.Log;

import com.raizlabs.android.dbflow.annotation.Database;
import com.raizlabs.android.dbflow.sql.migration.Migration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.AndroidDatabase;
import com.raizlabs.android.dbflow.DatabaseHelperListener;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowSQLiteOpenHelper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DatabaseDefinition {
    private final Class<?> databaseClass;
    private final String databaseName;
    private final int databaseVersion;
    private final Map<Class<?>, ModelAdapter<?>> modelAdapters = new LinkedHashMap<>();
    private final TreeMap<Integer, List<Migration>> migrations = new TreeMap<>();
    private FlowSQLiteOpenHelper helper;
    private DatabaseWrapper writableDatabase;
    private ExecutorService transactionQueue;

    public DatabaseDefinition(Class<?> databaseClass) {
        Database database = databaseClass.getAnnotation(Database.class);
        if (database == null) {
            throw new IllegalArgumentException(databaseClass + " has no @Database annotation");
        }
        this.databaseClass = databaseClass;
        this.databaseName = database.name();
        this.databaseVersion = database.version();
    }

    public void addModelAdapter(ModelAdapter<?> modelAdapter, DatabaseHolder holder) {
        holder.putDatabaseForTable(modelAdapter.getModelClass(), this);
        modelAdapters.put(modelAdapter.getModelClass(), modelAdapter);
    }

    public void addMigrationToList(int version, Migration migration) {
        List<Migration> list = migrations.get(version);
        if (list == null) {
            list = new ArrayList<>();
            migrations.put(version, list);
        }
        list.add(migration);
    }

    public Map<Integer, List<Migration>> getMigrations() {
        return migrations;
    }

    public Collection<ModelAdapter<?>> getModelAdapters() {
        return modelAdapters.values();
    }

    @SuppressWarnings("unchecked")
    public <T> ModelAdapter<T> getModelAdapterForTable(Class<T> table) {
        return (ModelAdapter<T>) modelAdapters.get(table);
    }

    public Class<?> getAssociatedDatabaseClassFile() {
        return databaseClass;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public String getDatabaseFileName() {
        return databaseName + ".db";
    }

    public int getDatabaseVersion() {
        return databaseVersion;
    }

    synchronized void open(Context context, DatabaseConfig config) {
        DatabaseHelperListener listener = config != null ? config.getHelperListener() : null;
        helper = new FlowSQLiteOpenHelper(context, this, listener);
        writableDatabase = new AndroidDatabase(helper.getWritableDatabase());
        transactionQueue = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "DBFlow Transaction Queue " + databaseName);
            thread.setDaemon(true);
            return thread;
        });
    }

    synchronized void close() {
        if (transactionQueue != null) transactionQueue.shutdown();
        if (helper != null) helper.close();
        helper = null;
        writableDatabase = null;
    }

    /**
     * This throws unless open has already run. DBFlow instead creates and opens its helper on the
     * first call.
     */
    public synchronized DatabaseWrapper getWritableDatabase() {
        if (writableDatabase == null) {
            throw new IllegalStateException("Database " + databaseName + " is not open: call FlowManager.init first");
        }
        return writableDatabase;
    }

    public void executeTransaction(ITransaction transaction) {
        DatabaseWrapper database = getWritableDatabase();
        database.beginTransaction();
        try {
            transaction.execute(database);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public Transaction.Builder beginTransactionAsync(ITransaction transaction) {
        return new Transaction.Builder(transaction, this);
    }

    public void enqueue(Transaction transaction) {
        ExecutorService queue = transactionQueue;
        if (queue == null) {
            throw new IllegalStateException("Database " + databaseName + " is not open: call FlowManager.init first");
        }
        queue.execute(() -> {
            try {
                transaction.executeSync();
            } catch (RuntimeException e) {
                FlowLog.log(FlowLog.Level.E, "Async transaction failed: " + Log.getStackTraceString(e));
            }
        });
    }
}
