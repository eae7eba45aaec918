// Stand-in for DBFlow 4 (not served here): writes a list of models, each through its table's adapter.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.Collection;

public class ListModelSaver<T> {
    private final ModelSaver<T> modelSaver;
    private ModelAdapter<T> modelAdapter;

    public ListModelSaver(ModelSaver<T> modelSaver) {
        this.modelSaver = modelSaver;
    }

    public ModelSaver<T> getModelSaver() {
        return modelSaver;
    }

    public void setModelAdapter(ModelAdapter<T> modelAdapter) {
        this.modelAdapter = modelAdapter;
    }

    /**
     * Each model goes through the adapter's own save. DBFlow instead compiles the statements once
     * and passes them to its ModelSaver for every model.
     */
    public void saveAll(Collection<? extends T> models, DatabaseWrapper wrapper) {
        for (T model : models) modelAdapter.save(model, wrapper);
    }

    public void insertAll(Collection<? extends T> models, DatabaseWrapper wrapper) {
        for (T model : models) modelAdapter.insert(model, wrapper);
    }

    public void updateAll(Collection<? extends T> models, DatabaseWrapper wrapper) {
        for (T model : models) modelAdapter.update(model, wrapper);
    }

    public void deleteAll(Collection<? extends T> models, DatabaseWrapper wrapper) {
        for (T model : models) modelAdapter.delete(model, wrapper);
    }
}
