/*
 * Tells DBFlow how to map LegacyPlayedTime objects onto the SQLite table named PlayedTime, whose
 * primary key is the pair audiobookId and startedAtInS. The write methods bind the six columns in
 * declaration order and use both key columns again for the WHERE parts of update and delete.
 * loadFromCursor turns a row back into a model, with defaults for missing or NULL values. This
 * adapter overrides none of the caching hooks used by the DRM expiration adapter, so it adds no
 * model-cache bookkeeping of its own.
 */
package com.elnetec.data.memory.entity;

import android.content.ContentValues;

import com.elnetec.data.memory.entity.enums.SyncState;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.WrapperProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class LegacyPlayedTime_Table extends ModelAdapter<LegacyPlayedTime> {

    /**
     * Primary Key
     */
    public static final Property<String> audiobookId = new Property<>(LegacyPlayedTime.class, "audiobookId");

    /**
     * Times are held as whole seconds in an Integer column.
     */
    public static final Property<Integer> startedAtInS = new Property<>(LegacyPlayedTime.class, "startedAtInS");

    public static final Property<Integer> stoppedAtInS = new Property<>(LegacyPlayedTime.class, "stoppedAtInS");

    public static final Property<Integer> tracksVersion = new Property<>(LegacyPlayedTime.class, "tracksVersion");

    /**
     * Stored as an INTEGER, 1 for true and 0 for false.
     */
    public static final Property<Boolean> unfinished = new Property<>(LegacyPlayedTime.class, "unfinished");

    /**
     * The column holds the enum constant's name as TEXT, while the model holds the SyncState
     * value.
     */
    public static final WrapperProperty<String, SyncState> syncState = new WrapperProperty<>(LegacyPlayedTime.class, "syncState");

    /**
     * The order matches the six columns of the INSERT statement.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {audiobookId, startedAtInS, stoppedAtInS, tracksVersion, unfinished, syncState};

    public LegacyPlayedTime_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<LegacyPlayedTime> getModelClass() {
        return LegacyPlayedTime.class;
    }

    @Override
    public final String getTableName() {
        // The table name differs from the class name, and every SQL string below uses PlayedTime.
        return "`PlayedTime`";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Property getProperty(String columnName) {
        // Normalises the name before matching, so "syncState" and "`syncState`" both return the
        // syncState property.
        final String name = QueryBuilder.quoteIfNeeded(columnName);
        switch (name) {
            case "`audiobookId`": {
                return audiobookId;
            }
            case "`startedAtInS`": {
                return startedAtInS;
            }
            case "`stoppedAtInS`": {
                return stoppedAtInS;
            }
            case "`tracksVersion`": {
                return tracksVersion;
            }
            case "`unfinished`": {
                return unfinished;
            }
            case "`syncState`": {
                return syncState;
            }

            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, LegacyPlayedTime model) {
        // The delete statement has two placeholders, one for each key column, so both must be
        // bound.
        if (model.getAudiobookId() != null) {
            statement.bindString(1, model.getAudiobookId());
        } else {
            statement.bindString(1, "");
        }
        // startedAtInS is an int, widened to long for the bind.
        statement.bindLong(2, model.getStartedAtInS());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, LegacyPlayedTime model, int start) {
        if (model.getAudiobookId() != null) {
            statement.bindString(start + 1, model.getAudiobookId());
        } else {
            statement.bindString(start + 1, "");
        }
        statement.bindLong(start + 2, model.getStartedAtInS());
        statement.bindLong(start + 3, model.getStoppedAtInS());
        statement.bindLong(start + 4, model.getTracksVersion());
        // The boolean becomes 1L or 0L because SQLite has no boolean type.
        statement.bindLong(start + 5, model.isUnfinished() ? 1L : 0L);
        {
            // Writes the constant's name, for example SYNCED as "SYNCED", and SQL NULL when the
            // model has no state.
            statement.bindStringOrNull(start + 6, model.getSyncState() != null ? model.getSyncState().name() : null);
        }
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, LegacyPlayedTime model) {
        // The update has eight placeholders: positions 1 to 6 fill SET in column order, and 7 and
        // 8 repeat the key for WHERE.
        if (model.getAudiobookId() != null) {
            statement.bindString(1, model.getAudiobookId());
        } else {
            statement.bindString(1, "");
        }
        statement.bindLong(2, model.getStartedAtInS());
        statement.bindLong(3, model.getStoppedAtInS());
        statement.bindLong(4, model.getTracksVersion());
        statement.bindLong(5, model.isUnfinished() ? 1L : 0L);
        {
            statement.bindStringOrNull(6, model.getSyncState() != null ? model.getSyncState().name() : null);
        }
        // WHERE uses the model's current key values, so a model whose startedAtInS was changed
        // from 100 to 120 updates the row keyed 120, not 100.
        if (model.getAudiobookId() != null) {
            statement.bindString(7, model.getAudiobookId());
        } else {
            statement.bindString(7, "");
        }
        statement.bindLong(8, model.getStartedAtInS());
    }

    @Override
    public final void bindToInsertValues(ContentValues values, LegacyPlayedTime model) {
        if (model.getAudiobookId() != null) {
            values.put("`audiobookId`", model.getAudiobookId());
        } else {
            values.put("`audiobookId`", "");
        }
        values.put("`startedAtInS`", model.getStartedAtInS());
        values.put("`stoppedAtInS`", model.getStoppedAtInS());
        values.put("`tracksVersion`", model.getTracksVersion());
        // Stores 1 or 0 here as well, the same as the statement binder.
        values.put("`unfinished`", model.isUnfinished() ? 1 : 0);
        {
            values.put("`syncState`", model.getSyncState() != null ? model.getSyncState().name() : null);
        }
    }

    @Override
    public final boolean exists(LegacyPlayedTime model, DatabaseWrapper wrapper) {
        // True when a row with the model's audiobookId and startedAtInS pair is found.
        return SQLite.selectCountOf()
                .from(LegacyPlayedTime.class).where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(LegacyPlayedTime model) {
        OperatorGroup clause = OperatorGroup.clause();
        // Both key columns are ANDed, so a row matches only when the audiobook and the start
        // second are both equal.
        clause.and(audiobookId.eq(model.getAudiobookId()));
        clause.and(startedAtInS.eq(model.getStartedAtInS()));
        return clause;
    }

    @Override
    public final String getCreationQuery() {
        // The composite PRIMARY KEY allows many rows per audiobook, one for each distinct
        // startedAtInS.
        return "CREATE TABLE IF NOT EXISTS `PlayedTime`(`audiobookId` TEXT, `startedAtInS` INTEGER, `stoppedAtInS` INTEGER, `tracksVersion` INTEGER, `unfinished` INTEGER, `syncState` TEXT, PRIMARY KEY(`audiobookId`, `startedAtInS`))";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `PlayedTime`(`audiobookId`,`startedAtInS`,`stoppedAtInS`,`tracksVersion`,`unfinished`,`syncState`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `PlayedTime` SET `audiobookId`=?,`startedAtInS`=?,`stoppedAtInS`=?,`tracksVersion`=?,`unfinished`=?,`syncState`=? WHERE `audiobookId`=? AND `startedAtInS`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `PlayedTime` WHERE `audiobookId`=? AND `startedAtInS`=?";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, LegacyPlayedTime model) {
        // A NULL or missing audiobookId is read back as "", matching the empty string written for
        // a null id.
        model.setAudiobookId(cursor.getStringOrDefault("audiobookId", ""));
        // getIntOrDefault gives 0 when the column is missing or NULL, so a broken row reads as
        // start, stop and tracks version 0.
        model.setStartedAtInS(cursor.getIntOrDefault("startedAtInS"));
        model.setStoppedAtInS(cursor.getIntOrDefault("stoppedAtInS"));
        model.setTracksVersion(cursor.getIntOrDefault("tracksVersion"));
        // A missing or NULL unfinished column reads as false.
        int index_unfinished = cursor.getColumnIndex("unfinished");
        if (index_unfinished != -1 && !cursor.isNull(index_unfinished)) {
            model.setUnfinished(cursor.getBoolean(index_unfinished));
        } else {
            model.setUnfinished(false);
        }
        int index_syncState = cursor.getColumnIndex("syncState");
        // When syncState is missing or NULL, the model's field is left as it was.
        if (index_syncState != -1 && !cursor.isNull(index_syncState)) {
            try {
                // valueOf matches constant names exactly and is case-sensitive, so "synced" would
                // fall through to the catch below.
                model.setSyncState(SyncState.valueOf(cursor.getString(index_syncState)));
            } catch (IllegalArgumentException e) {
                // A stored name that matches no SyncState constant reads as SYNCED (the field is
                // non-null) instead of failing the whole load.
                model.setSyncState(SyncState.SYNCED);
            }
        }
    }

    @Override
    public final LegacyPlayedTime newInstance() {
        return new LegacyPlayedTime();
    }
}
