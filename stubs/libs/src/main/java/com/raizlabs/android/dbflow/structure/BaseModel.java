// Stand-in for DBFlow 4 (not served here): the base of the app's stored models; each call goes to
// the model's table adapter.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Looks the adapter up on every call, whereas DBFlow's BaseModel caches it in a field after the
 * first lookup.
 */
public class BaseModel {
    @SuppressWarnings("unchecked")
    private ModelAdapter<BaseModel> adapter() {
        return (ModelAdapter<BaseModel>) FlowManager.getModelAdapter(getClass());
    }

    public boolean save() {
        return adapter().save(this);
    }

    public boolean save(DatabaseWrapper wrapper) {
        return adapter().save(this, wrapper);
    }

    public boolean delete() {
        return adapter().delete(this);
    }

    public boolean delete(DatabaseWrapper wrapper) {
        return adapter().delete(this, wrapper);
    }

    public boolean update() {
        return adapter().update(this);
    }

    public long insert() {
        return adapter().insert(this);
    }

    public boolean exists() {
        return adapter().exists(this);
    }

    public void load() {
        adapter().load(this);
    }

    public AsyncModel<BaseModel> async() {
        return new AsyncModel<>(this);
    }
}
