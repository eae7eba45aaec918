package com.elnetec.data.memory.entity;

import android.content.ContentValues;

import cd.i_2;
import cd.j_2;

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

import zc.g_2;

public final class Media_Table extends ModelAdapter<Media> {
    public static final b_2<String> dash_id = new b_2<>(Media.class, "dash_id");

    public static final b_2<String> audioFiles_id = new b_2<>(Media.class, "audioFiles_id");

    public static final b_2<String> id = new b_2<>(Media.class, "id");

    /**
     * storedAt is a Long in the table and a Date on the model. The object returned for modelClass
     * must be a Media_Table, or the cast throws.
     */
    public static final c_2<Long, Date> storedAt = new c_2<>(Media.class, "storedAt", true,
            new c_2.a_2() {
                @Override
                public h_2 getTypeConverter(Class<?> modelClass) {
                    return getDateConverter((Media_Table) FlowManager.g(modelClass));
                }
            });

    public static final b_2<String> linkSelf = new b_2<>(Media.class, "linkSelf");

    /**
     * This order must match the column order in getCompiledStatementQuery and getCreationQuery,
     * and bind positions 1 to 5 in bindToInsertStatement.
     */
    public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{dash_id, audioFiles_id, id, storedAt,
            linkSelf};

    private final rc.f_2 dateConverter;

