package com.elnetec.data.memory.entity;

import android.content.ContentValues;

import cd.g_2;
import cd.i_2;
import cd.j_2;

import com.elnetec.data.memory.entity.enums.SyncState;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import rc.h_2;

import wc.m_2;
import wc.o_2;

import xc.a_2;
import xc.b_2;
import xc.c_2;
import xc.d_2;

/**
 * Adapter for the PlaybackTime table, keyed by the pair (audiobookId, startedAtInS), so one book
 * can have many rows with different start values.
 */
public final class PlaybackTime_Table extends ModelAdapter<PlaybackTime> {
    public static final b_2<String> audiobookId = new b_2<>(PlaybackTime.class, "audiobookId");
    public static final b_2<Integer> startedAtInS = new b_2<>(PlaybackTime.class, "startedAtInS");
    public static final b_2<Integer> stoppedAtInS = new b_2<>(PlaybackTime.class, "stoppedAtInS");
    public static final b_2<String> mediaVersion = new b_2<>(PlaybackTime.class, "mediaVersion");
    public static final b_2<Boolean> unfinished = new b_2<>(PlaybackTime.class, "unfinished");
    public static final b_2<Integer> listeningTimeInMs = new b_2<>(PlaybackTime.class, "listeningTimeInMs");
    /**
     * The boolean converter is an instance field, so this static property reaches it through the
     * adapter cast instead of holding it.
     */
    public static final c_2<Integer,Boolean> isOfflinePlayback = new c_2<>(PlaybackTime.class, "isOfflinePlayback", true, new c_2.a_2() {
        @Override
        public h_2 getTypeConverter(Class<?> modelClass) {
            return getBooleanTypeConverter(((PlaybackTime_Table)FlowManager.g(modelClass)));
        }
    });
    /**
     * The column is named createdAt, but the model reads and writes it through the CreatedAtInMs
     * accessors.
     */
    public static final b_2<Long> createdAt = new b_2<>(PlaybackTime.class, "createdAt");
    public static final d_2<String,SyncState> syncState = new d_2<>(PlaybackTime.class, "syncState");
    /**
     * Order must match the column order of the creation, insert and update queries.
     */
    public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{audiobookId,startedAtInS,stoppedAtInS,mediaVersion,unfinished,listeningTimeInMs,isOfflinePlayback,createdAt,syncState};
    private final rc.c_2 booleanConverter;
    public PlaybackTime_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The cast fails with ClassCastException if the converter registered for Boolean is of
        // another type.
        booleanConverter = (rc.c_2)holder.getTypeConverterForClass(Boolean.class);
    }

    static rc.c_2 getBooleanTypeConverter(PlaybackTime_Table adapter) {
        return adapter.booleanConverter;
    }

    @Override
    public final Class<PlaybackTime> getModelClass() {
        return PlaybackTime.class;
    }

    @Override
    public final String getTableName() {
        return "`PlaybackTime`";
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
            case "`startedAtInS`":  {
                return startedAtInS;
            }
            case "`stoppedAtInS`":  {
                return stoppedAtInS;
            }
            case "`mediaVersion`":  {
                return mediaVersion;
            }
            case "`unfinished`":  {
                return unfinished;
            }
            case "`listeningTimeInMs`":  {
                return listeningTimeInMs;
            }
            case "`isOfflinePlayback`":  {
                return isOfflinePlayback;
            }
            case "`createdAt`":  {
                return createdAt;
            }
            case "`syncState`":  {
                return syncState;
            }
            default:  {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final String getCreationQuery() {
        // Both key columns together must be unique; writing the same book and start value again
        // hits the existing row.
        return "CREATE TABLE IF NOT EXISTS `PlaybackTime`(`audiobookId` TEXT, `startedAtInS` INTEGER, `stoppedAtInS` INTEGER, `mediaVersion` TEXT, `unfinished` INTEGER, `listeningTimeInMs` INTEGER, `isOfflinePlayback` INTEGER, `createdAt` INTEGER, `syncState` TEXT, PRIMARY KEY(`audiobookId`, `startedAtInS`))";
    }

    @Override
    public final void bindToInsertStatement(g_2 statement, PlaybackTime model, int start) {
        // A null id or mediaVersion is written as the empty string, so a null id shares a key with
        // an empty one.
        if (model.getAudiobookId() != null) {
            statement.i(start + 1, model.getAudiobookId());
        } else {
            statement.i(start + 1, "");
        }
        statement.k(start + 2, model.getStartedAtInS());
        statement.k(start + 3, model.getStoppedAtInS());
        if (model.getMediaVersion() != null) {
            statement.i(start + 4, model.getMediaVersion());
        } else {
            statement.i(start + 4, "");
        }
        // unfinished is a primitive flag stored directly as 1 or 0, while isOfflinePlayback is
        // nullable and goes through the converter.
        statement.k(start + 5, model.isUnfinished() ? 1L : 0L);
        statement.o(start + 6, model.getListeningTimeInMs());
        statement.o(start + 7, model.isOfflinePlayback() != null ? booleanConverter.getDBValue(model.isOfflinePlayback()) : null);
        statement.o(start + 8, model.getCreatedAtInMs());
        // Nine positions from start follow the INSERT column list; with start 0, audiobookId is 1
        // and syncState is 9.
        statement.q(start + 9, model.getSyncState() != null ? model.getSyncState().name() : null);
    }

    @Override
    public final void bindToUpdateStatement(g_2 statement, PlaybackTime model) {
        if (model.getAudiobookId() != null) {
            statement.i(1, model.getAudiobookId());
        } else {
            statement.i(1, "");
        }
        statement.k(2, model.getStartedAtInS());
        statement.k(3, model.getStoppedAtInS());
        if (model.getMediaVersion() != null) {
            statement.i(4, model.getMediaVersion());
        } else {
            statement.i(4, "");
        }
        statement.k(5, model.isUnfinished() ? 1L : 0L);
        statement.o(6, model.getListeningTimeInMs());
        statement.o(7, model.isOfflinePlayback() != null ? booleanConverter.getDBValue(model.isOfflinePlayback()) : null);
        statement.o(8, model.getCreatedAtInMs());
        statement.q(9, model.getSyncState() != null ? model.getSyncState().name() : null);
        // Positions 10 and 11 fill the WHERE key from the model's current values, so editing
        // either key field in the model targets another row.
        if (model.getAudiobookId() != null) {
            statement.i(10, model.getAudiobookId());
        } else {
            statement.i(10, "");
        }
        statement.k(11, model.getStartedAtInS());
    }

    @Override
    public final void bindToDeleteStatement(g_2 statement, PlaybackTime model) {
        // Both key parts are bound in the same order as the delete query's WHERE clause.
        if (model.getAudiobookId() != null) {
            statement.i(1, model.getAudiobookId());
        } else {
            statement.i(1, "");
        }
        statement.k(2, model.getStartedAtInS());
    }

    @Override
    public final void bindToInsertValues(ContentValues values, PlaybackTime model) {
        values.put("`audiobookId`", model.getAudiobookId() != null ? model.getAudiobookId() : "");
        values.put("`startedAtInS`", model.getStartedAtInS());
        values.put("`stoppedAtInS`", model.getStoppedAtInS());
        values.put("`mediaVersion`", model.getMediaVersion() != null ? model.getMediaVersion() : "");
        values.put("`unfinished`", model.isUnfinished() ? 1 : 0);
        values.put("`listeningTimeInMs`", model.getListeningTimeInMs());
        values.put("`isOfflinePlayback`", model.isOfflinePlayback() != null ? booleanConverter.getDBValue(model.isOfflinePlayback()) : null);
        values.put("`createdAt`", model.getCreatedAtInMs());
        values.put("`syncState`", model.getSyncState() != null ? model.getSyncState().name() : null);
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `PlaybackTime`(`audiobookId`,`startedAtInS`,`stoppedAtInS`,`mediaVersion`,`unfinished`,`listeningTimeInMs`,`isOfflinePlayback`,`createdAt`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final boolean exists(PlaybackTime model, i_2 wrapper) {
        return o_2.b()
        .b(PlaybackTime.class)
        .s(getPrimaryConditionClause(model)).h(wrapper);
    }

    @Override
    public final m_2 getPrimaryConditionClause(PlaybackTime model) {
        // The condition must cover both key columns; with only the id it would match every session
        // of the book.
        m_2 clause = m_2.q();
        clause.o(audiobookId.b(model.getAudiobookId()));
        clause.o(startedAtInS.b(model.getStartedAtInS()));
        return clause;
    }

    @Override
    public final PlaybackTime newInstance() {
        return new PlaybackTime();
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `PlaybackTime` WHERE `audiobookId`=? AND `startedAtInS`=?";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `PlaybackTime` SET `audiobookId`=?,`startedAtInS`=?,`stoppedAtInS`=?,`mediaVersion`=?,`unfinished`=?,`listeningTimeInMs`=?,`isOfflinePlayback`=?,`createdAt`=?,`syncState`=? WHERE `audiobookId`=? AND `startedAtInS`=?";
    }

    @Override
    public final void loadFromCursor(j_2 cursor, PlaybackTime model) {
        model.setAudiobookId(cursor.h0("audiobookId", ""));
        model.setStartedAtInS(cursor.C("startedAtInS"));
        model.setStoppedAtInS(cursor.C("stoppedAtInS"));
        model.setMediaVersion(cursor.h0("mediaVersion", ""));
        int unfinishedIndex = cursor.getColumnIndex("unfinished");
        // An absent or NULL column reads as false, never as the previous value.
        if (unfinishedIndex != -1 && !cursor.isNull(unfinishedIndex)) {
            model.setUnfinished(cursor.h(unfinishedIndex));
        } else {
            model.setUnfinished(false);
        }
        model.setListeningTimeInMs(cursor.H("listeningTimeInMs", null));
        int offlinePlaybackIndex = cursor.getColumnIndex("isOfflinePlayback");
        if (offlinePlaybackIndex != -1 && !cursor.isNull(offlinePlaybackIndex)) {
            model.setOfflinePlayback(booleanConverter.getModelValue(Integer.valueOf(cursor.getInt(offlinePlaybackIndex))));
        } else {
            // A missing or NULL value is still passed through the converter rather than set
            // directly.
            model.setOfflinePlayback(booleanConverter.getModelValue(null));
        }
        model.setCreatedAtInMs(cursor.Z("createdAt", null));
        int syncStateIndex = cursor.getColumnIndex("syncState");
        // If the column is absent or NULL, the previous sync state is kept; an unknown stored name
        // becomes null.
        if (syncStateIndex != -1 && !cursor.isNull(syncStateIndex)) {
            {
                try {
                    model.setSyncState(SyncState.valueOf(cursor.getString(syncStateIndex)));
                } catch (java.lang.IllegalArgumentException ignored) {
                    model.setSyncState(null);
                }
            }
        }
    }
}
