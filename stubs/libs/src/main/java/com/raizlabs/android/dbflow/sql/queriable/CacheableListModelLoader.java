// Stand-in for DBFlow 4 (not served here): the cache-aware loader used by tables with a model cache.
package com.raizlabs.android.dbflow.sql.queriable;

public class CacheableListModelLoader<T> extends CacheableModelLoader<T> {
    public CacheableListModelLoader(Class<T> modelClass) {
        super(modelClass);
    }
}
