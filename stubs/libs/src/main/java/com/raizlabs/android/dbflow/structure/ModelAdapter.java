// Stand-in for DBFlow 4 (not served here): the base of the app's generated X_Table classes. Each
// table gives its SQL, binds and cursor reads; this class runs them on the table's database.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.queriable.ListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleModelLoader;
import com.raizlabs.android.dbflow.sql.saveable.ListModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.cache.ModelCache;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class ModelAdapter<T> {
    private final DatabaseDefinition databaseDefinition;
    private ModelSaver<T> modelSaver;
    private ListModelSaver<T> listModelSaver;
    private SingleModelLoader<T> singleModelLoader;
    private ListModelLoader<T> listModelLoader;
    private ModelCache<T> modelCache;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public abstract Class<T> getModelClass();

    public abstract String getTableName();

    public abstract T newInstance();

    public abstract String getCreationQuery();

    public abstract String getCompiledStatementQuery();

    public abstract String getUpdateStatementQuery();

    public abstract String getDeleteStatementQuery();

    public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int start);

    public abstract void bindToInsertValues(ContentValues values, T model);

    public abstract void bindToUpdateStatement(DatabaseStatement statement, T model);

    public abstract void bindToDeleteStatement(DatabaseStatement statement, T model);

    public abstract OperatorGroup getPrimaryConditionClause(T model);

    public abstract boolean exists(T model, DatabaseWrapper wrapper);

    public abstract void loadFromCursor(FlowCursor cursor, T model);

    /**
     * In DBFlow this and getProperty are abstract, so each generated table must supply them; here
     * a table that does not override them gets no columns, and every column name passed to
     * getProperty throws.
     */
    public IProperty[] getAllColumnProperties() {
        return new IProperty[0];
    }

    public Property getProperty(String columnName) {
        throw new IllegalArgumentException("Invalid column name passed: " + columnName);
    }

    public boolean cachingEnabled() {
        return false;
    }

    public Object getCachingColumnValueFromModel(T model) {
        return null;
    }

    public Object getCachingColumnValueFromCursor(FlowCursor cursor) {
        return null;
    }

    public Object getCachingId(T model) {
        return getCachingColumnValueFromModel(model);
    }

    public String[] createCachingColumns() {
        return new String[0];
    }

    /** Reloads what a cached model refers to from the row it was found in again. */
    public void reloadRelationships(T model, FlowCursor cursor) {
    }

    public ModelCache<T> getModelCache() {
        if (modelCache == null) modelCache = new ModelCache<>();
        return modelCache;
    }

    protected SingleModelLoader<T> createSingleModelLoader() {
        return new SingleModelLoader<>(getModelClass());
    }

    protected ListModelLoader<T> createListModelLoader() {
        return new ListModelLoader<>(getModelClass());
    }

    protected ListModelSaver<T> createListModelSaver() {
        return new ListModelSaver<>(getModelSaver());
    }

    public SingleModelLoader<T> getSingleModelLoader() {
        if (singleModelLoader == null) singleModelLoader = createSingleModelLoader();
        return singleModelLoader;
    }

    public ListModelLoader<T> getListModelLoader() {
        if (listModelLoader == null) listModelLoader = createListModelLoader();
        return listModelLoader;
    }

    public ModelSaver<T> getModelSaver() {
        if (modelSaver == null) modelSaver = new ModelSaver<>(this);
        return modelSaver;
    }

    public ListModelSaver<T> getListModelSaver() {
        if (listModelSaver == null) {
            listModelSaver = createListModelSaver();
            listModelSaver.setModelAdapter(this);
        }
        return listModelSaver;
    }

    private DatabaseWrapper database() {
        return databaseDefinition.getWritableDatabase();
    }

    public boolean save(T model) {
        return save(model, database());
    }

    public boolean save(T model, DatabaseWrapper wrapper) {
        return getModelSaver().save(model, wrapper);
    }

    public long insert(T model) {
        return insert(model, database());
    }

    public long insert(T model, DatabaseWrapper wrapper) {
        return getModelSaver().insert(model, wrapper);
    }

    public boolean update(T model) {
        return update(model, database());
    }

    public boolean update(T model, DatabaseWrapper wrapper) {
        return getModelSaver().update(model, wrapper);
    }

    public boolean delete(T model) {
        return delete(model, database());
    }

    public boolean delete(T model, DatabaseWrapper wrapper) {
        return getModelSaver().delete(model, wrapper);
    }

    public boolean exists(T model) {
        return exists(model, database());
    }

    public void load(T model) {
        load(model, database());
    }

    /** Reads the model's row again (found by its primary key) into the model. */
    public void load(T model, DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        StringBuilder query = new StringBuilder("SELECT * FROM ").append(getTableName()).append(" WHERE ");
        getPrimaryConditionClause(model).appendConditionToQuery(query, args);
        query.append(" LIMIT 1");
        try (FlowCursor cursor = wrapper.rawQuery(query.toString(), Where.toSelectionArgs(args))) {
            if (cursor.moveToFirst()) loadFromCursor(cursor, model);
        }
    }

    public void saveAll(Collection<? extends T> models) {
        saveAll(models, database());
    }

    public void saveAll(Collection<? extends T> models, DatabaseWrapper wrapper) {
        getListModelSaver().saveAll(models, wrapper);
    }

    public void insertAll(Collection<? extends T> models) {
        insertAll(models, database());
    }

    public void insertAll(Collection<? extends T> models, DatabaseWrapper wrapper) {
        getListModelSaver().insertAll(models, wrapper);
    }

    public void updateAll(Collection<? extends T> models) {
        updateAll(models, database());
    }

    public void updateAll(Collection<? extends T> models, DatabaseWrapper wrapper) {
        getListModelSaver().updateAll(models, wrapper);
    }

    public void deleteAll(Collection<? extends T> models) {
        deleteAll(models, database());
    }

    public void deleteAll(Collection<? extends T> models, DatabaseWrapper wrapper) {
        getListModelSaver().deleteAll(models, wrapper);
    }
}
