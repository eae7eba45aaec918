// Stand-in for DBFlow 4 (not served here): the list saver of tables with a model cache (the
// adapter's own save methods keep the cache).
package com.raizlabs.android.dbflow.sql.saveable;

public class CacheableListModelSaver<T> extends ListModelSaver<T> {
    public CacheableListModelSaver(ModelSaver<T> modelSaver) {
        super(modelSaver);
    }
}
