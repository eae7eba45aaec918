// Stand-in for DBFlow 4 (not served here): the writes of one model, run later on its database's
// transaction queue.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

public class AsyncModel<T> {
    private final T model;

    public AsyncModel(T model) {
        this.model = model;
    }

    @SuppressWarnings("unchecked")
    private void enqueue(ITransaction transaction) {
        FlowManager.getDatabaseForTable(model.getClass()).beginTransactionAsync(transaction).execute();
    }

    @SuppressWarnings("unchecked")
    private ModelAdapter<T> adapter() {
        return (ModelAdapter<T>) FlowManager.getModelAdapter(model.getClass());
    }

    public void save() {
        enqueue(wrapper -> adapter().save(model, wrapper));
    }

    public void delete() {
        enqueue(wrapper -> adapter().delete(model, wrapper));
    }
}
