package com.elnetec.data.memory.entity;

import android.content.ContentValues;

import cd.i_2;
import cd.j_2;

import com.elnetec.data.memory.entity.enums.SyncState;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.Date;

import rc.h_2;

import wc.m_2;
import wc.o_2;

import xc.a_2;
import xc.b_2;
import xc.c_2;
import xc.d_2;

import zc.g_2;

/**
 * Adapter for the PlayProgress table, one row per audiobookId; writes and loads also refresh an
 * in-memory model cache keyed by that id.
 */
public final class PlayProgress_Table extends ModelAdapter<PlayProgress> {
    public static final b_2<String> audiobookId = new b_2<>(PlayProgress.class, "audiobookId");
    public static final b_2<Integer> overallProgressInMs = new b_2<>(PlayProgress.class, "overallProgressInMs");
    public static final b_2<Integer> overallProgressPercent = new b_2<>(PlayProgress.class, "overallProgressPercent");
    public static final d_2<String,SyncState> syncState = new d_2<>(PlayProgress.class, "syncState");
    /**
     * The date converter lives on the adapter instance, so this static property reaches it through
     * the adapter cast here instead of holding it directly.
     */
    public static final c_2<Long,Date> createdAt = new c_2<>(PlayProgress.class, "createdAt", true, new c_2.a_2() {
        @Override
        public h_2 getTypeConverter(Class<?> modelClass) {
            return getDateTypeConverter(((PlayProgress_Table)FlowManager.g(modelClass)));
        }
    });
    /**
     * Order must match the column order of the creation, insert and update queries.
     */
    public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{audiobookId,overallProgressInMs,overallProgressPercent,syncState,createdAt};
    private final rc.f_2 dateConverter;
    public PlayProgress_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The cast fails with ClassCastException if the converter registered for Date is of
        // another type.
        dateConverter = (rc.f_2)holder.getTypeConverterForClass(Date.class);
    }

    static rc.f_2 getDateTypeConverter(PlayProgress_Table adapter) {
        return adapter.dateConverter;
    }

    @Override
    protected ad.a_2<PlayProgress> createListModelSaver() {
        return new ad.a_2<>(getModelSaver());
    }

    @Override
    public final boolean cachingEnabled() {
        return true;
    }

    @Override
    public final zc.c_2 createListModelLoader() {
        return new zc.f_2<>(getModelClass());
    }

    @Override
    public final zc.h_2 createSingleModelLoader() {
        return new g_2<>(getModelClass());
    }

    /**
     * Must name the primary key column, so the cache and the table agree on identity.
     */
    @Override
    public final String[] createCachingColumns() {
        return new String[]{"`audiobookId`"};
    }

    @Override
    public final Object getCachingColumnValueFromCursor(j_2 cursor) {
        return cursor.getString(cursor.getColumnIndex("audiobookId"));
    }

    @Override
    public final Object getCachingColumnValueFromModel(PlayProgress model) {
        return model.getAudiobookId();
    }

    @Override
    public final Object getCachingId(PlayProgress model) {
        return getCachingColumnValueFromModel(model);
    }

    @Override
    public final boolean exists(PlayProgress model, i_2 wrapper) {
        return o_2.b()
        .b(PlayProgress.class)
        .s(getPrimaryConditionClause(model)).h(wrapper);
    }

    @Override
    public final void bindToInsertStatement(cd.g_2 statement, PlayProgress model, int start) {
        // A null id is written as the empty string, so every model with a null id lands on the
        // same row.
        if (model.getAudiobookId() != null) {
            statement.i(start + 1, model.getAudiobookId());
        } else {
            statement.i(start + 1, "");
        }
        // Positions are offsets from start and follow the INSERT column list; with start 0,
        // audiobookId is 1 and createdAt is 5.
        statement.k(start + 2, model.getOverallProgressInMs());
        statement.o(start + 3, model.getOverallProgressPercent());
        // The enum is stored by name, so renaming a SyncState constant orphans stored rows, while
        // reordering constants does not.
        statement.q(start + 4, model.getSyncState() != null ? model.getSyncState().name() : null);
        statement.o(start + 5, model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
    }

    @Override
    public final void bindToUpdateStatement(cd.g_2 statement, PlayProgress model) {
        // Positions 1 to 5 fill the SET list and 6 fills the WHERE key, matching the update query.
        if (model.getAudiobookId() != null) {
            statement.i(1, model.getAudiobookId());
        } else {
            statement.i(1, "");
        }
        statement.k(2, model.getOverallProgressInMs());
        statement.o(3, model.getOverallProgressPercent());
        statement.q(4, model.getSyncState() != null ? model.getSyncState().name() : null);
        statement.o(5, model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
        // The WHERE key comes from the model's current id, so changing the id in the model targets
        // a different row instead of renaming the old one.
        if (model.getAudiobookId() != null) {
            statement.i(6, model.getAudiobookId());
        } else {
            statement.i(6, "");
        }
    }

    @Override
    public final void bindToDeleteStatement(cd.g_2 statement, PlayProgress model) {
        if (model.getAudiobookId() != null) {
            statement.i(1, model.getAudiobookId());
        } else {
            statement.i(1, "");
        }
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `PlayProgress`(`audiobookId` TEXT, `overallProgressInMs` INTEGER, `overallProgressPercent` INTEGER, `syncState` TEXT, `createdAt` INTEGER, PRIMARY KEY(`audiobookId`))";
    }

    @Override
    public final void bindToInsertValues(ContentValues values, PlayProgress model) {
        values.put("`audiobookId`", model.getAudiobookId() != null ? model.getAudiobookId() : "");
        values.put("`overallProgressInMs`", model.getOverallProgressInMs());
        values.put("`overallProgressPercent`", model.getOverallProgressPercent());
        values.put("`syncState`", model.getSyncState() != null ? model.getSyncState().name() : null);
        values.put("`createdAt`", model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
    }

    @Override
    public final m_2 getPrimaryConditionClause(PlayProgress model) {
        m_2 clause = m_2.q();
        clause.o(audiobookId.b(model.getAudiobookId()));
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
    public final a_2[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final b_2 getProperty(String columnName) {
        columnName = vc.c_2.o(columnName);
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

    @Override
    public final boolean delete(PlayProgress model) {
        // The cache entry is evicted before the row is deleted, whatever the delete returns.
        getModelCache().d(getCachingId(model));
        return super.delete(model);
    }

    @Override
    public final long insert(PlayProgress model) {
        // The cache is written after the database call returns, whatever its result.
        long result = super.insert(model);
        getModelCache().a(getCachingId(model), model);
        return result;
    }

    @Override
    public final boolean save(PlayProgress model) {
        boolean result = super.save(model);
        getModelCache().a(getCachingId(model), model);
        return result;
    }

    @Override
    public final boolean update(PlayProgress model) {
        boolean result = super.update(model);
        getModelCache().a(getCachingId(model), model);
        return result;
    }

    @Override
    public final boolean delete(PlayProgress model, i_2 wrapper) {
        getModelCache().d(getCachingId(model));
        return super.delete(model, wrapper);
    }

    @Override
    public final long insert(PlayProgress model, i_2 wrapper) {
        long result = super.insert(model, wrapper);
        getModelCache().a(getCachingId(model), model);
        return result;
    }

    @Override
    public final boolean save(PlayProgress model, i_2 wrapper) {
        boolean result = super.save(model, wrapper);
        getModelCache().a(getCachingId(model), model);
        return result;
    }

    @Override
    public final boolean update(PlayProgress model, i_2 wrapper) {
        boolean result = super.update(model, wrapper);
        getModelCache().a(getCachingId(model), model);
        return result;
    }

    @Override
    public final void load(PlayProgress model, i_2 wrapper) {
        super.load(model, wrapper);
        getModelCache().a(getCachingId(model), model);
    }

    @Override
    public final void loadFromCursor(j_2 cursor, PlayProgress model) {
        model.setAudiobookId(cursor.h0("audiobookId", ""));
        model.setOverallProgressInMs(cursor.C("overallProgressInMs"));
        model.setOverallProgressPercent(cursor.H("overallProgressPercent", null));
        int syncStateIndex = cursor.getColumnIndex("syncState");
        // If the column is absent or NULL, the model keeps whatever sync state it already had.
        if (syncStateIndex != -1 && !cursor.isNull(syncStateIndex)) {
            {
                try {
                    model.setSyncState(SyncState.valueOf(cursor.getString(syncStateIndex)));
                } catch (java.lang.IllegalArgumentException ignored) {
                    model.setSyncState(null);
                }
            }
        }
        int createdAtIndex = cursor.getColumnIndex("createdAt");
        // As with sync state, an absent or NULL value leaves the model's createdAt unchanged.
        if (createdAtIndex != -1 && !cursor.isNull(createdAtIndex)) {
            model.setCreatedAt(dateConverter.getModelValue(Long.valueOf(cursor.getLong(createdAtIndex))));
        }
    }
}
