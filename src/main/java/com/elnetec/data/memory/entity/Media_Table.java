/*
 * Maps Media objects to and from a `Media` SQLite table through DBFlow's ModelAdapter. On top of
 * plain columns it holds two foreign keys, dash_id and audioFiles_id, which store the ids of
 * linked Dash and AudioFiles rows. On write, each related object is reduced to its id, or NULL
 * when the object is absent. On read, loadFromCursor and reloadRelationships run a separate query
 * for each non-null key to fetch the related object, so loading one Media row can issue up to two
 * extra queries. Dates go through the holder's DateConverter, and the model cache keyed by id is
 * kept in step by every write, delete and load override.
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

public final class Media_Table extends ModelAdapter<Media> {
    public static final Property<String> dash_id = new Property<>(Media.class, "dash_id");

    public static final Property<String> audioFiles_id = new Property<>(Media.class, "audioFiles_id");

    public static final Property<String> id = new Property<>(Media.class, "id");

    /**
     * The converter is found at use time through the adapter FlowManager holds for Media, so that
     * adapter must be registered before this property converts a value.
     */
    public static final TypeConvertedProperty<Long, Date> storedAt = new TypeConvertedProperty<>(Media.class, "storedAt", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> modelClass) {
                    return getDateConverter((Media_Table) FlowManager.getInstanceAdapter(modelClass));
                }
            });

    public static final Property<String> linkSelf = new Property<>(Media.class, "linkSelf");

    /**
     * Listed in the same order as the insert and update column lists.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{dash_id, audioFiles_id, id, storedAt,
            linkSelf};

    /**
     * Used by the bind methods, loadFromCursor and the storedAt property to convert between Date
     * and the stored long.
     */
    private final DateConverter dateConverter;

    public Media_Table(DatabaseHolder databaseHolder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The holder's converter for Date must be an DateConverter, or this cast throws when the adapter
        // is built.
        dateConverter = (DateConverter) databaseHolder.getTypeConverterForClass(Date.class);
    }

    /**
     * Enables the model cache that the overrides below update on every write, delete and load.
     */
    @Override
    public final boolean cachingEnabled() {
        return true;
    }

    @Override
    public final String[] createCachingColumns() {
        // The single caching column; the key is model.getId() when writing and the id column's
        // string when reading.
        return new String[]{"`id`"};
    }

    @Override
    public final SingleKeyCacheableListModelLoader createListModelLoader() {
        // The loaders use the id key to look up cached Media models when reading rows.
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
        // Reads the cache key straight from the row, so the cursor must include the id column.
        return cursor.getString(cursor.getColumnIndex("id"));
    }

    @Override
    public final String getCompiledStatementQuery() {
        // The two literals join into one statement with five placeholders, filled at 1+start
        // through 5+start.
        return "INSERT INTO `Media`(`dash_id`,`audioFiles_id`,`id`,`storedAt`,`linkSelf`) VALUES " + "(?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // The referenced table names are fetched from FlowManager when this runs, so the Dash and
        // AudioFiles adapters must be registered by then. NO ACTION means deletes and updates in
        // those tables make no cascading changes to Media rows.
        return "CREATE TABLE IF NOT EXISTS `Media`(`dash_id` TEXT, `audioFiles_id` TEXT, `id` TEXT, `storedAt` " +
                "INTEGER, `linkSelf` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`dash_id`) REFERENCES " + FlowManager.getTableName(Dash.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`audioFiles_id`) REFERENCES " + FlowManager.getTableName(AudioFiles.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final String getDeleteStatementQuery() {
        // The single placeholder is filled by bindToDeleteStatement with the model's id or "".
        return "DELETE FROM `Media` WHERE `id`=?";
    }

    @Override
    public final Class<Media> getModelClass() {
        return Media.class;
    }

    @Override
    public final Property getProperty(String columnName) {
        // Backticks are added when missing, so getProperty("dash_id") becomes "`dash_id`" and
        // returns dash_id; any name not in the five cases throws.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`storedAt`": {
                return storedAt;
            }
            case "`dash_id`": {
                return dash_id;
            }
            case "`linkSelf`": {
                return linkSelf;
            }
            case "`audioFiles_id`": {
                return audioFiles_id;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct " +
                        "table's column");
            }
        }
    }

    @Override
    public final String getTableName() {
        return "`Media`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The model's id fills both position 3 and the WHERE at position 6, so only the row whose
        // id already matches is rewritten.
        return "UPDATE `Media` SET `dash_id`=?,`audioFiles_id`=?,`id`=?,`storedAt`=?,`linkSelf`=? WHERE `id`=?";
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Media model) {
        // A null id binds as "", not NULL.
        if (model.getId() != null) {
            statement.bindString(1, model.getId());
        } else {
            statement.bindString(1, "");
        }
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Media model, int start) {
        // A missing Dash gives NULL; a Dash with a null id also gives NULL through
        // bindStringOrNull. Example with start 0: dash at 1, audio files at 2, id at 3, storedAt
        // at 4, linkSelf at 5.
        if (model.getDash() != null) {
            statement.bindStringOrNull(1 + start, model.getDash().getId());
        } else {
            statement.bindNull(1 + start);
        }

        if (model.getAudioFiles() != null) {
            statement.bindStringOrNull(2 + start, model.getAudioFiles().getId());
        } else {
            statement.bindNull(2 + start);
        }

        if (model.getId() != null) {
            statement.bindString(3 + start, model.getId());
        } else {
            statement.bindString(3 + start, "");
        }

        // A null date binds SQL NULL; otherwise the converter's long is bound.
        statement.bindNumberOrNull(4 + start, model.getStoredAt() != null ? dateConverter.getDBValue(model.getStoredAt()) : null);

        // A null linkSelf is stored as "", not NULL.
        if (model.getLinkSelf() != null) {
            statement.bindString(5 + start, model.getLinkSelf());
        } else {
            statement.bindString(5 + start, "");
        }
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Media model) {
        // Stores only the related object's id, not the object itself; an absent Dash or AudioFiles
        // puts an explicit NULL so that the key column is cleared.
        if (model.getDash() != null) {
            values.put("`dash_id`", model.getDash().getId());
        } else {
            values.putNull("`dash_id`");
        }

        if (model.getAudioFiles() != null) {
            values.put("`audioFiles_id`", model.getAudioFiles().getId());
        } else {
            values.putNull("`audioFiles_id`");
        }

        // id and linkSelf fall back to "", while storedAt and the foreign keys may be NULL.
        values.put("`id`", model.getId() != null ? model.getId() : "");

        values.put("`storedAt`", model.getStoredAt() != null ? dateConverter.getDBValue(model.getStoredAt()) : null);

        values.put("`linkSelf`", model.getLinkSelf() != null ? model.getLinkSelf() : "");
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Media model) {
        // Same bindings as the insert with start fixed at 0, followed by the WHERE id at 6.
        if (model.getDash() != null) {
            statement.bindStringOrNull(1, model.getDash().getId());
        } else {
            statement.bindNull(1);
        }

        if (model.getAudioFiles() != null) {
            statement.bindStringOrNull(2, model.getAudioFiles().getId());
        } else {
            statement.bindNull(2);
        }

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

        // Matches the value bound at 3, so the WHERE and SET ids agree even when the model's id is
        // null.
        if (model.getId() != null) {
            statement.bindString(6, model.getId());
        } else {
            statement.bindString(6, "");
        }
    }

    @Override
    protected ListModelSaver<Media> createListModelSaver() {
        return new ListModelSaver<>(getModelSaver());
    }

    @Override
    public final boolean exists(Media model, DatabaseWrapper wrapper) {
        // True when at least one row has the model's id.
        return SQLite.selectCountOf()
                .from(Media.class)
                .where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final Object getCachingColumnValueFromModel(Media model) {
        return model.getId();
    }

    @Override
    public final Object getCachingId(Media model) {
        return getCachingColumnValueFromModel(model);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Media model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }

    @Override
    public final void load(Media model, DatabaseWrapper wrapper) {
        // Reloads the row and its relations through super, then caches the refreshed model under
        // its id.
        super.load(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Media model) {
        // A non-null key triggers a querySingle on Dash by id; if no Dash row matches, querySingle
        // returns null and the relation ends up null.
        int index_dash_id = cursor.getColumnIndex("dash_id");
        if (index_dash_id != -1 && !cursor.isNull(index_dash_id)) {
            model.setDash((Dash) SQLite.select()
                    .from(Dash.class)
                    .where()
                    .and(Dash_Table.id.eq(cursor.getString(index_dash_id)))
                    .querySingle());
        } else {
            // An absent column or NULL key clears the relation, unlike storedAt, which is left
            // untouched.
            model.setDash(null);
        }

        int index_audioFiles_id = cursor.getColumnIndex("audioFiles_id");
        if (index_audioFiles_id != -1 && !cursor.isNull(index_audioFiles_id)) {
            // Same lookup as for Dash, run against AudioFiles by the stored key.
            model.setAudioFiles((AudioFiles) SQLite.select()
                    .from(AudioFiles.class)
                    .where()
                    .and(AudioFiles_Table.id.eq(cursor.getString(index_audioFiles_id)))
                    .querySingle());
        } else {
            model.setAudioFiles(null);
        }

        // A missing or NULL id gives "".
        model.setId(cursor.getStringOrDefault("id", ""));

        int index_storedAt = cursor.getColumnIndex("storedAt");
        // The date is only set when the column is present and non-NULL; otherwise the model keeps
        // its previous value.
        if (index_storedAt != -1 && !cursor.isNull(index_storedAt)) {
            model.setStoredAt(dateConverter.getModelValue(cursor.getLong(index_storedAt)));
        }

        model.setLinkSelf(cursor.getStringOrDefault("linkSelf", ""));
    }

    @Override
    public final Media newInstance() {
        return new Media();
    }

    // Lets the storedAt property reach this adapter's date converter.
    static DateConverter getDateConverter(Media_Table adapter) {
        return adapter.dateConverter;
    }

    @Override
    public final void reloadRelationships(Media model, FlowCursor cursor) {
        // Re-runs only the two relation lookups from loadFromCursor, each a separate query, and
        // leaves id, storedAt and linkSelf as they are.
        int index_dash_id = cursor.getColumnIndex("dash_id");
        if (index_dash_id != -1 && !cursor.isNull(index_dash_id)) {
            model.setDash((Dash) SQLite.select()
                    .from(Dash.class)
                    .where()
                    .and(Dash_Table.id.eq(cursor.getString(index_dash_id)))
                    .querySingle());
        } else {
            model.setDash(null);
        }

        int index_audioFiles_id = cursor.getColumnIndex("audioFiles_id");
        if (index_audioFiles_id != -1 && !cursor.isNull(index_audioFiles_id)) {
            // As with Dash, a key with no matching AudioFiles row yields a null relation.
            model.setAudioFiles((AudioFiles) SQLite.select()
                    .from(AudioFiles.class)
                    .where()
                    .and(AudioFiles_Table.id.eq(cursor.getString(index_audioFiles_id)))
                    .querySingle());
        } else {
            model.setAudioFiles(null);
        }
    }

    @Override
    public final boolean delete(Media model) {
        // The cache entry is dropped before the database delete, even if that delete fails.
        getModelCache().removeModel(getCachingId(model));
        return super.delete(model);
    }

    @Override
    public final long insert(Media model) {
        // The model is cached after the insert whatever row id comes back.
        long result = super.insert(model);
        getModelCache().addModel(getCachingId(model), model);
        return result;
    }

    @Override
    public final boolean save(Media model) {
        // Caches the model after save regardless of the boolean result.
        boolean result = super.save(model);
        getModelCache().addModel(getCachingId(model), model);
        return result;
    }

    @Override
    public final boolean update(Media model) {
        // Caches the model after update regardless of the boolean result.
        boolean result = super.update(model);
        getModelCache().addModel(getCachingId(model), model);
        return result;
    }

    @Override
    public final boolean delete(Media model, DatabaseWrapper wrapper) {
        // Same cache-first order as the other delete, using the given wrapper.
        getModelCache().removeModel(getCachingId(model));
        return super.delete(model, wrapper);
    }

    @Override
    public final long insert(Media model, DatabaseWrapper wrapper) {
        // The wrapper overloads repeat the cache steps of the overloads above.
        long result = super.insert(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
        return result;
    }

    @Override
    public final boolean save(Media model, DatabaseWrapper wrapper) {
        // Caches the model after save through the wrapper, whatever the result.
        boolean result = super.save(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
        return result;
    }

    @Override
    public final boolean update(Media model, DatabaseWrapper wrapper) {
        // Caches the model after update through the wrapper, whatever the result.
        boolean result = super.update(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
        return result;
    }
}
