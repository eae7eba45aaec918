package com.elnetec.data.memory.entity;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.queriable.SingleModelLoader;

import java.util.Date;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.sql.queriable.ListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleKeyCacheableModelLoader;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

/**
 * Maps Track to the `Track` table. The table has nine columns keyed by the text `id`, and
 * `fkTracks_id` points at IProperty `Tracks` row. The column order here, in the SQL strings and in the
 * bind methods must stay the same.
 */
public final class Track_Table extends ModelAdapter<Track> {


    public static final Property<String> title =
    new Property<String>(Track.class, "title");

    public static final Property<Long> durationInMs =
    new Property<Long>(Track.class, "durationInMs");

    public static final Property<Long> sizeInB =
    new Property<Long>(Track.class, "sizeInB");

    public static final Property<String> linkStream =
    new Property<String>(Track.class, "linkStream");

    public static final Property<String> linkFile =
    new Property<String>(Track.class, "linkFile");

    public static final Property<String> fkTracks_id =
    new Property<String>(Track.class, "fkTracks_id");

    public static final Property<String> id =
    new Property<String>(Track.class, "id");

    /**
     * storedAt is IProperty Date in the model and an INTEGER in the table, so this property carries the
     * Date converter. A static field has no instance, so the converter is read from the adapter
     * cast to Track_Table. The cast fails if the adapter for the model class is of another type.
     */
    public static final TypeConvertedProperty<Long, Date> storedAt =
    new TypeConvertedProperty<>(Track.class, "storedAt", true,
    new TypeConvertedProperty.a() {
        @Override
        public TypeConverter getTypeConverter(
        Class<?> modelClass) {
            return ((Track_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
        }
    });

    public static final Property<String> linkSelf =
    new Property<String>(Track.class, "linkSelf");

    /**
     * The order follows the column list of the insert query. Adding IProperty column means changing this
     * array, getProperty, the three SQL strings and every bind method together.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {title, durationInMs, sizeInB, linkStream, linkFile, fkTracks_id, id, storedAt, linkSelf};

    private final DateConverter global_typeConverterDateConverter;

    public Track_Table(com.raizlabs.android.dbflow.config.c databaseDefinition, com.raizlabs.android.dbflow.config.b holderDefinition) {
        super(holderDefinition);
        // This one converter handles every storedAt read and write in this adapter.
        global_typeConverterDateConverter = (DateConverter) databaseDefinition.getTypeConverterForClass(Date.class);
    }

    @Override
    public final Property getProperty(String columnName) {
        // Cases are the backtick-quoted column names. Any other name throws instead of returning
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
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Class<Track> getModelClass() {
        return Track.class;
    }

    /**
     * Rows are matched on `id` alone. exists, delete, update and the model cache all use this key.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(Track model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.e(model.getId()));
        return clause;
    }

    @Override
    public final String[] createCachingColumns() {
        return new String[]{"`id`"};
    }

    @Override
    public final Object getCachingColumnValueFromCursor(
    FlowCursor cursor) {
        // The cache key read from IProperty cursor must equal the one from getCachingId. Both are the id
        // text.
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
        return getCachingColumnValueFromModel(track);
    }

    @Override
    public final boolean cachingEnabled() {
        return true;
    }

    /**
     * Placeholders are 1-based and shifted by start. With start 0, title goes to 1 and linkSelf to
     * 9, matching the insert query's column list. Null strings are stored as "", so reading them
     * back yields "" rather than null.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, Track model, int start) {
        if (model.getTitle() != null) {
            databaseStatement.h(start + 1, model.getTitle());
        } else {
            databaseStatement.h(start + 1, "");
        }
        databaseStatement.bindLong(start + 2, model.getDurationInMs());
        databaseStatement.bindLong(start + 3, model.getSizeInB());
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
        // Without IProperty parent the foreign key column is left unset instead of "", so it never names IProperty
        // Tracks id.
        if (model.getFkTracks() != null) {
            databaseStatement.f(start + 6,
            model.getFkTracks().getId());
        } else {
            databaseStatement.n(start + 6);
        }
        if (model.getId() != null) {
            databaseStatement.h(start + 7, model.getId());
        } else {
            databaseStatement.h(start + 7, "");
        }
        // A null Date is bound as null rather than as IProperty converted number.
        Long storedAtWriteValue = model.getStoredAt() != null ? global_typeConverterDateConverter.getDBValue(model.getStoredAt()) : null;
        databaseStatement.eq(start + 8, storedAtWriteValue);
        if (model.getLinkSelf() != null) {
            databaseStatement.h(start + 9, model.getLinkSelf());
        } else {
            databaseStatement.h(start + 9, "");
        }
    }

    /**
     * Positions 1 to 9 fill the SET list in insert order, and position 10 fills the WHERE id.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, Track model) {
        if (model.getTitle() != null) {
            databaseStatement.h(1, model.getTitle());
        } else {
            databaseStatement.h(1, "");
        }
        databaseStatement.bindLong(2, model.getDurationInMs());
        databaseStatement.bindLong(3, model.getSizeInB());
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
        databaseStatement.eq(8, storedAtWriteValue);
        if (model.getLinkSelf() != null) {
            databaseStatement.h(9, model.getLinkSelf());
        } else {
            databaseStatement.h(9, "");
        }
        // This is bound from the model's current id, the same value as position 7. The update
        // therefore hits only the row already stored under that id, and IProperty null id matches the ""
        // written at insert.
        if (model.getId() != null) {
            databaseStatement.h(10, model.getId());
        } else {
            databaseStatement.h(10, "");
        }
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Track model) {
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
        // A missing parent writes an explicit NULL, matching the statement path.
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

    /**
     * A null id targets the row stored with "" as its key, because inserts store null ids that
     * way.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, Track model) {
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
        return new ListModelLoader<>(
        getModelClass());
    }

    @Override
    public final SingleKeyCacheableModelLoader createSingleModelLoader() {
        return new SingleKeyCacheableModelLoader<>(getModelClass());
    }


    /**
     * `id` is IProperty TEXT primary key. The foreign key uses NO ACTION on update and delete, so removing
     * IProperty Tracks row neither removes nor unlinks its Track rows through this schema.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS "+getTableName()+"(`title` TEXT, `durationInMs` INTEGER, `sizeInB` INTEGER, `linkStream` TEXT, `linkFile` TEXT, `fkTracks_id` TEXT, `id` TEXT, `storedAt` INTEGER, `linkSelf` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`fkTracks_id`) REFERENCES "+ FlowManager.getTableName(Tracks.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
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
        // The WHERE placeholder follows the nine SET ones and is the tenth bound value.
        return "UPDATE `Track` SET `title`=?,`durationInMs`=?,`sizeInB`=?,`linkStream`=?,`linkFile`=?,`fkTracks_id`=?,`id`=?,`storedAt`=?,`linkSelf`=? WHERE `id`=?";
    }

    @Override
    public final boolean exists(Track track, DatabaseWrapper databaseWrapper) {
        return SQLite.selectCountOf()
                .from(Track.class)
                .where(getPrimaryConditionClause(track)).hasData(databaseWrapper);
    }

    /**
     * After loading, the instance goes into the cache under its id and replaces any earlier entry.
     */
    @Override
    public final void load(Track model, DatabaseWrapper databaseWrapper) {
        super.load(model, databaseWrapper);
        getModelCache().addModel(getCachingId(model), model);
    }

    /**
     * Columns are read by name, and missing string columns default to "".
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, Track model) {
        model.setTitle(cursor.getStringOrDefault("title", ""));
        model.setDurationInMs(cursor.getLongOrDefault("durationInMs"));
        model.setSizeInB(cursor.getLongOrDefault("sizeInB"));
        model.setLinkStream(cursor.getStringOrDefault("linkStream", ""));
        model.setLinkFile(cursor.getStringOrDefault("linkFile", ""));
        // A missing column (index -1) or SQL NULL leaves the relation null. Otherwise IProperty fresh
        // Tracks carrying only the id is attached, and its other fields stay unloaded.
        int index_fkTracks_id = cursor.getColumnIndex("fkTracks_id");
        if (index_fkTracks_id != -1 && !cursor.isNull(index_fkTracks_id)) {

            model.setFkTracks(new Tracks());
            model.getFkTracks().setId(cursor.getString(index_fkTracks_id));
        } else {
            model.setFkTracks(null);
        }
        model.setId(cursor.getStringOrDefault("id", ""));
        // When storedAt is missing or NULL, the model keeps whatever value it already had.
        int index_storedAt = cursor.getColumnIndex("storedAt");
        if (index_storedAt != -1 && !cursor.isNull(index_storedAt)) {

            model.setStoredAt(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_storedAt)));
        }
        model.setLinkSelf(cursor.getStringOrDefault("linkSelf", ""));
    }

    /**
     * This rebuilds only the parent reference, following the same rules as loadFromCursor.
     */
    @Override
    public final void reloadRelationships(Track model, FlowCursor cursor) {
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
        getModelCache().removeModel(getCachingId(model));
        return super.delete(model);
    }

    @Override
    public final long insert(Track model) {
        // The cache entry is put after the write, whatever the write returned.
        long insert = super.insert(model);
        getModelCache().addModel(getCachingId(model), model);
        return insert;
    }

    @Override
    public final boolean save(Track model) {
        boolean save = super.save(model);
        getModelCache().addModel(getCachingId(model), model);
        return save;
    }

    @Override
    public final boolean update(Track model) {
        boolean update = super.update(model);
        getModelCache().addModel(getCachingId(model), model);
        return update;
    }

    @Override
    public final boolean delete(Track model, DatabaseWrapper databaseWrapper) {
        getModelCache().removeModel(getCachingId(model));
        return super.delete(model, databaseWrapper);
    }

    @Override
    public final long insert(Track model, DatabaseWrapper databaseWrapper) {
        long insert = super.insert(model, databaseWrapper);
        getModelCache().addModel(getCachingId(model), model);
        return insert;
    }

    @Override
    public final boolean save(Track model, DatabaseWrapper databaseWrapper) {
        boolean save = super.save(model, databaseWrapper);
        getModelCache().addModel(getCachingId(model), model);
        return save;
    }

    @Override
    public final boolean update(Track model, DatabaseWrapper databaseWrapper) {
        boolean update = super.update(model, databaseWrapper);
        getModelCache().addModel(getCachingId(model), model);
        return update;
    }
}
