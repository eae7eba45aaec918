/*
 * Maps PlaybackTime objects to the SQLite table PlaybackTime for DBFlow, one row per listening
 * span. Each span is identified by audiobookId together with startedAtInS. The static properties
 * name the nine columns, and the INSERT and UPDATE strings and the bind methods place values in
 * that column order by position. isOfflinePlayback goes through the BooleanConverter obtained in
 * the constructor, while unfinished is written directly as 1 or 0 and createdAt as the model's
 * millisecond long.
 */
package com.elnetec.data.memory.entity;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import com.elnetec.data.memory.entity.enums.SyncState;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.language.property.WrapperProperty;
import com.raizlabs.android.dbflow.converter.BooleanConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;

public final class PlaybackTime_Table extends ModelAdapter<PlaybackTime> {
    public static final Property<String> audiobookId = new Property<>(PlaybackTime.class, "audiobookId");
    public static final Property<Integer> startedAtInS = new Property<>(PlaybackTime.class, "startedAtInS");
    public static final Property<Integer> stoppedAtInS = new Property<>(PlaybackTime.class, "stoppedAtInS");
    public static final Property<String> mediaVersion = new Property<>(PlaybackTime.class, "mediaVersion");
    public static final Property<Boolean> unfinished = new Property<>(PlaybackTime.class, "unfinished");
    public static final Property<Integer> listeningTimeInMs = new Property<>(PlaybackTime.class, "listeningTimeInMs");
    /**
     * The getter reaches the adapter instance through FlowManager because a static property cannot
     * see the instance's booleanConverter; the PlaybackTime adapter must already be registered.
     */
    public static final TypeConvertedProperty<Integer,Boolean> isOfflinePlayback = new TypeConvertedProperty<>(PlaybackTime.class, "isOfflinePlayback", true, new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            return getBooleanTypeConverter(((PlaybackTime_Table)FlowManager.getInstanceAdapter(modelClass)));
        }
    });
    public static final Property<Long> createdAt = new Property<>(PlaybackTime.class, "createdAt");
    public static final WrapperProperty<String,SyncState> syncState = new WrapperProperty<>(PlaybackTime.class, "syncState");
    /**
     * Order matches the column lists in getCreationQuery and getCompiledStatementQuery.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{audiobookId,startedAtInS,stoppedAtInS,mediaVersion,unfinished,listeningTimeInMs,isOfflinePlayback,createdAt,syncState};
    private final BooleanConverter booleanConverter;
    public PlaybackTime_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // Takes the converter registered for Boolean; if the holder has a converter of another
        // class for Boolean, this cast throws ClassCastException.
        booleanConverter = (BooleanConverter)holder.getTypeConverterForClass(Boolean.class);
    }

    static BooleanConverter getBooleanTypeConverter(PlaybackTime_Table adapter) {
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
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Property getProperty(String columnName) {
        // Quoting comes first, so bare and back-quoted names both match; any unknown name throws
        // IllegalArgumentException.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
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
        // Composite key: ("b7", 0) and ("b7", 120) are separate rows because startedAtInS differs,
        // but a second row ("b7", 120) clashes with the first one's key.
        return "CREATE TABLE IF NOT EXISTS `PlaybackTime`(`audiobookId` TEXT, `startedAtInS` INTEGER, `stoppedAtInS` INTEGER, `mediaVersion` TEXT, `unfinished` INTEGER, `listeningTimeInMs` INTEGER, `isOfflinePlayback` INTEGER, `createdAt` INTEGER, `syncState` TEXT, PRIMARY KEY(`audiobookId`, `startedAtInS`))";
    }

    /**
     * With start 0 the values fill ?1 to ?9 of the INSERT in column order; a larger start shifts
     * all nine together.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, PlaybackTime model, int start) {
        if (model.getAudiobookId() != null) {
            statement.bindString(start + 1, model.getAudiobookId());
        } else {
            statement.bindString(start + 1, "");
        }
        statement.bindLong(start + 2, model.getStartedAtInS());
        statement.bindLong(start + 3, model.getStoppedAtInS());
        // A null media version is stored as "", so reading it back gives "" and not null.
        if (model.getMediaVersion() != null) {
            statement.bindString(start + 4, model.getMediaVersion());
        } else {
            statement.bindString(start + 4, "");
        }
        // unfinished is written directly as 1 or 0, while isOfflinePlayback goes through the
        // converter and is bound as SQL NULL when unset.
        statement.bindLong(start + 5, model.isUnfinished() ? 1L : 0L);
        statement.bindNumberOrNull(start + 6, model.getListeningTimeInMs());
        statement.bindNumberOrNull(start + 7, model.isOfflinePlayback() != null ? booleanConverter.getDBValue(model.isOfflinePlayback()) : null);
        // The createdAt column holds getCreatedAtInMs with no converter; a null value is bound as
        // SQL NULL.
        statement.bindNumberOrNull(start + 8, model.getCreatedAtInMs());
        statement.bindStringOrNull(start + 9, model.getSyncState() != null ? model.getSyncState().name() : null);
    }

    /**
     * Parameters 1 to 9 fill the SET list and 10 and 11 fill the WHERE key pair, with the same
     * substitutions as insert, so the row is matched on the key the model holds now.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, PlaybackTime model) {
        if (model.getAudiobookId() != null) {
            statement.bindString(1, model.getAudiobookId());
        } else {
            statement.bindString(1, "");
        }
        statement.bindLong(2, model.getStartedAtInS());
        statement.bindLong(3, model.getStoppedAtInS());
        if (model.getMediaVersion() != null) {
            statement.bindString(4, model.getMediaVersion());
        } else {
            statement.bindString(4, "");
        }
        statement.bindLong(5, model.isUnfinished() ? 1L : 0L);
        statement.bindNumberOrNull(6, model.getListeningTimeInMs());
        statement.bindNumberOrNull(7, model.isOfflinePlayback() != null ? booleanConverter.getDBValue(model.isOfflinePlayback()) : null);
        statement.bindNumberOrNull(8, model.getCreatedAtInMs());
        statement.bindStringOrNull(9, model.getSyncState() != null ? model.getSyncState().name() : null);
        if (model.getAudiobookId() != null) {
            statement.bindString(10, model.getAudiobookId());
        } else {
            statement.bindString(10, "");
        }
        statement.bindLong(11, model.getStartedAtInS());
    }

    /**
     * Binds the key pair for the two placeholders of getDeleteStatementQuery, with a null id sent
     * as "" as on insert.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, PlaybackTime model) {
        if (model.getAudiobookId() != null) {
            statement.bindString(1, model.getAudiobookId());
        } else {
            statement.bindString(1, "");
        }
        statement.bindLong(2, model.getStartedAtInS());
    }

    /**
     * Matches bindToInsertStatement, with the same null handling, but puts unfinished as the
     * Integer 1 or 0.
     */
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
    public final boolean exists(PlaybackTime model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf()
        .from(PlaybackTime.class)
        .where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    /**
     * Both key columns must match, so exists checks for one span and not for any span of the
     * audiobook.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(PlaybackTime model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(audiobookId.eq(model.getAudiobookId()));
        clause.and(startedAtInS.eq(model.getStartedAtInS()));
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
    public final void loadFromCursor(FlowCursor cursor, PlaybackTime model) {
        model.setAudiobookId(cursor.getStringOrDefault("audiobookId", ""));
        model.setStartedAtInS(cursor.getIntOrDefault("startedAtInS"));
        model.setStoppedAtInS(cursor.getIntOrDefault("stoppedAtInS"));
        model.setMediaVersion(cursor.getStringOrDefault("mediaVersion", ""));
        // A missing or NULL unfinished column loads as false rather than keeping the field's
        // earlier value.
        int unfinishedIndex = cursor.getColumnIndex("unfinished");
        if (unfinishedIndex != -1 && !cursor.isNull(unfinishedIndex)) {
            model.setUnfinished(cursor.getBoolean(unfinishedIndex));
        } else {
            model.setUnfinished(false);
        }
        model.setListeningTimeInMs(cursor.getIntOrDefault("listeningTimeInMs", null));
        // The stored int is turned back into a Boolean by the converter; when the column is
        // missing or NULL, null is passed to the converter and the model gets whatever it returns
        // for null.
        int offlinePlaybackIndex = cursor.getColumnIndex("isOfflinePlayback");
        if (offlinePlaybackIndex != -1 && !cursor.isNull(offlinePlaybackIndex)) {
            model.setOfflinePlayback(booleanConverter.getModelValue(Integer.valueOf(cursor.getInt(offlinePlaybackIndex))));
        } else {
            model.setOfflinePlayback(booleanConverter.getModelValue(null));
        }
        // createdAt is set to null when the column is missing or NULL.
        model.setCreatedAtInMs(cursor.getLongOrDefault("createdAt", null));
        int syncStateIndex = cursor.getColumnIndex("syncState");
        // If the column is absent or NULL, the previous sync state is kept; an unknown stored name
        // becomes SYNCED, as the field is non-null.
        if (syncStateIndex != -1 && !cursor.isNull(syncStateIndex)) {
            {
                try {
                    model.setSyncState(SyncState.valueOf(cursor.getString(syncStateIndex)));
                } catch (java.lang.IllegalArgumentException ignored) {
                    model.setSyncState(SyncState.SYNCED);
                }
            }
        }
    }
}
