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

public final class Lector_Table extends ModelAdapter<Lector> {
    public static final b_2<String> name = new b_2<>(Lector.class, "name");

    public static final b_2<String> linkProductList = new b_2<>(Lector.class, "linkProductList");

    public static final b_2<String> id = new b_2<>(Lector.class, "id");

    /**
     * storedAt is a Long in the table and a Date on the model. The converter is fetched through
     * the adapter when needed, so the object returned for modelClass must be a Lector_Table or the
     * cast throws.
     */
    public static final c_2<Long, Date> storedAt = new c_2<>(Lector.class, "storedAt", true,
            new c_2.a_2() {
                @Override
                public h_2 getTypeConverter(Class<?> modelClass) {
                    return getDateConverter((Lector_Table) FlowManager.g(modelClass));
                }
            });

    public static final b_2<String> linkSelf = new b_2<>(Lector.class, "linkSelf");

    /**
     * This order must match the column order in getCompiledStatementQuery and getCreationQuery,
     * and bind positions 1 to 5 in bindToInsertStatement.
     */
    public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{name, linkProductList, id, storedAt,
            linkSelf};

    private final rc.f_2 dateConverter;

    public Lector_Table(DatabaseHolder databaseHolder, DatabaseDefinition databaseDefinition) {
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
        return "INSERT INTO `Lector`(`name`,`linkProductList`,`id`,`storedAt`,`linkSelf`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `Lector`(`name` TEXT, `linkProductList` TEXT, `id` TEXT, `storedAt` INTEGER, `linkSelf` TEXT, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Lector` WHERE `id`=?";
    }

    @Override
    public final Class<Lector> getModelClass() {
        return Lector.class;
    }

