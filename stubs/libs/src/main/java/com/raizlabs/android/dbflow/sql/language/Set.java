// Stand-in for DBFlow 4 (not served here): an UPDATE with its SET list; executes with the values
// bound as parameters.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

public final class Set<T> {
    private final Update<T> update;
    private final SQLOperator[] assignments;
    private final OperatorGroup conditions = OperatorGroup.clause();

    Set(Update<T> update, SQLOperator[] assignments) {
        this.update = update;
        this.assignments = assignments;
    }

    /**
     * DBFlow's Set.where takes several conditions and returns a Where. Here it takes one condition
     * per call and returns the same Set, and the conditions are joined by AND.
     */
    public Set<T> where(SQLOperator condition) {
        conditions.and(condition);
        return this;
    }

    public void execute(DatabaseWrapper databaseWrapper) {
        List<Object> args = new ArrayList<>();
        StringBuilder query = new StringBuilder("UPDATE ").append(FlowManager.getTableName(update.table)).append(" SET ");
        for (int i = 0; i < assignments.length; i++) {
            if (i > 0) query.append(',');
            if (assignments[i] instanceof Operator) {
                ((Operator<?>) assignments[i]).appendAssignment(query, args);
            } else {
                assignments[i].appendConditionToQuery(query, args);
            }
        }
        if (!conditions.isEmpty()) {
            query.append(" WHERE ");
            conditions.appendConditionToQuery(query, args);
        }
        databaseWrapper.execSQL(query.toString(), args.toArray());
        if (FlowManager.getModelAdapter(update.table).cachingEnabled()) {
            FlowManager.getModelAdapter(update.table).getModelCache().clear();
        }
    }

    public void execute() {
        execute(FlowManager.getDatabaseForTable(update.table).getWritableDatabase());
    }
}
