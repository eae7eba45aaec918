// Stand-in for DBFlow 4 (not served here): where the query builders start.
package com.raizlabs.android.dbflow.sql.language;

public final class SQLite {
    private SQLite() {
    }

    public static Select select() {
        return new Select(false);
    }

    public static Select selectCountOf() {
        return new Select(true);
    }

    public static <T> Update<T> update(Class<T> table) {
        return new Update<>(table);
    }
}
