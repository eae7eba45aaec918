/*
 * Tells DBFlow how to store DrmLicenseExpirationDate objects in a two-column SQLite table keyed by
 * keyId, with expiresAt kept as an INTEGER through the DateConverter that the DatabaseHolder
 * supplies for Date. Write paths bind model fields, in a fixed order, to the SQL strings returned
 * further down, and loadFromCursor reads a row back into a model. Caching is turned on. Every
 * insert, save, update and load also puts the model into DBFlow's model cache under its keyId, and
 * every delete takes it out before the row is removed. The list and single loaders are the
 * cache-aware kinds to match.
 */
package com.elnetec.data.memory.entity;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.queriable.ListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleKeyCacheableListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleKeyCacheableModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleModelLoader;
import com.raizlabs.android.dbflow.sql.saveable.CacheableListModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Date;

public final class DrmLicenseExpirationDate_Table extends ModelAdapter<DrmLicenseExpirationDate> {

    /**
     * keyId is both the primary key and the only caching column, so the model cache and the table
     * are indexed by the same value.
     */
    public static final Property<String> keyId = new Property<>(DrmLicenseExpirationDate.class, "keyId");

    /**
     * The converter is fetched when the property needs it, from the adapter that FlowManager holds
     * for the model class, because this static field is created before any adapter constructor has
     * set dateConverter.
     */
    public static final TypeConvertedProperty<Long, Date> expiresAt = new TypeConvertedProperty<>(DrmLicenseExpirationDate.class, "expiresAt", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> modelClass) {
                    // The cast works only while the adapter registered for the model class is this
                    // one.
                    return ((DrmLicenseExpirationDate_Table) FlowManager.getInstanceAdapter(modelClass)).dateConverter;
                }
            });

    /**
     * The order matches the INSERT column list: keyId, then expiresAt.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {keyId, expiresAt};

    private final DateConverter dateConverter;

    public DrmLicenseExpirationDate_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The holder's converter for Date must actually be a DateConverter, or this cast throws
        // ClassCastException while the adapter is being built.
        dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final Class<DrmLicenseExpirationDate> getModelClass() {
        return DrmLicenseExpirationDate.class;
    }

    @Override
    public final String[] createCachingColumns() {
        // The single caching column is keyId, quoted the same way as in the SQL strings below.
        return new String[]{
                "`keyId`"
        };
    }

    @Override
    public final String getTableName() {
        return "`DrmLicenseExpirationDate`";
    }

    @Override
    public final ListModelLoader createListModelLoader() {
        // The cache-aware loaders use getCachingColumnValueFromCursor to find each row's key when
        // they match rows against the model cache.
        return new SingleKeyCacheableListModelLoader<>(getModelClass());
    }

    @Override
    public final SingleModelLoader createSingleModelLoader() {
        return new SingleKeyCacheableModelLoader<>(getModelClass());
    }

    @Override
    public final Object getCachingColumnValueFromCursor(FlowCursor cursor) {
        return cursor.getString(cursor.getColumnIndex("keyId"));
    }

    @Override
    public final Object getCachingColumnValueFromModel(DrmLicenseExpirationDate model) {
        return model.getKeyId();
    }

    @Override
    public final Object getCachingId(DrmLicenseExpirationDate model) {
        // The cache id is just the model's keyId, so two models with equal keyId strings share one
        // cache slot.
        return getCachingColumnValueFromModel(model);
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Property getProperty(String columnName) {
        // Normalises the name before matching, so "keyId" and "`keyId`" both become "`keyId`" and
        // return the keyId property.
        final String name = QueryBuilder.quoteIfNeeded(columnName);
        switch (name) {
            case "`keyId`": {
                return keyId;
            }
            case "`expiresAt`": {
                return expiresAt;
            }

            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, DrmLicenseExpirationDate model) {
        // A null keyId is bound as an empty string, so it targets the row whose key is "" rather
        // than matching nothing.
        if (model.getKeyId() != null) {
            statement.bindString(1, model.getKeyId());
        } else {
            statement.bindString(1, "");
        }
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, DrmLicenseExpirationDate model, int start) {
        if (model.getKeyId() != null) {
            statement.bindString(start + 1, model.getKeyId());
        } else {
            statement.bindString(start + 1, "");
        }
        {
            // A null date is written as SQL NULL. Otherwise the DateConverter turns it into the
            // Long stored in the INTEGER column.
            statement.bindNumberOrNull(start + 2, model.getExpiresAt() != null ? dateConverter.getDBValue(model.getExpiresAt()) : null);
        }
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, DrmLicenseExpirationDate model) {
        // The three positions follow getUpdateStatementQuery: 1 and 2 fill SET, and 3 fills WHERE.
        // All of them come from the current model, so the row updated is the one whose key equals
        // the model's present keyId.
        if (model.getKeyId() != null) {
            statement.bindString(1, model.getKeyId());
        } else {
            statement.bindString(1, "");
        }
        {
            statement.bindNumberOrNull(2, model.getExpiresAt() != null ? dateConverter.getDBValue(model.getExpiresAt()) : null);
        }
        if (model.getKeyId() != null) {
            statement.bindString(3, model.getKeyId());
        } else {
            statement.bindString(3, "");
        }
    }

    @Override
    public final void bindToInsertValues(ContentValues values, DrmLicenseExpirationDate model) {
        // The ContentValues path uses the same null-to-empty rule for keyId as the statement
        // binders, so both write paths store the same key.
        if (model.getKeyId() != null) {
            values.put("`keyId`", model.getKeyId());
        } else {
            values.put("`keyId`", "");
        }
        {
            values.put("`expiresAt`", model.getExpiresAt() != null ? dateConverter.getDBValue(model.getExpiresAt()) : null);
        }
    }

    @Override
    public final boolean exists(DrmLicenseExpirationDate model, DatabaseWrapper wrapper) {
        // Counts rows that match the primary-key clause, so this is true when a row with the
        // model's keyId is present.
        return SQLite.selectCountOf()
                .from(DrmLicenseExpirationDate.class).where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(DrmLicenseExpirationDate model) {
        OperatorGroup clause = OperatorGroup.clause();
        // The comparison uses keyId as the model holds it, without the empty-string substitution
        // done in the bind methods.
        clause.and(keyId.eq(model.getKeyId()));
        return clause;
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes this safe to run against a table that already exists; expiresAt is
        // INTEGER because the converter yields a Long.
        return "CREATE TABLE IF NOT EXISTS `DrmLicenseExpirationDate`(`keyId` TEXT, `expiresAt` INTEGER, PRIMARY KEY(`keyId`))";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `DrmLicenseExpirationDate`(`keyId`,`expiresAt`) VALUES (?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `DrmLicenseExpirationDate` SET `keyId`=?,`expiresAt`=? WHERE `keyId`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `DrmLicenseExpirationDate` WHERE `keyId`=?";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, DrmLicenseExpirationDate model) {
        // A NULL or missing keyId column is read back as "", matching how a null key was written.
        model.setKeyId(cursor.getStringOrDefault("keyId", ""));
        int index_expiresAt = cursor.getColumnIndex("expiresAt");
        // When expiresAt is missing or NULL, the model's field is left as it was rather than
        // cleared.
        if (index_expiresAt != -1 && !cursor.isNull(index_expiresAt)) {
            model.setExpiresAt(dateConverter.getModelValue(cursor.getLong(index_expiresAt)));
        }
    }

    @Override
    public final void load(DrmLicenseExpirationDate model, DatabaseWrapper wrapper) {
        super.load(model, wrapper);
        // After the row is read into the model, the model is put in the cache under its keyId,
        // replacing any earlier entry for that key.
        getModelCache().addModel(getCachingId(model), model);
    }

    @Override
    public final boolean cachingEnabled() {
        return true;
    }

    @Override
    protected CacheableListModelSaver<DrmLicenseExpirationDate> createListModelSaver() {
        return new CacheableListModelSaver<>(getModelSaver());
    }

    @Override
    public final DrmLicenseExpirationDate newInstance() {
        return new DrmLicenseExpirationDate();
    }

    @Override
    public final boolean delete(DrmLicenseExpirationDate model) {
        // The cache entry is dropped before the database delete, so the model is out of the cache
        // whatever the delete returns.
        getModelCache().removeModel(getCachingId(model));
        return super.delete(model);
    }

    @Override
    public final long insert(DrmLicenseExpirationDate model) {
        // The model is cached after the insert, using the rowId only as the return value.
        long rowId = super.insert(model);
        getModelCache().addModel(getCachingId(model), model);
        return rowId;
    }

    @Override
    public final boolean save(DrmLicenseExpirationDate model) {
        // The cache is refreshed after every save, whether the save inserted or updated the row.
        boolean exists = super.save(model);
        getModelCache().addModel(getCachingId(model), model);
        return exists;
    }

    @Override
    public final boolean update(DrmLicenseExpirationDate model) {
        boolean success = super.update(model);
        getModelCache().addModel(getCachingId(model), model);
        return success;
    }

    @Override
    public final boolean delete(DrmLicenseExpirationDate model, DatabaseWrapper wrapper) {
        // The overloads that take a DatabaseWrapper keep the same cache order as the ones without:
        // remove before deleting, add after writing.
        getModelCache().removeModel(getCachingId(model));
        return super.delete(model, wrapper);
    }

    @Override
    public final long insert(DrmLicenseExpirationDate model, DatabaseWrapper wrapper) {
        long rowId = super.insert(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
        return rowId;
    }

    @Override
    public final boolean save(DrmLicenseExpirationDate model, DatabaseWrapper wrapper) {
        boolean exists = super.save(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
        return exists;
    }

    @Override
    public final boolean update(DrmLicenseExpirationDate model, DatabaseWrapper wrapper) {
        boolean success = super.update(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
        return success;
    }

}
