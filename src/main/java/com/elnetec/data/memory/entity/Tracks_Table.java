/*
 * Maps Tracks objects, which hold a list of Track items, to rows of the Tracks table and back. The
 * binds, queries and loader follow the same pattern as Track_Table: one column order shared by the
 * column handles and the SQL strings, null strings written as "", storedAt converted through a
 * Date converter from the database definition, and caching keyed by id. The write overrides add
 * one step. After the parent row is inserted, saved, updated or deleted, the same operation runs
 * on the model's Track list through FlowManager for Track.class, and delete then clears that list
 * on the model.
 */
package com.elnetec.data.memory.entity;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.f_2;
import com.raizlabs.android.dbflow.structure.k.i_2;
import com.raizlabs.android.dbflow.structure.k.j_2;

import e.m.a.a.c.h_2;
import e.m.a.a.g.f.m_2;
import e.m.a.a.g.f.o_2;
import e.m.a.a.g.f.u.a;
import e.m.a.a.g.f.u.b;
import e.m.a.a.g.f.u.c;
import e.m.a.a.g.h.g_2;

import java.util.Date;

public final class Tracks_Table extends f_2<Tracks> {


    /**
     * There are six static column handles in the column order of the SQL strings. count,
     * sampleDurationInMs and version are Integer; id and linkSelf are String.
     */
    public static final b<Integer> count =
    new b<Integer>(Tracks.class, "count");

    public static final b<Integer> sampleDurationInMs =
    new b<Integer>(Tracks.class, "sampleDurationInMs");

    public static final b<Integer> version =
    new b<Integer>(Tracks.class, "version");

    public static final b<String> id =
    new b<String>(Tracks.class, "id");

    /**
     * storedAt pairs a Long column with a Date field. The converter is an instance field, so the
     * static column cannot hold it; the callback casts the looked-up table instance to
     * Tracks_Table to reach it.
     */
    public static final c<Long, Date> storedAt =
    new c<>(Tracks.class, "storedAt", true,
    new c.a() {
        @Override
        public h_2 getTypeConverter(
        Class<?> modelClass) {
            return ((Tracks_Table) FlowManager.g(modelClass)).global_typeConverterDateConverter;
        }
    });

    public static final b<String> linkSelf =
    new b<String>(Tracks.class, "linkSelf");

    /**
     * This order must stay aligned with getCreationQuery, the INSERT and UPDATE strings, and the
     * bind positions.
     */
    public static final a[] ALL_COLUMN_PROPERTIES = {count, sampleDurationInMs, version, id, storedAt, linkSelf};

    /**
     * Set once in the constructor and used for every non-null storedAt write and every non-NULL
     * storedAt read.
     */
    private final e.m.a.a.c.f_2 global_typeConverterDateConverter;

    public Tracks_Table(com.raizlabs.android.dbflow.config.c databaseDefinition, com.raizlabs.android.dbflow.config.b holderDefinition) {
        super(holderDefinition);
        global_typeConverterDateConverter = (e.m.a.a.c.f_2) databaseDefinition.getTypeConverterForClass(Date.class);
    }

