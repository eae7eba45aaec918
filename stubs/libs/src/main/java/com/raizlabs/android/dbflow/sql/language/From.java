// Stand-in for DBFlow 4 (not served here): a SELECT from one table, before or without its conditions.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.queriable.ModelQueriable;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.List;

public final class From<T> implements ModelQueriable<T> {
    final Class<T> table;
    final boolean count;

    From(Class<T> table, boolean count) {
        this.table = table;
        this.count = count;
    }

    public Where<T> where(SQLOperator... conditions) {
        Where<T> where = new Where<>(this);
        for (SQLOperator condition : conditions) {
            where.and(condition);
        }
        return where;
    }

    @Override
    public List<T> queryList() {
        return new Where<>(this).queryList();
    }

    @Override
    public T querySingle() {
        return new Where<>(this).querySingle();
    }

    public boolean hasData(DatabaseWrapper databaseWrapper) {
        return new Where<>(this).hasData(databaseWrapper);
    }
}
