// Stand-in for DBFlow 4 (not served here): SELECT * or SELECT COUNT(*), waiting for its table.
package com.raizlabs.android.dbflow.sql.language;

public final class Select {
    private final boolean count;

    Select(boolean count) {
        this.count = count;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(table, count);
    }
}
