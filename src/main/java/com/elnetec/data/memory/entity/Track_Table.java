/*
 * Maps Track objects to rows of the Track table and back, for a DBFlow-based store. Every write
 * path (the insert and update statements, ContentValues and the delete statement) reads the
 * model's getters in the same column order as the SQL strings this class returns. loadFromCursor
 * and reloadRelationships read those columns back through the setters. Null strings become empty
 * strings on write, storedAt goes through a Date converter taken from the database definition in
 * the constructor, and the parent Tracks is stored by its id alone. Caching is enabled and keyed
 * by id, and each insert, save, update, load and delete also touches the model cache.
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

/**
 * The superclass supplies the plain and wrapper versions of insert, save, update, delete and load
 * that the overrides at the end wrap with cache handling.
 */
public final class Track_Table extends f_2<Track> {


    /**
     * There are nine static column handles, one for each column, in the same order as the columns
     * in the SQL strings below. ALL_COLUMN_PROPERTIES and getProperty hand out these same
     * instances.
     */
    public static final b<String> title =
    new b<String>(Track.class, "title");

    public static final b<Long> durationInMs =
    new b<Long>(Track.class, "durationInMs");

    public static final b<Long> sizeInB =
    new b<Long>(Track.class, "sizeInB");

    public static final b<String> linkStream =
    new b<String>(Track.class, "linkStream");

    public static final b<String> linkFile =
    new b<String>(Track.class, "linkFile");

    public static final b<String> fkTracks_id =
    new b<String>(Track.class, "fkTracks_id");

    public static final b<String> id =
    new b<String>(Track.class, "id");

    /**
     * storedAt pairs a Long database value with a Date model value. The converter is an instance
     * field set in the constructor, and this column is static, so the callback reaches it at call
     * time by casting the looked-up table instance to Track_Table.
     */
    public static final c<Long, Date> storedAt =
    new c<>(Track.class, "storedAt", true,
    new c.a() {
        @Override
        public h_2 getTypeConverter(
        Class<?> modelClass) {
            return ((Track_Table) FlowManager.g(modelClass)).global_typeConverterDateConverter;
        }
    });

    public static final b<String> linkSelf =
    new b<String>(Track.class, "linkSelf");

    /**
     * This order matches the CREATE, INSERT and UPDATE statements and the bind positions. Adding
     * or moving a column means changing this array, the getProperty switch, the queries and every
     * bind and load method together.
     */
    public static final a[] ALL_COLUMN_PROPERTIES = {title, durationInMs, sizeInB, linkStream, linkFile, fkTracks_id, id, storedAt, linkSelf};

    /**
     * Set once in the constructor from the converter the database definition holds for Date. Every
     * non-null storedAt write and every non-NULL storedAt read goes through it.
     */
    private final e.m.a.a.c.f_2 global_typeConverterDateConverter;

    public Track_Table(com.raizlabs.android.dbflow.config.c databaseDefinition, com.raizlabs.android.dbflow.config.b holderDefinition) {
        super(holderDefinition);
        global_typeConverterDateConverter = (e.m.a.a.c.f_2) databaseDefinition.getTypeConverterForClass(Date.class);
    }

