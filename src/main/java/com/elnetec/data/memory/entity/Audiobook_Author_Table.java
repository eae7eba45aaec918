/*
 * Maps Audiobook_Author link objects to a two-column table that pairs an author id with an
 * audiobook id. The pair is the composite primary key, and each column is a foreign key to the id
 * column of the Author or Audiobook table. Every write path reads the id from the model's author
 * and audiobook references and binds SQL NULL when a reference is null. Reads go the other way,
 * turning each stored id back into a full object through a separate query. The order author_id
 * then audiobook_id is shared by the property array, the SQL strings and all bind positions, so
 * they must change together.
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

public final class Audiobook_Author_Table extends ModelAdapter<Audiobook_Author> {
    /**
     * Column handles that getPrimaryConditionClause uses to build typed conditions; each column
     * holds the referenced object's id as a string, not the object.
     */
    public static final Property<String> author_id;
    public static final Property<String> audiobook_id;
    public static final IProperty[] ALL_COLUMN_PROPERTIES;

    static {
        author_id = new Property<>(Audiobook_Author.class, "author_id");
        audiobook_id = new Property<>(Audiobook_Author.class, "audiobook_id");
        // Order matches the INSERT column list, author_id first.
        IProperty[] allColumnPropertiesArray = new IProperty[] {author_id ,audiobook_id};
        ALL_COLUMN_PROPERTIES = allColumnPropertiesArray;
    }

    public Audiobook_Author_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getCompiledStatementQuery() {
        // bindToInsertStatement fills these placeholders: with start 0, the author id goes to
        // index 1 and the audiobook id to index 2.
        return "INSERT INTO `Audiobook_Author`(`author_id`,`audiobook_id`) VALUES (?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // The referenced table names come from FlowManager each time this string is built rather
        // than being fixed text. NO ACTION means removing an author or audiobook does not cascade
        // to its link rows here.
        String creationQuery = "CREATE TABLE IF NOT EXISTS `Audiobook_Author`(`author_id` TEXT, `audiobook_id` TEXT, PRIMARY KEY(`author_id`, `audiobook_id`), FOREIGN KEY(`author_id`) REFERENCES " + FlowManager.getTableName(Author.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`audiobook_id`) REFERENCES " + FlowManager.getTableName(Audiobook.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
        return creationQuery;
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Audiobook_Author` WHERE `author_id`=? AND `audiobook_id`=?";
    }

    @Override
    public final Class<Audiobook_Author> getModelClass() {
        return Audiobook_Author.class;
    }

    @Override
    public final Property getProperty(String columnName) {
        // Normalises the name to its backticked form, so both author_id and `author_id` resolve to
        // the same property; any other name throws.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        if(!columnName.equals("`audiobook_id`")) {
            if(!columnName.equals("`author_id`")) {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table\'s column");
            }

            return Audiobook_Author_Table.author_id;
        }

        return Audiobook_Author_Table.audiobook_id;
    }

    @Override
    public final String getTableName() {
        return "`Audiobook_Author`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // bindToUpdateStatement fills SET and WHERE from the same two model fields, so an update
        // cannot move a row to a different pair. Changing the author before updating makes the
        // WHERE look for the new pair.
        return "UPDATE `Audiobook_Author` SET `author_id`=?,`audiobook_id`=? WHERE `author_id`=? AND `audiobook_id`=?";
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Audiobook_Author model) {
        // Uses fixed indices 1 and 2 with no start offset, matching the WHERE order of
        // getDeleteStatementQuery.
        HalBaseModel reference = model.author;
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
    public final void bindToInsertStatement(DatabaseStatement statement, Audiobook_Author model, int start) {
        // start shifts both indices so the pair can follow other bound values; with start 0 they
        // are 1 and 2.
        HalBaseModel reference = model.author;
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
    public final void bindToInsertValues(ContentValues values, Audiobook_Author model) {
        // Keys are the backticked column names; a null reference stores an explicit null rather
        // than leaving the key out.
        HalBaseModel reference = model.author;
        if(reference != null) {
            values.put("`author_id`", reference.getId());
        }
        else {
            values.putNull("`author_id`");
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
    public final void bindToUpdateStatement(DatabaseStatement statement, Audiobook_Author model) {
        HalBaseModel reference = model.author;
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
        HalBaseModel keyReference = model.author;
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
    public final boolean exists(Audiobook_Author model, DatabaseWrapper wrapper) {
        // Counts rows matching both ids from getPrimaryConditionClause and reports whether any are
        // stored.
        return SQLite.selectCountOf().from(Audiobook_Author.class).where(this.getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Audiobook_Author model) {
        // A null reference adds an IS NULL test instead of an equality, so a model with no author
        // matches rows whose author_id is NULL.
        OperatorGroup clause = OperatorGroup.clause();
        HalBaseModel reference = model.author;
        if(reference != null) {
            clause.and(Audiobook_Author_Table.author_id.eq(reference.getId()));
        }
        else {
            clause.and(Audiobook_Author_Table.author_id.is(null));
        }

        reference = model.audiobook;
        if(reference != null) {
            clause.and(Audiobook_Author_Table.audiobook_id.eq(reference.getId()));
        }
        else {
            clause.and(Audiobook_Author_Table.audiobook_id.is(null));
        }

        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Audiobook_Author model) {
        // getColumnIndex gives -1 when the cursor's projection lacks the column, which is handled
        // like a stored NULL and clears the field.
        int index = cursor.getColumnIndex("author_id");
        if(index == -1 || (cursor.isNull(index))) {
            model.author = null;
        }
        else {
            // Each non-null id runs its own single-row select on the referenced table, so loading
            // n link rows can issue up to 2n extra queries.
            model.author = SQLite.select().from(Author.class).where().and(Author_Table.id.eq(cursor.getString(index))).querySingle();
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
    public final Audiobook_Author newInstance() {
        return new Audiobook_Author();
    }
}