    public Media_Table(DatabaseHolder databaseHolder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The holder's converter for Date must be an rc.f_2, or this cast throws when the adapter
        // is built.
        dateConverter = (rc.f_2) databaseHolder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final boolean cachingEnabled() {
        return true;
    }

    @Override
    public final String[] createCachingColumns() {
        // The cache is keyed by the primary key column, so a cached model matches one row by id.
        return new String[]{"`id`"};
    }

    @Override
    public final zc.c_2 createListModelLoader() {
        return new zc.f_2<>(getModelClass());
    }

    @Override
    public final zc.h_2 createSingleModelLoader() {
        return new g_2<>(getModelClass());
    }

    @Override
    public final a_2[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Object getCachingColumnValueFromCursor(j_2 cursor) {
        return cursor.getString(cursor.getColumnIndex("id"));
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Media`(`dash_id`,`audioFiles_id`,`id`,`storedAt`,`linkSelf`) VALUES " + "(?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // dash_id and audioFiles_id reference the id column of the Dash and AudioFiles tables. NO
        // ACTION means no cascade: Media rows are never deleted or rewritten when a referenced row
        // changes.
        return "CREATE TABLE IF NOT EXISTS `Media`(`dash_id` TEXT, `audioFiles_id` TEXT, `id` TEXT, `storedAt` " +
                "INTEGER, `linkSelf` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`dash_id`) REFERENCES " + FlowManager.m(Dash.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`audioFiles_id`) REFERENCES " + FlowManager.m(AudioFiles.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Media` WHERE `id`=?";
    }

    @Override
    public final Class<Media> getModelClass() {
        return Media.class;
    }

    @Override
    public final b_2 getProperty(String columnName) {
        columnName = vc.c_2.o(columnName);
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
        // Six placeholders: five SET values, then the id for WHERE, all filled by
        // bindToUpdateStatement.
        return "UPDATE `Media` SET `dash_id`=?,`audioFiles_id`=?,`id`=?,`storedAt`=?,`linkSelf`=? WHERE `id`=?";
    }

    @Override
    public final void bindToDeleteStatement(cd.g_2 statement, Media model) {
        // A null id is written as an empty string, so every model without an id maps to the same
        // key.
        if (model.getId() != null) {
            statement.i(1, model.getId());
        } else {
            statement.i(1, "");
        }
    }

    @Override
    public final void bindToInsertStatement(cd.g_2 statement, Media model, int start) {
        // Only the related object's id is stored, never the Dash or AudioFiles itself. A missing
        // relation goes through a different call than a present one. A null id or linkSelf becomes
        // an empty string.
        if (model.getDash() != null) {
            statement.q(1 + start, model.getDash().getId());
        } else {
            statement.m(1 + start);
        }

        if (model.getAudioFiles() != null) {
            statement.q(2 + start, model.getAudioFiles().getId());
        } else {
            statement.m(2 + start);
        }

        if (model.getId() != null) {
            statement.i(3 + start, model.getId());
        } else {
            statement.i(3 + start, "");
        }

        statement.o(4 + start, model.getStoredAt() != null ? dateConverter.getDBValue(model.getStoredAt()) : null);

        if (model.getLinkSelf() != null) {
            statement.i(5 + start, model.getLinkSelf());
        } else {
            statement.i(5 + start, "");
        }
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Media model) {
        // A missing relation is stored as SQL NULL, which the foreign key permits, rather than the
        // empty string used for id and linkSelf.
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

        values.put("`id`", model.getId() != null ? model.getId() : "");

        values.put("`storedAt`", model.getStoredAt() != null ? dateConverter.getDBValue(model.getStoredAt()) : null);

        values.put("`linkSelf`", model.getLinkSelf() != null ? model.getLinkSelf() : "");
    }

    @Override
    public final void bindToUpdateStatement(cd.g_2 statement, Media model) {
        if (model.getDash() != null) {
            statement.q(1, model.getDash().getId());
        } else {
            statement.m(1);
        }

        if (model.getAudioFiles() != null) {
            statement.q(2, model.getAudioFiles().getId());
        } else {
            statement.m(2);
        }

        if (model.getId() != null) {
            statement.i(3, model.getId());
        } else {
            statement.i(3, "");
        }

        statement.o(4, model.getStoredAt() != null ? dateConverter.getDBValue(model.getStoredAt()) : null);

        if (model.getLinkSelf() != null) {
            statement.i(5, model.getLinkSelf());
        } else {
            statement.i(5, "");
        }

        // The id is bound again for WHERE with the same value as position 3, so an update never
        // changes a row's id.
        if (model.getId() != null) {
            statement.i(6, model.getId());
        } else {
            statement.i(6, "");
        }
    }

    @Override
    protected ad.a_2<Media> createListModelSaver() {
        return new ad.a_2<>(getModelSaver());
    }

    @Override
    public final boolean exists(Media model, i_2 wrapper) {
        return o_2.b()
                .b(Media.class)
                .s(getPrimaryConditionClause(model))
                .h(wrapper);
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
    public final m_2 getPrimaryConditionClause(Media model) {
        m_2 clause = m_2.q();
        clause.o(id.b(model.getId()));
        return clause;
    }

    @Override
    public final void load(Media model, i_2 wrapper) {
        super.load(model, wrapper);
        // Runs after the superclass load, so the model is cached under the id it was just given.
        getModelCache().a(getCachingId(model), model);
    }

    @Override
    public final void loadFromCursor(j_2 cursor, Media model) {
        // A missing or NULL dash_id sets dash to null explicitly, so a reused model never keeps an
        // earlier relation.
        int index_dash_id = cursor.getColumnIndex("dash_id");
        if (index_dash_id != -1 && !cursor.isNull(index_dash_id)) {
            model.setDash((Dash) o_2.a()
                    .b(Dash.class)
                    .s()
                    .q(Dash_Table.id.b(cursor.getString(index_dash_id)))
                    .p());
        } else {
            model.setDash(null);
        }

        int index_audioFiles_id = cursor.getColumnIndex("audioFiles_id");
        if (index_audioFiles_id != -1 && !cursor.isNull(index_audioFiles_id)) {
            model.setAudioFiles((AudioFiles) o_2.a()
                    .b(AudioFiles.class)
                    .s()
                    .q(AudioFiles_Table.id.b(cursor.getString(index_audioFiles_id)))
                    .p());
        } else {
            model.setAudioFiles(null);
        }

        model.setId(cursor.h0("id", ""));

        int index_storedAt = cursor.getColumnIndex("storedAt");
        // Unlike the relations, a missing or NULL storedAt leaves the model's value as it was.
        if (index_storedAt != -1 && !cursor.isNull(index_storedAt)) {
            model.setStoredAt(dateConverter.getModelValue(cursor.getLong(index_storedAt)));
        }

        model.setLinkSelf(cursor.h0("linkSelf", ""));
    }

    @Override
    public final Media newInstance() {
        return new Media();
    }

    // Lets the storedAt property reach this adapter's date converter.
    static rc.f_2 getDateConverter(Media_Table adapter) {
        return adapter.dateConverter;
    }

    @Override
    public final void reloadRelationships(Media model, j_2 cursor) {
        // Repeats the relation part of loadFromCursor; both must change together.
        int index_dash_id = cursor.getColumnIndex("dash_id");
        if (index_dash_id != -1 && !cursor.isNull(index_dash_id)) {
            model.setDash((Dash) o_2.a()
                    .b(Dash.class)
                    .s()
                    .q(Dash_Table.id.b(cursor.getString(index_dash_id)))
                    .p());
        } else {
            model.setDash(null);
        }

        int index_audioFiles_id = cursor.getColumnIndex("audioFiles_id");
        if (index_audioFiles_id != -1 && !cursor.isNull(index_audioFiles_id)) {
            model.setAudioFiles((AudioFiles) o_2.a()
                    .b(AudioFiles.class)
                    .s()
                    .q(AudioFiles_Table.id.b(cursor.getString(index_audioFiles_id)))
                    .p());
        } else {
            model.setAudioFiles(null);
        }
    }

    @Override
    public final boolean delete(Media model) {
        // The cache call runs before the delete, whatever the delete returns.
        getModelCache().d(getCachingId(model));
        return super.delete(model);
    }

    @Override
    public final long insert(Media model) {
        // The cache call follows the write and runs whatever the result, so the model is cached
        // even if the write reports failure.
        long result = super.insert(model);
        getModelCache().a(getCachingId(model), model);
        return result;
    }

    @Override
    public final boolean save(Media model) {
        boolean result = super.save(model);
        getModelCache().a(getCachingId(model), model);
        return result;
    }

    @Override
    public final boolean update(Media model) {
        boolean result = super.update(model);
        getModelCache().a(getCachingId(model), model);
        return result;
    }

    @Override
    public final boolean delete(Media model, i_2 wrapper) {
        getModelCache().d(getCachingId(model));
        return super.delete(model, wrapper);
    }

    @Override
    public final long insert(Media model, i_2 wrapper) {
        long result = super.insert(model, wrapper);
        getModelCache().a(getCachingId(model), model);
        return result;
    }

    @Override
    public final boolean save(Media model, i_2 wrapper) {
        boolean result = super.save(model, wrapper);
        getModelCache().a(getCachingId(model), model);
        return result;
    }

    @Override
    public final boolean update(Media model, i_2 wrapper) {
        boolean result = super.update(model, wrapper);
        getModelCache().a(getCachingId(model), model);
        return result;
    }
}