    @Override
    public final b_2 getProperty(String columnName) {
        columnName = vc.c_2.o(columnName);
        switch (columnName) {
            case "`name`": {
                return name;
            }
            case "`id`": {
                return id;
            }
            case "`storedAt`": {
                return storedAt;
            }
            case "`linkSelf`": {
                return linkSelf;
            }
            case "`linkProductList`": {
                return linkProductList;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct " +
                        "table's column");
            }
        }
    }

    @Override
    public final String getTableName() {
        return "`Lector`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Six placeholders: five SET values, then the id for WHERE, all filled by
        // bindToUpdateStatement.
        return "UPDATE `Lector` SET `name`=?,`linkProductList`=?,`id`=?,`storedAt`=?,`linkSelf`=? WHERE `id`=?";
    }

    @Override
    public final void bindToDeleteStatement(cd.g_2 statement, Lector model) {
        // A null id is written as an empty string, so every model without an id maps to the same
        // key.
        if (model.getId() != null) {
            statement.i(1, model.getId());
        } else {
            statement.i(1, "");
        }
    }

    @Override
    public final void bindToInsertStatement(cd.g_2 statement, Lector model, int start) {
        // Positions are offset by start so these five values can follow other placeholders in one
        // statement. A null name, id or linkSelf becomes an empty string; linkProductList and
        // storedAt get no such substitution.
        if (model.getName() != null) {
            statement.i(1 + start, model.getName());
        } else {
            statement.i(1 + start, "");
        }

        statement.q(2 + start, model.getLinkProductList());

        if (model.getId() != null) {
            statement.i(3 + start, model.getId());
        } else {
            statement.i(3 + start, "");
        }

        // A null date stays null instead of taking a default.
        statement.o(4 + start, model.getStoredAt() != null ? dateConverter.getDBValue(model.getStoredAt()) : null);

        if (model.getLinkSelf() != null) {
            statement.i(5 + start, model.getLinkSelf());
        } else {
            statement.i(5 + start, "");
        }
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Lector model) {
        values.put("`name`", model.getName() != null ? model.getName() : "");

        // ContentValues stores a null here as SQL NULL, unlike the neighbouring text columns,
        // which fall back to an empty string.
        values.put("`linkProductList`", model.getLinkProductList());

        values.put("`id`", model.getId() != null ? model.getId() : "");

        values.put("`storedAt`", model.getStoredAt() != null ? dateConverter.getDBValue(model.getStoredAt()) : null);

        values.put("`linkSelf`", model.getLinkSelf() != null ? model.getLinkSelf() : "");
    }

    @Override
    public final void bindToUpdateStatement(cd.g_2 statement, Lector model) {
        if (model.getName() != null) {
            statement.i(1, model.getName());
        } else {
            statement.i(1, "");
        }

        statement.q(2, model.getLinkProductList());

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
        // changes a row's id. It targets the row whose id the model holds now.
        if (model.getId() != null) {
            statement.i(6, model.getId());
        } else {
            statement.i(6, "");
        }
    }

    @Override
    protected ad.a_2<Lector> createListModelSaver() {
        return new ad.a_2<>(getModelSaver());
    }

    @Override
    public final boolean exists(Lector model, i_2 wrapper) {
        return o_2.b()
                .b(Lector.class)
                .s(getPrimaryConditionClause(model))
                .h(wrapper);
    }

    @Override
    public final Object getCachingColumnValueFromModel(Lector model) {
        return model.getId();
    }

    @Override
    public final Object getCachingId(Lector model) {
        return getCachingColumnValueFromModel(model);
    }

    @Override
    public final m_2 getPrimaryConditionClause(Lector model) {
        m_2 clause = m_2.q();
        clause.o(id.b(model.getId()));
        return clause;
    }

    @Override
    public final void load(Lector model, i_2 wrapper) {
        super.load(model, wrapper);
        // Runs after the superclass load, so the model is cached under the id it was just given.
        getModelCache().a(getCachingId(model), model);
    }

    @Override
    public final void loadFromCursor(j_2 cursor, Lector model) {
        model.setName(cursor.h0("name", ""));

        model.setLinkProductList(cursor.g0("linkProductList"));

        model.setId(cursor.h0("id", ""));

        int index_storedAt = cursor.getColumnIndex("storedAt");
        // A missing column (index -1) or SQL NULL leaves the model's storedAt as it was; it is not
        // reset to null.
        if (index_storedAt != -1 && !cursor.isNull(index_storedAt)) {
            model.setStoredAt(dateConverter.getModelValue(cursor.getLong(index_storedAt)));
        }

        model.setLinkSelf(cursor.h0("linkSelf", ""));
    }

    @Override
    public final Lector newInstance() {
        return new Lector();
    }

    // Lets the storedAt property reach this adapter's date converter.
    static rc.f_2 getDateConverter(Lector_Table adapter) {
        return adapter.dateConverter;
    }

    @Override
    public final boolean delete(Lector model) {
        // The cache call runs before the delete, whatever the delete returns.
        getModelCache().d(getCachingId(model));
        return super.delete(model);
    }

    @Override
    public final long insert(Lector model) {
        // The cache call follows the write and runs whatever the result, so the model is cached
        // under its id even if the write reports failure.
        long result = super.insert(model);
        getModelCache().a(getCachingId(model), model);
        return result;
    }

    @Override
    public final boolean save(Lector model) {
        boolean result = super.save(model);
        getModelCache().a(getCachingId(model), model);
        return result;
    }

    @Override
    public final boolean update(Lector model) {
        boolean result = super.update(model);
        getModelCache().a(getCachingId(model), model);
        return result;
    }

    @Override
    public final boolean delete(Lector model, i_2 wrapper) {
        getModelCache().d(getCachingId(model));
        return super.delete(model, wrapper);
    }

    @Override
    public final long insert(Lector model, i_2 wrapper) {
        long result = super.insert(model, wrapper);
        getModelCache().a(getCachingId(model), model);
        return result;
    }

    @Override
    public final boolean save(Lector model, i_2 wrapper) {
        boolean result = super.save(model, wrapper);
        getModelCache().a(getCachingId(model), model);
        return result;
    }

    @Override
    public final boolean update(Lector model, i_2 wrapper) {
        boolean result = super.update(model, wrapper);
        getModelCache().a(getCachingId(model), model);
        return result;
    }
}
