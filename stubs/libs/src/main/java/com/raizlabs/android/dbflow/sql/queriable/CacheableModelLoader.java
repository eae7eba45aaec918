// Stand-in for DBFlow 4 (not served here): loads a row, returning the model already cached under
// the row's caching id when there is one, and caching the new one otherwise.
package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public class CacheableModelLoader<T> extends ListModelLoader<T> {
    public CacheableModelLoader(Class<T> modelClass) {
        super(modelClass);
    }

    @Override
    protected T convertToData(FlowCursor cursor) {
        ModelAdapter<T> adapter = getModelAdapter();
        Object id = adapter.getCachingColumnValueFromCursor(cursor);
        T model = id != null ? adapter.getModelCache().get(id) : null;
        if (model == null) {
            model = super.convertToData(cursor);
            if (id != null) adapter.getModelCache().addModel(id, model);
        } else {
            adapter.reloadRelationships(model, cursor);
        }
        return model;
    }
}
