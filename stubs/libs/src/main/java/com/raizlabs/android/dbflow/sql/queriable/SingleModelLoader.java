// Stand-in for DBFlow 4 (not served here): runs a query and loads its first row into a new model.
package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public class SingleModelLoader<T> {
    private final Class<T> modelClass;

    public SingleModelLoader(Class<T> modelClass) {
        this.modelClass = modelClass;
    }

    protected ModelAdapter<T> getModelAdapter() {
        return FlowManager.getModelAdapter(modelClass);
    }

    public T load(DatabaseWrapper database, String query, String[] args) {
        try (FlowCursor cursor = database.rawQuery(query, args)) {
            return cursor.moveToFirst() ? convertToData(cursor) : null;
        }
    }

    /** Makes the model of the cursor's current row. */
    protected T convertToData(FlowCursor cursor) {
        T model = getModelAdapter().newInstance();
        getModelAdapter().loadFromCursor(cursor, model);
        return model;
    }
}
