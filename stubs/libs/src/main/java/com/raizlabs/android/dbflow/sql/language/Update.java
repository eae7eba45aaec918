// Stand-in for DBFlow 4 (not served here): an UPDATE of one table, waiting for its SET list.
package com.raizlabs.android.dbflow.sql.language;

public final class Update<T> {
    final Class<T> table;

    Update(Class<T> table) {
        this.table = table;
    }

    public Set<T> set(SQLOperator... assignments) {
        return new Set<>(this, assignments);
    }
}
