/*
 * Maps Audiobook_Category link objects to a table of category id and audiobook id pairs. The two
 * columns together form the primary key, and each is a foreign key to the id column of the
 * Category or Audiobook table. Insert, update, delete and lookup code all take the ids from the
 * model's category and audiobook references and use NULL where a reference is missing. Loading
 * resolves each stored id into a full object with one extra query per column. category_id comes
 * first everywhere: in the property array, in every SQL string and in every bind index.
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

public final class Audiobook_Category_Table extends ModelAdapter<Audiobook_Category> {
    /**
     * Typed column handles that getPrimaryConditionClause uses for its conditions; values are the
     * ids of the referenced objects.
     */
    public static final Property<String> category_id;
    public static final Property<String> audiobook_id;
    public static final IProperty[] ALL_COLUMN_PROPERTIES;

    static {
        category_id = new Property<>(Audiobook_Category.class, "category_id");
        audiobook_id = new Property<>(Audiobook_Category.class, "audiobook_id");
        // Array order mirrors the INSERT column order, category_id then audiobook_id.
        IProperty[] allColumnPropertiesArray = new IProperty[] {category_id ,audiobook_id};
        ALL_COLUMN_PROPERTIES = allColumnPropertiesArray;
    }

    public Audiobook_Category_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getCompiledStatementQuery() {
        // With start 0, bindToInsertStatement puts the category id at index 1 and the audiobook id
        // at index 2.
        return "INSERT INTO `Audiobook_Category`(`category_id`,`audiobook_id`) VALUES (?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // Table names for Category and Audiobook are resolved through FlowManager at call time. NO
        // ACTION on both keys means deleting a category or audiobook leaves these link rows in
        // place.
        String creationQuery = "CREATE TABLE IF NOT EXISTS `Audiobook_Category`(`category_id` TEXT, `audiobook_id` TEXT, PRIMARY KEY(`category_id`, `audiobook_id`), FOREIGN KEY(`category_id`) REFERENCES " + FlowManager.getTableName(Category.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`audiobook_id`) REFERENCES " + FlowManager.getTableName(Audiobook.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
        return creationQuery;
    }

    @Override
    public final String getDeleteStatementQuery() {
        // bindToDeleteStatement fills these two placeholders in the same order.
        return "DELETE FROM `Audiobook_Category` WHERE `category_id`=? AND `audiobook_id`=?";
    }

    @Override
    public final Class<Audiobook_Category> getModelClass() {
        return Audiobook_Category.class;
    }

    @Override
    public final Property getProperty(String columnName) {
        // Quoting first lets callers pass category_id or `category_id` alike; names other than the
        // two columns raise IllegalArgumentException.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        if(!columnName.equals("`category_id`")) {
            if(!columnName.equals("`audiobook_id`")) {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table\'s column");
            }

            return Audiobook_Category_Table.audiobook_id;
        }

        return Audiobook_Category_Table.category_id;
    }

    @Override
    public final String getTableName() {
        return "`Audiobook_Category`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // SET and WHERE both read the current model fields, so this can only rewrite a row under
        // its existing pair, never change which category or audiobook it links.
        return "UPDATE `Audiobook_Category` SET `category_id`=?,`audiobook_id`=? WHERE `category_id`=? AND `audiobook_id`=?";
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Audiobook_Category model) {
        // Fixed indices 1 and 2 follow the WHERE order of getDeleteStatementQuery; a missing
        // reference binds NULL.
        HalBaseModel reference = model.category;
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
    public final void bindToInsertStatement(DatabaseStatement statement, Audiobook_Category model, int start) {
        // start offsets both positions, for example start 0 yields indices 1 and 2 as listed in
        // getCompiledStatementQuery.
        HalBaseModel reference = model.category;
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
    public final void bindToInsertValues(ContentValues values, Audiobook_Category model) {
        // Missing references are written as explicit nulls under the backticked column keys.
        HalBaseModel reference = model.category;
        if(reference != null) {
            values.put("`category_id`", reference.getId());
        }
        else {
            values.putNull("`category_id`");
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
    public final void bindToUpdateStatement(DatabaseStatement statement, Audiobook_Category model) {
        // Indices 1 and 2 belong to the SET list; 3 and 4 below belong to the WHERE clause.
        HalBaseModel reference = model.category;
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
        HalBaseModel keyReference = model.category;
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
    public final boolean exists(Audiobook_Category model, DatabaseWrapper wrapper) {
        // Reports whether a row with both ids from getPrimaryConditionClause is already stored.
        return SQLite.selectCountOf().from(Audiobook_Category.class).where(this.getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Audiobook_Category model) {
        // Each column gets an equality test on the referenced id, or IS NULL when the reference is
        // null, and the two tests are joined with AND.
        OperatorGroup clause = OperatorGroup.clause();
        HalBaseModel reference = model.category;
        if(reference != null) {
            clause.and(Audiobook_Category_Table.category_id.eq(reference.getId()));
        }
        else {
            clause.and(Audiobook_Category_Table.category_id.is(null));
        }

        reference = model.audiobook;
        if(reference != null) {
            clause.and(Audiobook_Category_Table.audiobook_id.eq(reference.getId()));
        }
        else {
            clause.and(Audiobook_Category_Table.audiobook_id.is(null));
        }

        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Audiobook_Category model) {
        // Index -1 means the projection omits the column; that case and a stored NULL both clear
        // the field.
        int index = cursor.getColumnIndex("category_id");
        if(index == -1 || (cursor.isNull(index))) {
            model.category = null;
        }
        else {
            // A separate single-row select per non-null id fetches the full Category or Audiobook,
            // so each loaded row may cost two extra queries.
            model.category = SQLite.select().from(Category.class).where().and(Category_Table.id.eq(cursor.getString(index))).querySingle();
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
    public final Audiobook_Category newInstance() {
        return new Audiobook_Category();
    }
}
