// Stand-in for DBFlow 4 (not served here): one column compared with (or set to) a value.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

import java.util.Date;
import java.util.List;

public class Operator<T> implements SQLOperator {
    private final String columnName;
    private final String operation;
    private final Object value;

    public Operator(String columnName, String operation, Object value) {
        this.columnName = QueryBuilder.quoteIfNeeded(columnName);
        this.operation = operation;
        this.value = value;
    }

    /** The value as SQLite stores it: enums by name, booleans as 1/0, dates as epoch milliseconds. */
    static Object toDatabaseValue(Object value) {
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (value instanceof Boolean) return ((Boolean) value) ? 1 : 0;
        if (value instanceof Date) return ((Date) value).getTime();
        return value;
    }

    /** Writes the pair as an assignment of an UPDATE's SET list. */
    void appendAssignment(StringBuilder query, List<Object> args) {
        query.append(columnName).append("=?");
        args.add(toDatabaseValue(value));
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        query.append(columnName);
        if (value == null && "=".equals(operation)) {
            query.append(" IS NULL");
        } else if (value == null && "!=".equals(operation)) {
            query.append(" IS NOT NULL");
        } else {
            query.append(operation).append('?');
            args.add(toDatabaseValue(value));
        }
    }
}
