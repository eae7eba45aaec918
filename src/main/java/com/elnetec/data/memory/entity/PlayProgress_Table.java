/*
 * Maps PlayProgress objects to a SQLite table named PlayProgress for the DBFlow ORM, with one row
 * per audiobookId. The static Property fields name the five columns for building queries. The SQL
 * strings and the bind methods must list those columns in the same order, because each value is
 * bound by its position. Rows are read through loadFromCursor and written through the insert,
 * update and delete statements, and each write or load also updates a model cache keyed by
 * audiobookId. The Date column uses the DateConverter taken from the DatabaseHolder in the
 * constructor, so createdAt can only be bound or read through a constructed adapter.
 */
package com.elnetec.data.memory.entity;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import com.elnetec.data.memory.entity.enums.SyncState;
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
import com.raizlabs.android.dbflow.sql.language.property.WrapperProperty;

import com.raizlabs.android.dbflow.sql.queriable.SingleModelLoader;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.queriable.ListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleKeyCacheableListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleKeyCacheableModelLoader;
import com.raizlabs.android.dbflow.sql.saveable.ListModelSaver;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

public final class PlayProgress_Table extends ModelAdapter<PlayProgress> {
    public static final Property<String> audiobookId = new Property<>(PlayProgress.class, "audiobookId");
    public static final Property<Integer> overallProgressInMs = new Property<>(PlayProgress.class, "overallProgressInMs");
    public static final Property<Integer> overallProgressPercent = new Property<>(PlayProgress.class, "overallProgressPercent");
    public static final WrapperProperty<String,SyncState> syncState = new WrapperProperty<>(PlayProgress.class, "syncState");
    /**
     * The converter is looked up at query time through the registered adapter instance, because a
     * static field cannot reach the instance's dateConverter; this needs FlowManager to have
     * created the PlayProgress adapter first.
     */
    public static final TypeConvertedProperty<Long,Date> createdAt = new TypeConvertedProperty<>(PlayProgress.class, "createdAt", true, new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            return getDateTypeConverter(((PlayProgress_Table)FlowManager.getInstanceAdapter(modelClass)));
        }
    });
    /**
     * Same order as the columns in the CREATE and INSERT statements, so a property's array
     * position matches its column's position there.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{audiobookId,overallProgressInMs,overallProgressPercent,syncState,createdAt};
    private final DateConverter dateConverter;
    public PlayProgress_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // Takes the converter registered for Date; if the holder has a converter of another class
        // for Date, this cast throws ClassCastException.
        dateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
    }

    static DateConverter getDateTypeConverter(PlayProgress_Table adapter) {
        return adapter.dateConverter;
    }

    @Override
    protected ListModelSaver<PlayProgress> createListModelSaver() {
        return new ListModelSaver<>(getModelSaver());
    }

    /**
     * Together with the cacheable loaders below, this turns on the model cache that the write and
     * load overrides further down keep in step with the table.
     */
    @Override
    public final boolean cachingEnabled() {
        return true;
    }

    @Override
    public final SingleKeyCacheableListModelLoader createListModelLoader() {
        return new SingleKeyCacheableListModelLoader<>(getModelClass());
    }

    @Override
    public final SingleKeyCacheableModelLoader createSingleModelLoader() {
        return new SingleKeyCacheableModelLoader<>(getModelClass());
    }

    /**
     * The cache key is the single primary key column, so a cached object is found by its
     * audiobookId string; the cursor path and the model path must yield the same value for a
     * lookup to hit.
     */
    @Override
    public final String[] createCachingColumns() {
        return new String[]{"`audiobookId`"};
    }

    @Override
    public final Object getCachingColumnValueFromCursor(FlowCursor cursor) {
        return cursor.getString(cursor.getColumnIndex("audiobookId"));
    }

    @Override
    public final Object getCachingColumnValueFromModel(PlayProgress model) {
        return model.getAudiobookId();
    }

    /**
     * Delegates so that adding to and removing from the cache both use the same audiobookId value
     * read from the model.
     */
    @Override
    public final Object getCachingId(PlayProgress model) {
        return getCachingColumnValueFromModel(model);
    }

    /**
     * Counts the rows that match the primary key clause, so the result is true when a row with
     * this audiobookId is present.
     */
    @Override
    public final boolean exists(PlayProgress model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf()
        .from(PlayProgress.class)
        .where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    /**
     * start shifts every parameter number so that these five values can follow other parameters;
     * with start 0 they fill ?1 to ?5 of the INSERT in getCompiledStatementQuery, in column order.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, PlayProgress model, int start) {
        // A null id is stored as the empty string, not SQL NULL, so any model with a null id
        // writes to the row keyed "".
        if (model.getAudiobookId() != null) {
            statement.bindString(start + 1, model.getAudiobookId());
        } else {
            statement.bindString(start + 1, "");
        }
        // Progress in ms is bound without a null branch, while the percent, the sync state and the
        // date are bound as SQL NULL when the model has no value.
        statement.bindLong(start + 2, model.getOverallProgressInMs());
        statement.bindNumberOrNull(start + 3, model.getOverallProgressPercent());
        // The enum is stored by its constant name, so renaming a SyncState constant makes older
        // rows fail valueOf in loadFromCursor, where they are read back as SYNCED.
        statement.bindStringOrNull(start + 4, model.getSyncState() != null ? model.getSyncState().name() : null);
        statement.bindNumberOrNull(start + 5, model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
    }

    /**
     * Parameters 1 to 5 fill the SET list and parameter 6 fills the WHERE key; for a model with id
     * "a1", both 1 and 6 get "a1", so the row keeps its key and only the other columns change.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, PlayProgress model) {
        if (model.getAudiobookId() != null) {
            statement.bindString(1, model.getAudiobookId());
        } else {
            statement.bindString(1, "");
        }
        statement.bindLong(2, model.getOverallProgressInMs());
        statement.bindNumberOrNull(3, model.getOverallProgressPercent());
        statement.bindStringOrNull(4, model.getSyncState() != null ? model.getSyncState().name() : null);
        statement.bindNumberOrNull(5, model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
        if (model.getAudiobookId() != null) {
            statement.bindString(6, model.getAudiobookId());
        } else {
            statement.bindString(6, "");
        }
    }

    /**
     * Fills the single placeholder of getDeleteStatementQuery with the same empty-string
     * substitution used on insert, so a model with a null id deletes the row keyed "".
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, PlayProgress model) {
        if (model.getAudiobookId() != null) {
            statement.bindString(1, model.getAudiobookId());
        } else {
            statement.bindString(1, "");
        }
    }

    @Override
    public final String getCreationQuery() {
        // audiobookId is the only primary key column, and IF NOT EXISTS makes running this again
        // on an existing database do nothing.
        return "CREATE TABLE IF NOT EXISTS `PlayProgress`(`audiobookId` TEXT, `overallProgressInMs` INTEGER, `overallProgressPercent` INTEGER, `syncState` TEXT, `createdAt` INTEGER, PRIMARY KEY(`audiobookId`))";
    }

    /**
     * Matches bindToInsertStatement, with the same null handling, but fills ContentValues, whose
     * keys are the back-quoted column names.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, PlayProgress model) {
        values.put("`audiobookId`", model.getAudiobookId() != null ? model.getAudiobookId() : "");
        values.put("`overallProgressInMs`", model.getOverallProgressInMs());
        values.put("`overallProgressPercent`", model.getOverallProgressPercent());
        values.put("`syncState`", model.getSyncState() != null ? model.getSyncState().name() : null);
        values.put("`createdAt`", model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
    }

    /**
     * Builds a condition on the primary key alone; exists uses it to find this model's row.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(PlayProgress model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(audiobookId.eq(model.getAudiobookId()));
        return clause;
    }

    @Override
    public final Class<PlayProgress> getModelClass() {
        return PlayProgress.class;
    }

    @Override
    public final String getTableName() {
        return "`PlayProgress`";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Property getProperty(String columnName) {
        // Quoting comes first, so both audiobookId and `audiobookId` match a case; any other name
        // throws IllegalArgumentException.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`audiobookId`":  {
                return audiobookId;
            }
            case "`overallProgressInMs`":  {
                return overallProgressInMs;
            }
            case "`overallProgressPercent`":  {
                return overallProgressPercent;
            }
            case "`syncState`":  {
                return syncState;
            }
            case "`createdAt`":  {
                return createdAt;
            }
            default:  {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final PlayProgress newInstance() {
        return new PlayProgress();
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `PlayProgress` WHERE `audiobookId`=?";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `PlayProgress` SET `audiobookId`=?,`overallProgressInMs`=?,`overallProgressPercent`=?,`syncState`=?,`createdAt`=? WHERE `audiobookId`=?";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `PlayProgress`(`audiobookId`,`overallProgressInMs`,`overallProgressPercent`,`syncState`,`createdAt`) VALUES (?,?,?,?,?)";
    }

    /**
     * The cache entry is dropped before the row delete runs, so it is already gone if the delete
     * then fails or throws.
     */
    @Override
    public final boolean delete(PlayProgress model) {
        getModelCache().removeModel(getCachingId(model));
        return super.delete(model);
    }

    @Override
    public final long insert(PlayProgress model) {
        // The model is cached after the write, whatever insert returns, so later cached lookups by
        // this id return this same object.
        long result = super.insert(model);
        getModelCache().addModel(getCachingId(model), model);
        return result;
    }

    @Override
    public final boolean save(PlayProgress model) {
        // Same pattern as insert: write first, then store the object under its audiobookId.
        boolean result = super.save(model);
        getModelCache().addModel(getCachingId(model), model);
        return result;
    }

    @Override
    public final boolean update(PlayProgress model) {
        boolean result = super.update(model);
        getModelCache().addModel(getCachingId(model), model);
        return result;
    }

    @Override
    public final boolean delete(PlayProgress model, DatabaseWrapper wrapper) {
        // Same order as the other delete: the cache entry is removed first, then the row is
        // deleted through the given wrapper.
        getModelCache().removeModel(getCachingId(model));
        return super.delete(model, wrapper);
    }

    @Override
    public final long insert(PlayProgress model, DatabaseWrapper wrapper) {
        long result = super.insert(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
        return result;
    }

    @Override
    public final boolean save(PlayProgress model, DatabaseWrapper wrapper) {
        boolean result = super.save(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
        return result;
    }

    @Override
    public final boolean update(PlayProgress model, DatabaseWrapper wrapper) {
        boolean result = super.update(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
        return result;
    }

    /**
     * After the row's values are read into the model, this object takes the cache slot for its id
     * and replaces any earlier entry.
     */
    @Override
    public final void load(PlayProgress model, DatabaseWrapper wrapper) {
        super.load(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, PlayProgress model) {
        // A missing or NULL id loads as "", matching how a null id is written.
        model.setAudiobookId(cursor.getStringOrDefault("audiobookId", ""));
        model.setOverallProgressInMs(cursor.getIntOrDefault("overallProgressInMs"));
        // The percent stays null when the column is missing or NULL, whereas progress in ms falls
        // back to the cursor's default for a primitive int.
        model.setOverallProgressPercent(cursor.getIntOrDefault("overallProgressPercent", null));
        // A missing column or a NULL value leaves the model's current sync state unchanged.
        int syncStateIndex = cursor.getColumnIndex("syncState");
        if (syncStateIndex != -1 && !cursor.isNull(syncStateIndex)) {
            {
                try {
                    model.setSyncState(SyncState.valueOf(cursor.getString(syncStateIndex)));
                } catch (java.lang.IllegalArgumentException ignored) {
                    model.setSyncState(SyncState.SYNCED);
                }
            }
        }
        // As with the sync state, a missing or NULL createdAt leaves the field unchanged;
        // otherwise the stored long goes back through the same DateConverter that wrote it.
        int createdAtIndex = cursor.getColumnIndex("createdAt");
        if (createdAtIndex != -1 && !cursor.isNull(createdAtIndex)) {
            model.setCreatedAt(dateConverter.getModelValue(Long.valueOf(cursor.getLong(createdAtIndex))));
        }
    }
}