    @Override
    public final b getProperty(String columnName) {
        // The value returned by this call is matched against backtick-quoted names. Each of the
        // six columns returns its handle; any other name throws IllegalArgumentException.
        columnName = e.m.a.a.g.c.o(columnName);
        switch (columnName) {
            case "`count`":
                return count;
            case "`sampleDurationInMs`":
                return sampleDurationInMs;
            case "`version`":
                return version;
            case "`id`":
                return id;
            case "`storedAt`":
                return storedAt;
            case "`linkSelf`":
                return linkSelf;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getTableName() {
        return "`Tracks`";
    }

    @Override
    public final a[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Class<Tracks> getModelClass() {
        return Tracks.class;
    }

    @Override
    public final m_2 getPrimaryConditionClause(Tracks model) {
        // The clause holds one condition, the id column against the model's id. exists relies on
        // it.
        m_2 clause = m_2.q();
        clause.o(id.e(model.getId()));
        return clause;
    }

    @Override
    public final String[] createCachingColumns() {
        // The cache key is the id column. The model variant returns getId and the cursor variant
        // reads the id column, so a model and its row give the same key.
        return new String[]{"`id`"};
    }

    @Override
    public final Object getCachingColumnValueFromCursor(
    j_2 cursor) {
        String finalInValue = cursor.getString(cursor.getColumnIndex("id"));
        return finalInValue;
    }

    @Override
    public final Object getCachingColumnValueFromModel(
    Tracks tracks) {
        return tracks.getId();
    }

    @Override
    public final Object getCachingId(Tracks tracks) {
        return getCachingColumnValueFromModel(tracks);
    }

    @Override
    public final boolean cachingEnabled() {
        return true;
    }

    @Override
    public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.k.g_2 databaseStatement, Tracks model, int start) {
        // Positions start+1 to start+6 follow getCompiledStatementQuery. The three Integer values
        // go to the statement exactly as the getters return them.
        databaseStatement.k(start + 1, model.getCount());
        databaseStatement.k(start + 2, model.getSampleDurationInMs());
        databaseStatement.k(start + 3, model.getVersion());
        // A null id is stored as "", so every Tracks saved without an id shares that single key.
        if (model.getId() != null) {
            databaseStatement.h(start + 4, model.getId());
        } else {
            databaseStatement.h(start + 4, "");
        }
        // A null Date maps to a null Long without calling the converter.
        Long storedAtWriteValue = model.getStoredAt() != null ? global_typeConverterDateConverter.getDBValue(model.getStoredAt()) : null;
        databaseStatement.b(start + 5, storedAtWriteValue);
        if (model.getLinkSelf() != null) {
            databaseStatement.h(start + 6, model.getLinkSelf());
        } else {
            databaseStatement.h(start + 6, "");
        }
    }

    @Override
    public final void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.k.g_2 databaseStatement, Tracks model) {
        // Positions 1 to 6 fill the SET list, and position 7 repeats the id for WHERE. The row
        // updated is the one whose key equals the id being written.
        databaseStatement.k(1, model.getCount());
        databaseStatement.k(2, model.getSampleDurationInMs());
        databaseStatement.k(3, model.getVersion());
        if (model.getId() != null) {
            databaseStatement.h(4, model.getId());
        } else {
            databaseStatement.h(4, "");
        }
        Long storedAtWriteValue = model.getStoredAt() != null ? global_typeConverterDateConverter.getDBValue(model.getStoredAt()) : null;
        databaseStatement.b(5, storedAtWriteValue);
        if (model.getLinkSelf() != null) {
            databaseStatement.h(6, model.getLinkSelf());
        } else {
            databaseStatement.h(6, "");
        }
        if (model.getId() != null) {
            databaseStatement.h(7, model.getId());
        } else {
            databaseStatement.h(7, "");
        }
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Tracks model) {
        // The Integer columns are put as the getters return them. id and linkSelf fall back to "",
        // and storedAt to a null Long.
        values.put("`count`", model.getCount());
        values.put("`sampleDurationInMs`", model.getSampleDurationInMs());
        values.put("`version`", model.getVersion());
        if (model.getId() != null) {
            values.put("`id`", model.getId());
        } else {
            values.put("`id`", "");
        }
        Long storedAtWriteValue = model.getStoredAt() != null ? global_typeConverterDateConverter.getDBValue(model.getStoredAt()) : null;
        values.put("`storedAt`", storedAtWriteValue);
        if (model.getLinkSelf() != null) {
            values.put("`linkSelf`", model.getLinkSelf());
        } else {
            values.put("`linkSelf`", "");
        }
    }

    @Override
    public final void bindToDeleteStatement(com.raizlabs.android.dbflow.structure.k.g_2 databaseStatement, Tracks model) {
        // The delete targets the id only, and null becomes "".
        if (model.getId() != null) {
            databaseStatement.h(1, model.getId());
        } else {
            databaseStatement.h(1, "");
        }
    }

    @Override
    protected e.m.a.a.g.i.a<Tracks>
    createListModelSaver() {
        return new e.m.a.a.g.i.a<>(getModelSaver());
    }

    @Override
    public final e.m.a.a.g.h.c createListModelLoader() {
        return new e.m.a.a.g.h.f_2<>(
        getModelClass());
    }

    @Override
    public final e.m.a.a.g.h.h_2 createSingleModelLoader() {
        return new g_2<>(getModelClass());
    }


    @Override
    public final String getCreationQuery() {
        // This table has no foreign key; the link lives on the fkTracks_id column of Track, which
        // references the id here.
        return "CREATE TABLE IF NOT EXISTS "+getTableName()+"(`count` INTEGER, `sampleDurationInMs` INTEGER, `version` INTEGER, `id` TEXT, `storedAt` INTEGER, `linkSelf` TEXT, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Tracks`(`count`,`sampleDurationInMs`,`version`,`id`,`storedAt`,`linkSelf`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Tracks` WHERE `id`=?";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `Tracks` SET `count`=?,`sampleDurationInMs`=?,`version`=?,`id`=?,`storedAt`=?,`linkSelf`=? WHERE `id`=?";
    }

    @Override
    public final boolean exists(Tracks tracks, i_2 databaseWrapper) {
        // Checks for a Tracks row with this model's id through the clause from
        // getPrimaryConditionClause, against the given wrapper.
        return o_2.b()
                .b(Tracks.class)
                .s(getPrimaryConditionClause(tracks))
                .h(databaseWrapper);
    }

    @Override
    public final void load(Tracks model, i_2 databaseWrapper) {
        // The base load runs first, and the filled model is then put in the cache under its id.
        super.load(model, databaseWrapper);
        getModelCache().a(getCachingId(model), model);
    }

    @Override
    public final void loadFromCursor(j_2 cursor, Tracks model) {
        // The Integer columns use a reader that takes only the name. The strings pass "" as a
        // default, so id and linkSelf read back "" wherever the empty string was stored in place
        // of null.
        model.setCount(cursor.w("count"));
        model.setSampleDurationInMs(cursor.w("sampleDurationInMs"));
        model.setVersion(cursor.w("version"));
        model.setId(cursor.b0("id", ""));
        // storedAt has no else branch, so a NULL column leaves the model's existing storedAt
        // unchanged.
        int index_storedAt = cursor.getColumnIndex("storedAt");
        if (index_storedAt != -1 && !cursor.isNull(index_storedAt)) {

            model.setStoredAt(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_storedAt)));
        }
        model.setLinkSelf(cursor.b0("linkSelf", ""));
        model.getItems();
    }

    @Override
    public final Tracks newInstance() {
        return new Tracks();
    }

    // Writes update the model cache and cascade to the child Track rows
    @Override
    public final boolean delete(Tracks model) {
        // The cache entry is dropped first, then the parent row is deleted, then the items are
        // deleted if the list is non-null. The child deletes run whatever the parent delete
        // returned.
        getModelCache().d(getCachingId(model));
        boolean delete = super.delete(model);
        if (model.getItems() != null) {
            FlowManager.h(Track.class).deleteAll(model.getItems());
        }
        // The list is cleared after the child delete, so this object no longer holds Track items
        // that were just removed.
        model.setItems(null);
        return delete;
    }

    @Override
    public final long insert(Tracks model) {
        // The parent row and its cache entry come first, then the items. By the time insertAll
        // writes the Track rows, the Tracks row has already been written. A null list skips the
        // child step.
        long insert = super.insert(model);
        getModelCache().a(getCachingId(model), model);
        if (model.getItems() != null) {
            FlowManager.h(Track.class).insertAll(model.getItems());
        }
        return insert;
    }

    @Override
    public final boolean save(Tracks model) {
        // save follows the same order as insert and uses saveAll for the items. The child step
        // runs whatever the parent save returned.
        boolean save = super.save(model);
        getModelCache().a(getCachingId(model), model);
        if (model.getItems() != null) {
            FlowManager.h(Track.class).saveAll(model.getItems());
        }
        return save;
    }

    @Override
    public final boolean update(Tracks model) {
        // update follows the same order and uses updateAll, so an item in the list that has no row
        // yet is not inserted by this path.
        boolean update = super.update(model);
        getModelCache().a(getCachingId(model), model);
        if (model.getItems() != null) {
            FlowManager.h(Track.class).updateAll(model.getItems());
        }
        return update;
    }

    @Override
    public final long insert(Tracks model, i_2 databaseWrapper) {
        // The wrapper overloads repeat the plain ones and pass the same wrapper to the child call,
        // so the parent and its items go through one database wrapper.
        long insert = super.insert(model, databaseWrapper);
        getModelCache().a(getCachingId(model), model);
        if (model.getItems() != null) {
            FlowManager.h(Track.class).insertAll(model.getItems(), databaseWrapper);
        }
        return insert;
    }

    @Override
    public final boolean save(Tracks model, i_2 databaseWrapper) {
        boolean save = super.save(model, databaseWrapper);
        getModelCache().a(getCachingId(model), model);
        if (model.getItems() != null) {
            FlowManager.h(Track.class).saveAll(model.getItems(), databaseWrapper);
        }
        return save;
    }

    @Override
    public final boolean update(Tracks model, i_2 databaseWrapper) {
        boolean update = super.update(model, databaseWrapper);
        getModelCache().a(getCachingId(model), model);
        if (model.getItems() != null) {
            FlowManager.h(Track.class).updateAll(model.getItems(), databaseWrapper);
        }
        return update;
    }

    @Override
    public final boolean delete(Tracks model, i_2 databaseWrapper) {
        // The same delete order as the plain version: cache, parent row, items through the given
        // wrapper, then the list is cleared.
        getModelCache().d(getCachingId(model));
        boolean delete = super.delete(model, databaseWrapper);
        if (model.getItems() != null) {
            FlowManager.h(Track.class).deleteAll(model.getItems(), databaseWrapper);
        }
        model.setItems(null);
        return delete;
    }
}
