/*
 * Maps Audiobook_Lector link objects to a table pairing a lector id with an audiobook id. The pair
 * is the composite primary key, and each column references the id column of the Lector or
 * Audiobook table. Each write binds the ids taken from the model's lector and audiobook
 * references, using NULL for a missing reference. loadFromCursor resolves stored ids back into
 * full objects with a query per column. lector_id is the first column in the property array, the
 * SQL strings and every bind position, so these must stay aligned.
 */
package com.elnetec.data.memory.entity;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import com.elnetec.data.memory.entity.base.HalBaseModel;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class Audiobook_Lector_Table extends ModelAdapter<Audiobook_Lector> {
    /**
     * Typed handles for the two id columns, used by getPrimaryConditionClause to build its
     * conditions.
     */
    public static final Property<String> lector_id;
    public static final Property<String> audiobook_id;
    public static final IProperty[] ALL_COLUMN_PROPERTIES;

    static {
        lector_id = new Property<>(Audiobook_Lector.class, "lector_id");
        audiobook_id = new Property<>(Audiobook_Lector.class, "audiobook_id");
        // Same order as the INSERT column list: lector_id, then audiobook_id.
        IProperty[] allColumnPropertiesArray = new IProperty[] {lector_id ,audiobook_id};
        ALL_COLUMN_PROPERTIES = allColumnPropertiesArray;
    }

    public Audiobook_Lector_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getCompiledStatementQuery() {
        // bindToInsertStatement binds the lector id at start+1 and the audiobook id at start+2.
        return "INSERT INTO `Audiobook_Lector`(`lector_id`,`audiobook_id`) VALUES (?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // Lector and Audiobook table names are looked up through FlowManager when the string is
        // built. NO ACTION keeps link rows when a referenced lector or audiobook is removed.
        String creationQuery = "CREATE TABLE IF NOT EXISTS `Audiobook_Lector`(`lector_id` TEXT, `audiobook_id` TEXT, PRIMARY KEY(`lector_id`, `audiobook_id`), FOREIGN KEY(`lector_id`) REFERENCES " + FlowManager.getTableName(Lector.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`audiobook_id`) REFERENCES " + FlowManager.getTableName(Audiobook.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
        return creationQuery;
    }

    @Override
    public final String getDeleteStatementQuery() {
        // The two placeholders are bound by bindToDeleteStatement in this order.
        return "DELETE FROM `Audiobook_Lector` WHERE `lector_id`=? AND `audiobook_id`=?";
    }

    @Override
    public final Class<Audiobook_Lector> getModelClass() {
        return Audiobook_Lector.class;
    }

    @Override
    public final Property getProperty(String columnName) {
        // After quoting, lector_id and `lector_id` both match; any other column name throws.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        if(!columnName.equals("`audiobook_id`")) {
            if(!columnName.equals("`lector_id`")) {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table\'s column");
            }

            return Audiobook_Lector_Table.lector_id;
        }

        return Audiobook_Lector_Table.audiobook_id;
    }

    @Override
    public final String getTableName() {
        return "`Audiobook_Lector`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Both the SET and WHERE values come from the model's current references, so an update
        // targets the row for the current pair and never changes the key.
        return "UPDATE `Audiobook_Lector` SET `lector_id`=?,`audiobook_id`=? WHERE `lector_id`=? AND `audiobook_id`=?";
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Audiobook_Lector model) {
        // Indices 1 and 2 line up with the WHERE clause of getDeleteStatementQuery; a null
        // reference binds NULL.
        HalBaseModel reference = model.lector;
        if(reference != null) {
            statement.bindString(1, reference.getId());
        }
        else {
            statement.bindNull(1);
        }

        reference = model.audiobook;
        if(reference != null) {
            statement.bindString(2, reference.getId());
        }
        else {
            statement.bindNull(2);
        }
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Audiobook_Lector model, int start) {
        // With start 0 the values go to indices 1 and 2, the column order of
        // getCompiledStatementQuery.
        HalBaseModel reference = model.lector;
        if(reference != null) {
            statement.bindString(start + 1, reference.getId());
        }
        else {
            statement.bindNull(start + 1);
        }

        reference = model.audiobook;
        if(reference != null) {
            statement.bindString(start + 2, reference.getId());
        }
        else {
            statement.bindNull(start + 2);
        }
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Audiobook_Lector model) {
        // Keys are backticked column names; a null reference is stored as an explicit null.
        HalBaseModel reference = model.lector;
        if(reference != null) {
            values.put("`lector_id`", reference.getId());
        }
        else {
            values.putNull("`lector_id`");
        }

        reference = model.audiobook;
        if(reference != null) {
            values.put("`audiobook_id`", reference.getId());
        }
        else {
            values.putNull("`audiobook_id`");
        }
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Audiobook_Lector model) {
        // Indices 1 and 2 fill the SET list, and indices 3 and 4 below repeat the same ids for the
        // WHERE clause.
        HalBaseModel reference = model.lector;
        if(reference != null) {
            statement.bindString(1, reference.getId());
        }
        else {
            statement.bindNull(1);
        }

        reference = model.audiobook;
        if(reference != null) {
            statement.bindString(2, reference.getId());
        }
        else {
            statement.bindNull(2);
        }

        // The WHERE clause binds the primary key columns again
        HalBaseModel keyReference = model.lector;
        if(keyReference != null) {
            statement.bindString(3, keyReference.getId());
        }
        else {
            statement.bindNull(3);
        }

        reference = model.audiobook;
        if(reference != null) {
            statement.bindString(4, reference.getId());
        }
        else {
            statement.bindNull(4);
        }
    }

    @Override
    public final boolean exists(Audiobook_Lector model, DatabaseWrapper wrapper) {
        // Checks whether a row matching both ids of getPrimaryConditionClause exists.
        return SQLite.selectCountOf().from(Audiobook_Lector.class).where(this.getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Audiobook_Lector model) {
        // Each column gets an equality condition, or IS NULL when the reference is null; the cast
        // gives the null argument the String type of the property.
        OperatorGroup clause = OperatorGroup.clause();
        HalBaseModel reference = model.lector;
        if(reference != null) {
            clause.and(Audiobook_Lector_Table.lector_id.eq(reference.getId()));
        }
        else {
            clause.and(Audiobook_Lector_Table.lector_id.is((String) null));
        }

        reference = model.audiobook;
        if(reference != null) {
            clause.and(Audiobook_Lector_Table.audiobook_id.eq(reference.getId()));
        }
        else {
            clause.and(Audiobook_Lector_Table.audiobook_id.is((String) null));
        }

        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Audiobook_Lector model) {
        // -1 means the cursor lacks the column; it is handled like NULL and clears the field.
        int index = cursor.getColumnIndex("lector_id");
        if(index == -1 || (cursor.isNull(index))) {
            model.lector = null;
        }
        else {
            // One single-row select per non-null id loads the full Lector or Audiobook, so each
            // row read can add two queries.
            model.lector = SQLite.select().from(Lector.class).where().and(Lector_Table.id.eq(cursor.getString(index))).querySingle();
        }

        index = cursor.getColumnIndex("audiobook_id");
        if(index == -1 || (cursor.isNull(index))) {
            model.audiobook = null;
        }
        else {
            model.audiobook = SQLite.select().from(Audiobook.class).where().and(Audiobook_Table.id.eq(cursor.getString(index))).querySingle();
        }
    }

    @Override
    public final Audiobook_Lector newInstance() {
        return new Audiobook_Lector();
    }
}
