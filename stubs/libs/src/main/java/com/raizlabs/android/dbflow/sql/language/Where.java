// Stand-in for DBFlow 4 (not served here): a SELECT with its conditions; runs it on the table's
// database with the values bound as parameters and loads the rows through the table's adapter.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.queriable.ModelQueriable;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public final class Where<T> implements ModelQueriable<T> {
    private final From<T> from;
    private final OperatorGroup conditions = OperatorGroup.clause();

    Where(From<T> from) {
        this.from = from;
    }

    public Where<T> and(SQLOperator condition) {
        conditions.and(condition);
        return this;
    }

    public Where<T> or(SQLOperator condition) {
        conditions.or(condition);
        return this;
    }

    private String query(List<Object> args, String limit, boolean count) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.table);
        StringBuilder query = new StringBuilder(count ? "SELECT COUNT(*) FROM " : "SELECT * FROM ")
                .append(adapter.getTableName());
        if (!conditions.isEmpty()) {
            query.append(" WHERE ");
            conditions.appendConditionToQuery(query, args);
        }
        if (limit != null) query.append(" LIMIT ").append(limit);
        return query.toString();
    }

    /**
     * Each value is bound as a string parameter, and null stays null. DBFlow instead writes the
     * values into the SQL text itself.
     */
    public static String[] toSelectionArgs(List<Object> args) {
        String[] selectionArgs = new String[args.size()];
        for (int i = 0; i < args.size(); i++) {
            Object arg = args.get(i);
            selectionArgs[i] = arg == null ? null : String.valueOf(arg);
        }
        return selectionArgs;
    }

    private DatabaseWrapper database() {
        return FlowManager.getDatabaseForTable(from.table).getWritableDatabase();
    }

    @Override
    public List<T> queryList() {
        List<Object> args = new ArrayList<>();
        String query = query(args, null, from.count);
        return FlowManager.getModelAdapter(from.table).getListModelLoader().loadList(database(), query, toSelectionArgs(args));
    }

    @Override
    public T querySingle() {
        List<Object> args = new ArrayList<>();
        String query = query(args, "1", from.count);
        return FlowManager.getModelAdapter(from.table).getSingleModelLoader().load(database(), query, toSelectionArgs(args));
    }

    public long count(DatabaseWrapper databaseWrapper) {
        List<Object> args = new ArrayList<>();
        String query = query(args, null, true);
        try (FlowCursor cursor = databaseWrapper.rawQuery(query, toSelectionArgs(args))) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        }
    }

    public boolean hasData(DatabaseWrapper databaseWrapper) {
        return count(databaseWrapper) > 0;
    }
}
