// Stand-in for DBFlow 4 (not served here): deletes the rows of a table, all or those that match.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.ArrayList;
import java.util.List;

public final class Delete {
    private Delete() {
    }

    public static <T> void table(Class<T> table, SQLOperator... conditions) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        List<Object> args = new ArrayList<>();
        StringBuilder query = new StringBuilder("DELETE FROM ").append(adapter.getTableName());
        if (conditions.length > 0) {
            OperatorGroup group = OperatorGroup.clause();
            for (SQLOperator condition : conditions) group.and(condition);
            query.append(" WHERE ");
            group.appendConditionToQuery(query, args);
        }
        // The values are bound as parameters here, whereas DBFlow writes them into the statement
        // text as literals.
        FlowManager.getDatabaseForTable(table).getWritableDatabase().execSQL(query.toString(), args.toArray());
        if (adapter.cachingEnabled()) adapter.getModelCache().clear();
    }
}
