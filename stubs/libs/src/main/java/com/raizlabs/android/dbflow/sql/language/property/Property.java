// Stand-in for DBFlow 4 (not served here): a typed column of a table; builds the conditions on it.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> implements IProperty<Property<T>> {
    private final Class<?> table;
    private final String columnName;

    public Property(Class<?> table, String columnName) {
        this.table = table;
        this.columnName = columnName;
    }

    @Override
    public Class<?> getTable() {
        return table;
    }

    @Override
    public String getColumnName() {
        return columnName;
    }

    /** The value as it is stored in the column. */
    protected Object toDatabaseValue(T value) {
        return value;
    }

    public Operator<T> eq(T value) {
        return new Operator<>(columnName, "=", toDatabaseValue(value));
    }

    public Operator<T> is(T value) {
        return eq(value);
    }

    public Operator<T> notEq(T value) {
        return new Operator<>(columnName, "!=", toDatabaseValue(value));
    }

    @Override
    public String toString() {
        return columnName;
    }
}