    @Override
    public final b getProperty(String columnName) {
        // The cases are backtick-quoted, so the value returned by this call is what must match. A
        // name outside the nine columns throws IllegalArgumentException rather than returning
        // null.
        columnName = e.m.a.a.g.c.o(columnName);
        switch (columnName) {
            case "`title`":
                return title;
            case "`durationInMs`":
                return durationInMs;
            case "`sizeInB`":
                return sizeInB;
            case "`linkStream`":
                return linkStream;
            case "`linkFile`":
                return linkFile;
            case "`fkTracks_id`":
                return fkTracks_id;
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
        return "`Track`";
    }

    @Override
    public final a[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Class<Track> getModelClass() {
        return Track.class;
    }

    @Override
    public final m_2 getPrimaryConditionClause(Track model) {
        // Builds a clause with a single condition: the id column against model.getId(). exists
        // uses it to find this model's row.
        m_2 clause = m_2.q();
        clause.o(id.e(model.getId()));
        return clause;
    }

    @Override
    public final String[] createCachingColumns() {
        // The cache is keyed by the single id column. The cursor variant and the model variant
        // below must give the same value for one row, and here both give the id string.
        return new String[]{"`id`"};
    }

    @Override
    public final Object getCachingColumnValueFromCursor(
    j_2 cursor) {
        // For a model loaded from this row, the id read here is the same string
        // getCachingColumnValueFromModel returns.
        String finalInValue = cursor.getString(cursor.getColumnIndex("id"));
        return finalInValue;
    }

    @Override
    public final Object getCachingColumnValueFromModel(
    Track track) {
        return track.getId();
    }

    @Override
    public final Object getCachingId(Track track) {
        // The caching id is the model id itself, so a model with a null id yields a null key.
        // Every cache call in the write overrides goes through here.
        return getCachingColumnValueFromModel(track);
    }

    @Override
    public final boolean cachingEnabled() {
        return true;
    }

    @Override
    public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.k.g_2 databaseStatement, Track model, int start) {
        // Positions run from start+1 to start+9 in the column order of getCompiledStatementQuery,
        // and start shifts all of them at once. A null string is bound as "", so a Track saved
        // with no title reads back with title "" rather than null.
        if (model.getTitle() != null) {
            databaseStatement.h(start + 1, model.getTitle());
        } else {
            databaseStatement.h(start + 1, "");
        }
        // durationInMs and sizeInB have no null check; each getter's value is passed straight to
        // the statement.
        databaseStatement.k(start + 2, model.getDurationInMs());
        databaseStatement.k(start + 3, model.getSizeInB());
        if (model.getLinkStream() != null) {
            databaseStatement.h(start + 4, model.getLinkStream());
        } else {
            databaseStatement.h(start + 4, "");
        }
        if (model.getLinkFile() != null) {
            databaseStatement.h(start + 5, model.getLinkFile());
        } else {
            databaseStatement.h(start + 5, "");
        }
        // A parent Tracks contributes only its id. When there is no parent, a different statement
        // call with no value is used, unlike the string columns, which fall back to "".
        if (model.getFkTracks() != null) {
            databaseStatement.f(start + 6,
            model.getFkTracks().getId());
        } else {
            databaseStatement.n(start + 6);
        }
        // A null id is stored as "", so every Track saved without an id shares the primary key "".
        if (model.getId() != null) {
            databaseStatement.h(start + 7, model.getId());
        } else {
            databaseStatement.h(start + 7, "");
        }
        // A null Date stays null through the ternary and never reaches the converter. A non-null
        // Date is converted to a Long and bound at position start+8.
        Long storedAtWriteValue = model.getStoredAt() != null ? global_typeConverterDateConverter.getDBValue(model.getStoredAt()) : null;
        databaseStatement.b(start + 8, storedAtWriteValue);
        if (model.getLinkSelf() != null) {
            databaseStatement.h(start + 9, model.getLinkSelf());
        } else {
            databaseStatement.h(start + 9, "");
        }
    }

    @Override
    public final void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.k.g_2 databaseStatement, Track model) {
        // Positions 1 to 9 fill the SET list of getUpdateStatementQuery. The null handling is the
        // same as in bindToInsertStatement, but there is no start offset.
        if (model.getTitle() != null) {
            databaseStatement.h(1, model.getTitle());
        } else {
            databaseStatement.h(1, "");
        }
        databaseStatement.k(2, model.getDurationInMs());
        databaseStatement.k(3, model.getSizeInB());
        if (model.getLinkStream() != null) {
            databaseStatement.h(4, model.getLinkStream());
        } else {
            databaseStatement.h(4, "");
        }
        if (model.getLinkFile() != null) {
            databaseStatement.h(5, model.getLinkFile());
        } else {
            databaseStatement.h(5, "");
        }
        if (model.getFkTracks() != null) {
            databaseStatement.f(6,
            model.getFkTracks().getId());
        } else {
            databaseStatement.n(6);
        }
        if (model.getId() != null) {
            databaseStatement.h(7, model.getId());
        } else {
            databaseStatement.h(7, "");
        }
        Long storedAtWriteValue = model.getStoredAt() != null ? global_typeConverterDateConverter.getDBValue(model.getStoredAt()) : null;
        databaseStatement.b(8, storedAtWriteValue);
        if (model.getLinkSelf() != null) {
            databaseStatement.h(9, model.getLinkSelf());
        } else {
            databaseStatement.h(9, "");
        }
        // Position 10 is the WHERE id, bound from the same getter as position 7. The update
        // therefore targets the row whose key equals the model's current id, and a null id becomes
        // "" here too.
        if (model.getId() != null) {
            databaseStatement.h(10, model.getId());
        } else {
            databaseStatement.h(10, "");
        }
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Track model) {
        // The values and null rules are the same as in the statement binds, keyed by
        // backtick-quoted column names. When there is no parent, fkTracks_id is put as an explicit
        // null; when the date is null, storedAt is put as a null Long.
        if (model.getTitle() != null) {
            values.put("`title`", model.getTitle());
        } else {
            values.put("`title`", "");
        }
        values.put("`durationInMs`", model.getDurationInMs());
        values.put("`sizeInB`", model.getSizeInB());
        if (model.getLinkStream() != null) {
            values.put("`linkStream`", model.getLinkStream());
        } else {
            values.put("`linkStream`", "");
        }
        if (model.getLinkFile() != null) {
            values.put("`linkFile`", model.getLinkFile());
        } else {
            values.put("`linkFile`", "");
        }
        if (model.getFkTracks() != null) {
            values.put("`fkTracks_id`",
            model.getFkTracks().getId());
        } else {
            values.putNull("`fkTracks_id`");
        }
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
    public final void bindToDeleteStatement(com.raizlabs.android.dbflow.structure.k.g_2 databaseStatement, Track model) {
        // Deletes by id alone, matching getDeleteStatementQuery. A null id becomes "", so the
        // statement targets the row stored under the empty id.
        if (model.getId() != null) {
            databaseStatement.h(1, model.getId());
        } else {
            databaseStatement.h(1, "");
        }
    }

    @Override
    protected e.m.a.a.g.i.a<Track>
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
        // The column list matches ALL_COLUMN_PROPERTIES, and id is the primary key. fkTracks_id
        // references the id column of the Tracks table with NO ACTION on update and delete, so
        // SQLite does not cascade. Tracks_Table.delete removes the items a Tracks object holds.
        return "CREATE TABLE IF NOT EXISTS "+getTableName()+"(`title` TEXT, `durationInMs` INTEGER, `sizeInB` INTEGER, `linkStream` TEXT, `linkFile` TEXT, `fkTracks_id` TEXT, `id` TEXT, `storedAt` INTEGER, `linkSelf` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`fkTracks_id`) REFERENCES "+ FlowManager.m(Tracks.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Track`(`title`,`durationInMs`,`sizeInB`,`linkStream`,`linkFile`,`fkTracks_id`,`id`,`storedAt`,`linkSelf`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Track` WHERE `id`=?";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // id appears both in SET and in WHERE. bindToUpdateStatement binds the same id to both, so
        // an update never changes a row's key.
        return "UPDATE `Track` SET `title`=?,`durationInMs`=?,`sizeInB`=?,`linkStream`=?,`linkFile`=?,`fkTracks_id`=?,`id`=?,`storedAt`=?,`linkSelf`=? WHERE `id`=?";
    }

    @Override
    public final boolean exists(Track track, i_2 databaseWrapper) {
        // Answers whether a Track row with this model's id exists, using the clause from
        // getPrimaryConditionClause against the given wrapper.
        return o_2.b()
                .b(Track.class)
                .s(getPrimaryConditionClause(track))
                .h(databaseWrapper);
    }

    @Override
    public final void load(Track model, i_2 databaseWrapper) {
        // The base load fills the model from its row first. Only after its fields are current is
        // the model put in the cache under its id.
        super.load(model, databaseWrapper);
        getModelCache().a(getCachingId(model), model);
    }

    @Override
    public final void loadFromCursor(j_2 cursor, Track model) {
        // Reads by column name. The string columns pass "" as a default, and the two Long columns
        // use a different reader with no default.
        model.setTitle(cursor.b0("title", ""));
        model.setDurationInMs(cursor.N("durationInMs"));
        model.setSizeInB(cursor.N("sizeInB"));
        model.setLinkStream(cursor.b0("linkStream", ""));
        model.setLinkFile(cursor.b0("linkFile", ""));
        // getColumnIndex returns -1 when the query did not select fkTracks_id. In that case, and
        // when the value is NULL, the parent is set to null. Otherwise a new Tracks holding only
        // the id is attached, and none of its other columns are read here.
        int index_fkTracks_id = cursor.getColumnIndex("fkTracks_id");
        if (index_fkTracks_id != -1 && !cursor.isNull(index_fkTracks_id)) {

            model.setFkTracks(new Tracks());
            model.getFkTracks().setId(cursor.getString(index_fkTracks_id));
        } else {
            model.setFkTracks(null);
        }
        model.setId(cursor.b0("id", ""));
        // storedAt is set only when the column is present and non-NULL. There is no else branch,
        // so a NULL value leaves whatever storedAt the model already had, for example when one
        // instance is filled from several rows in turn.
        int index_storedAt = cursor.getColumnIndex("storedAt");
        if (index_storedAt != -1 && !cursor.isNull(index_storedAt)) {

            model.setStoredAt(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_storedAt)));
        }
        model.setLinkSelf(cursor.b0("linkSelf", ""));
    }

    @Override
    public final void reloadRelationships(Track model, j_2 cursor) {
        // Applies the same rule as the fkTracks block in loadFromCursor, on its own, so only the
        // parent link is refreshed from the cursor.
        int index_fkTracks_id = cursor.getColumnIndex("fkTracks_id");
        if (index_fkTracks_id != -1 && !cursor.isNull(index_fkTracks_id)) {

            model.setFkTracks(new Tracks());
            model.getFkTracks().setId(cursor.getString(index_fkTracks_id));
        } else {
            model.setFkTracks(null);
        }
    }

    @Override
    public final Track newInstance() {
        return new Track();
    }

    // Each write keeps the model cache in step with the table
    @Override
    public final boolean delete(Track model) {
        // The cache entry is removed before the row is deleted, and it stays removed even if the
        // base delete then returns false.
        getModelCache().d(getCachingId(model));
        return super.delete(model);
    }

    @Override
    public final long insert(Track model) {
        // The base insert runs first. The model is then put in the cache without looking at the
        // returned row id.
        long insert = super.insert(model);
        getModelCache().a(getCachingId(model), model);
        return insert;
    }

    @Override
    public final boolean save(Track model) {
        // save and update follow the same order as insert: base call first, then the cache,
        // whatever the boolean result.
        boolean save = super.save(model);
        getModelCache().a(getCachingId(model), model);
        return save;
    }

    @Override
    public final boolean update(Track model) {
        boolean update = super.update(model);
        getModelCache().a(getCachingId(model), model);
        return update;
    }

    /**
     * The wrapper overloads repeat the plain ones in the same order and pass the given database
     * wrapper through to the base call.
     */
    @Override
    public final boolean delete(Track model, i_2 databaseWrapper) {
        getModelCache().d(getCachingId(model));
        return super.delete(model, databaseWrapper);
    }

    @Override
    public final long insert(Track model, i_2 databaseWrapper) {
        long insert = super.insert(model, databaseWrapper);
        getModelCache().a(getCachingId(model), model);
        return insert;
    }

    @Override
    public final boolean save(Track model, i_2 databaseWrapper) {
        boolean save = super.save(model, databaseWrapper);
        getModelCache().a(getCachingId(model), model);
        return save;
    }

    @Override
    public final boolean update(Track model, i_2 databaseWrapper) {
        boolean update = super.update(model, databaseWrapper);
        getModelCache().a(getCachingId(model), model);
        return update;
    }
}
