/*
 * Maps Lector objects to and from a `Lector` SQLite table through DBFlow's ModelAdapter. It
 * supplies the SQL to create the table and to insert, update and delete rows, binds model fields
 * to those statements' placeholders, and fills a model from a cursor row. Dates in storedAt are
 * stored as an INTEGER through the DateConverter that the constructor takes from the database
 * holder. Caching is on and keyed by id: each write or load override calls the superclass first
 * and then puts the model in the model cache, while deletes drop it from the cache first. The bind
 * order in each bind method must match the column order in the matching SQL string.
 */
package com.elnetec.data.memory.entity;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.Date;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

import com.raizlabs.android.dbflow.sql.queriable.SingleModelLoader;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.queriable.ListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleKeyCacheableListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleKeyCacheableModelLoader;
import com.raizlabs.android.dbflow.sql.saveable.ListModelSaver;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

public final class Lector_Table extends ModelAdapter<Lector> {
    public static final Property<String> name = new Property<>(Lector.class, "name");

    public static final Property<String> linkProductList = new Property<>(Lector.class, "linkProductList");

    public static final Property<String> id = new Property<>(Lector.class, "id");

    /**
     * The converter is resolved lazily by looking up the adapter registered for the model class
     * and reading its dateConverter, so the Lector adapter must be registered with FlowManager
     * before this property converts a value.
     */
    public static final TypeConvertedProperty<Long, Date> storedAt = new TypeConvertedProperty<>(Lector.class, "storedAt", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> modelClass) {
                    return getDateConverter((Lector_Table) FlowManager.getInstanceAdapter(modelClass));
                }
            });

    public static final Property<String> linkSelf = new Property<>(Lector.class, "linkSelf");

    /**
     * Listed in the same order as the columns in the insert and update statements.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{name, linkProductList, id, storedAt,
            linkSelf};

    /**
     * Shared by the bind methods, loadFromCursor and the storedAt property; it turns a Date into
     * the long held in the INTEGER column and back again.
     */
    private final DateConverter dateConverter;

    public Lector_Table(DatabaseHolder databaseHolder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The holder's converter for Date must be an DateConverter, or this cast throws when the adapter
        // is built.
        dateConverter = (DateConverter) databaseHolder.getTypeConverterForClass(Date.class);
    }

    /**
     * Turns on the model cache that the write and load overrides below keep in step with the
     * table.
     */
    @Override
    public final boolean cachingEnabled() {
        return true;
    }

    @Override
    public final String[] createCachingColumns() {
        // The cache key is model.getId() on the write side and the id column's string on the read
        // side, so both must give the same string for a cached entry to be found.
        return new String[]{"`id`"};
    }

    @Override
    public final SingleKeyCacheableListModelLoader createListModelLoader() {
        // The loaders use the single id key to look in the model cache when reading rows.
        return new SingleKeyCacheableListModelLoader<>(getModelClass());
    }

    @Override
    public final SingleKeyCacheableModelLoader createSingleModelLoader() {
        return new SingleKeyCacheableModelLoader<>(getModelClass());
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Object getCachingColumnValueFromCursor(FlowCursor cursor) {
        // Reads the cache key straight from the row, so any cursor passed here must include the id
        // column.
        return cursor.getString(cursor.getColumnIndex("id"));
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Five placeholders in column order; bindToInsertStatement fills them at 1+start through
        // 5+start.
        return "INSERT INTO `Lector`(`name`,`linkProductList`,`id`,`storedAt`,`linkSelf`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // id is the primary key, and storedAt holds the converter's long value.
        return "CREATE TABLE IF NOT EXISTS `Lector`(`name` TEXT, `linkProductList` TEXT, `id` TEXT, `storedAt` INTEGER, `linkSelf` TEXT, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        // The single placeholder is filled by bindToDeleteStatement with the model's id.
        return "DELETE FROM `Lector` WHERE `id`=?";
    }

    @Override
    public final Class<Lector> getModelClass() {
        return Lector.class;
    }

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded adds backticks when missing, so "id" and "`id`" both reach the same case;
        // for example getProperty("name") becomes "`name`" and returns the name property. An
        // unknown column throws.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`name`": {
                return name;
            }
            case "`id`": {
                return id;
            }
            case "`storedAt`": {
                return storedAt;
            }
            case "`linkSelf`": {
                return linkSelf;
            }
            case "`linkProductList`": {
                return linkProductList;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct " +
                        "table's column");
            }
        }
    }

    @Override
    public final String getTableName() {
        return "`Lector`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The first five placeholders are SET values and the sixth is the WHERE id. The update
        // binds the model's id at both 3 and 6, so it only rewrites the row whose id already
        // matches and cannot re-key a row.
        return "UPDATE `Lector` SET `name`=?,`linkProductList`=?,`id`=?,`storedAt`=?,`linkSelf`=? WHERE `id`=?";
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Lector model) {
        // A null id is bound as "" rather than NULL, so the delete targets a row whose id is the
        // empty string.
        if (model.getId() != null) {
            statement.bindString(1, model.getId());
        } else {
            statement.bindString(1, "");
        }
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Lector model, int start) {
        // Every index is shifted by start; with start 0, name goes to 1, id to 3 and linkSelf to
        // 5. A null name, id or linkSelf is stored as "", while a null linkProductList stays NULL.
        if (model.getName() != null) {
            statement.bindString(1 + start, model.getName());
        } else {
            statement.bindString(1 + start, "");
        }

        statement.bindStringOrNull(2 + start, model.getLinkProductList());

        if (model.getId() != null) {
            statement.bindString(3 + start, model.getId());
        } else {
            statement.bindString(3 + start, "");
        }

        // A null date becomes SQL NULL; otherwise the converter's long is bound.
        statement.bindNumberOrNull(4 + start, model.getStoredAt() != null ? dateConverter.getDBValue(model.getStoredAt()) : null);

        if (model.getLinkSelf() != null) {
            statement.bindString(5 + start, model.getLinkSelf());
        } else {
            statement.bindString(5 + start, "");
        }
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Lector model) {
        // The ContentValues path follows the same null rules as the statement path: "" for name,
        // id and linkSelf, and NULL for linkProductList and storedAt.
        values.put("`name`", model.getName() != null ? model.getName() : "");

        values.put("`linkProductList`", model.getLinkProductList());

        values.put("`id`", model.getId() != null ? model.getId() : "");

        values.put("`storedAt`", model.getStoredAt() != null ? dateConverter.getDBValue(model.getStoredAt()) : null);

        values.put("`linkSelf`", model.getLinkSelf() != null ? model.getLinkSelf() : "");
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Lector model) {
        // Same bindings as the insert with start fixed at 0, followed by the id again for the
        // WHERE clause.
        if (model.getName() != null) {
            statement.bindString(1, model.getName());
        } else {
            statement.bindString(1, "");
        }

        statement.bindStringOrNull(2, model.getLinkProductList());

        if (model.getId() != null) {
            statement.bindString(3, model.getId());
        } else {
            statement.bindString(3, "");
        }

        statement.bindNumberOrNull(4, model.getStoredAt() != null ? dateConverter.getDBValue(model.getStoredAt()) : null);

        if (model.getLinkSelf() != null) {
            statement.bindString(5, model.getLinkSelf());
        } else {
            statement.bindString(5, "");
        }

        // Binds the WHERE id, using the same "" substitute as position 3 so that both agree.
        if (model.getId() != null) {
            statement.bindString(6, model.getId());
        } else {
            statement.bindString(6, "");
        }
    }

    @Override
    protected ListModelSaver<Lector> createListModelSaver() {
        return new ListModelSaver<>(getModelSaver());
    }

    @Override
    public final boolean exists(Lector model, DatabaseWrapper wrapper) {
        // Counts rows matching the model's id; hasData is true when at least one such row exists.
        return SQLite.selectCountOf()
                .from(Lector.class)
                .where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final Object getCachingColumnValueFromModel(Lector model) {
        return model.getId();
    }

    @Override
    public final Object getCachingId(Lector model) {
        return getCachingColumnValueFromModel(model);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Lector model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }

    @Override
    public final void load(Lector model, DatabaseWrapper wrapper) {
        // super.load refreshes the model from its row, and only then is it cached under its id.
        super.load(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Lector model) {
        // A missing or NULL text column gives "", except for linkProductList, which takes the
        // one-argument default.
        model.setName(cursor.getStringOrDefault("name", ""));

        model.setLinkProductList(cursor.getStringOrDefault("linkProductList"));

        model.setId(cursor.getStringOrDefault("id", ""));

        // When storedAt is absent or NULL the setter is skipped, so a reused model keeps its
        // earlier date.
        int index_storedAt = cursor.getColumnIndex("storedAt");
        if (index_storedAt != -1 && !cursor.isNull(index_storedAt)) {
            model.setStoredAt(dateConverter.getModelValue(cursor.getLong(index_storedAt)));
        }

        model.setLinkSelf(cursor.getStringOrDefault("linkSelf", ""));
    }

    @Override
    public final Lector newInstance() {
        return new Lector();
    }

    // Lets the storedAt property reach this adapter's date converter.
    static DateConverter getDateConverter(Lector_Table adapter) {
        return adapter.dateConverter;
    }

    @Override
    public final boolean delete(Lector model) {
        // The cache entry is removed before the delete runs, so it is gone even if the delete
        // returns false.
        getModelCache().removeModel(getCachingId(model));
        return super.delete(model);
    }

    @Override
    public final long insert(Lector model) {
        // The model is cached after the insert whatever the returned row id is.
        long result = super.insert(model);
        getModelCache().addModel(getCachingId(model), model);
        return result;
    }

    @Override
    public final boolean save(Lector model) {
        // Caches the model after save regardless of the boolean result.
        boolean result = super.save(model);
        getModelCache().addModel(getCachingId(model), model);
        return result;
    }

    @Override
    public final boolean update(Lector model) {
        // Caches the model after update regardless of the boolean result.
        boolean result = super.update(model);
        getModelCache().addModel(getCachingId(model), model);
        return result;
    }

    @Override
    public final boolean delete(Lector model, DatabaseWrapper wrapper) {
        // Same order as the other delete: cache first, then the database through the given
        // wrapper.
        getModelCache().removeModel(getCachingId(model));
        return super.delete(model, wrapper);
    }

    @Override
    public final long insert(Lector model, DatabaseWrapper wrapper) {
        // The wrapper variants keep the same cache steps as the overloads above.
        long result = super.insert(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
        return result;
    }

    @Override
    public final boolean save(Lector model, DatabaseWrapper wrapper) {
        // Caches the model after save through the wrapper, whatever the result.
        boolean result = super.save(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
        return result;
    }

    @Override
    public final boolean update(Lector model, DatabaseWrapper wrapper) {
        // Caches the model after update through the wrapper, whatever the result.
        boolean result = super.update(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
        return result;
    }
}
