/*
 * Maps Audiobook_Product objects to a two-column SQLite join table through DBFlow, storing only
 * the id of the linked Product and Audiobook. For writes, the insert, update and delete methods
 * each take their SQL from a query getter. A matching bind method fills its placeholders, turning
 * each object reference into its id or NULL. For reads, loadFromCursor turns each stored id back
 * into a full object with a query of its own. getPrimaryConditionClause builds the two-column key
 * match that exists uses to test for a row.
 */
package com.elnetec.data.memory.entity;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;

public final class Audiobook_Product_Table extends ModelAdapter<Audiobook_Product> {

  /**
   * The column is named without backticks here, while getProperty and the SQL strings use the
   * backticked form.
   */
  public static final Property<String> product_id = new Property<String>(Audiobook_Product.class, "product_id");

  public static final Property<String> audiobook_id = new Property<String>(Audiobook_Product.class, "audiobook_id");

  /**
   * The order matches the insert query's column order, product first and audiobook second.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{product_id,audiobook_id};

  public Audiobook_Product_Table(DatabaseDefinition databaseConfig) {
    super(databaseConfig);
  }

  @Override
  public final Class<Audiobook_Product> getModelClass() {
    return Audiobook_Product.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getTableName() {
    return "`Audiobook_Product`";
  }

  @Override
  public final Audiobook_Product newInstance() {
    return new Audiobook_Product();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded adds backticks to a bare name, so both product_id and `product_id` reach the
    // first case; any other name, including a column of another table, throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`product_id`": {
        return product_id;
      }
      case "`audiobook_id`": {
        return audiobook_id;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getCreationQuery() {
    // The Product and Audiobook table names are looked up through FlowManager each time this
    // string is built, so both models must already be registered with it. The two ids together
    // form the key, so one pairing is stored at most once.
    return "CREATE TABLE IF NOT EXISTS `Audiobook_Product`(`product_id` TEXT, `audiobook_id` TEXT, PRIMARY KEY(`product_id`, `audiobook_id`), FOREIGN KEY(`product_id`) REFERENCES " + FlowManager.getTableName(Product.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`audiobook_id`) REFERENCES " + FlowManager.getTableName(Audiobook.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement,
      Audiobook_Product model, int start) {
    // Placeholders count from 1, shifted by start. With start 0 the product id fills slot 1 and
    // the audiobook id slot 2. A missing reference binds NULL, and getId is not called on it.
    if (model.product != null) {
      databaseStatement.bindStringOrNull(1 + start, model.product.getId());
    }  else {
      databaseStatement.bindNull(1 + start);
    }
    if (model.audiobook != null) {
      databaseStatement.bindStringOrNull(2 + start, model.audiobook.getId());
    }  else {
      databaseStatement.bindNull(2 + start);
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Audiobook_Product model) {
    if (model.product != null) {
      // A missing reference is put as an explicit NULL rather than left out of values.
      values.put("`product_id`", model.product.getId());
    } else {
      values.putNull("`product_id`");
    }
    if (model.audiobook != null) {
      values.put("`audiobook_id`", model.audiobook.getId());
    } else {
      values.putNull("`audiobook_id`");
    }
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement,
      Audiobook_Product model) {
    // Slots 1 and 2 fill the SET list and slots 3 and 4 the WHERE clause of
    // getUpdateStatementQuery with the same two ids. The row is found by its current key and
    // rewritten with that same key.
    if (model.product != null) {
      databaseStatement.bindStringOrNull(1, model.product.getId());
    }  else {
      databaseStatement.bindNull(1);
    }
    if (model.audiobook != null) {
      databaseStatement.bindStringOrNull(2, model.audiobook.getId());
    }  else {
      databaseStatement.bindNull(2);
    }
    if (model.product != null) {
      databaseStatement.bindStringOrNull(3, model.product.getId());
    }  else {
      databaseStatement.bindNull(3);
    }
    if (model.audiobook != null) {
      databaseStatement.bindStringOrNull(4, model.audiobook.getId());
    }  else {
      databaseStatement.bindNull(4);
    }
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement,
      Audiobook_Product model) {
    // The two ids are bound in the order the delete query's WHERE clause names the columns.
    if (model.product != null) {
      databaseStatement.bindStringOrNull(1, model.product.getId());
    }  else {
      databaseStatement.bindNull(1);
    }
    if (model.audiobook != null) {
      databaseStatement.bindStringOrNull(2, model.audiobook.getId());
    }  else {
      databaseStatement.bindNull(2);
    }
  }

  @Override
  public final boolean exists(Audiobook_Product model, DatabaseWrapper wrapper) {
    // Counts the rows that match this model's key and reports whether there are any.
    return SQLite.selectCountOf()
    .from(Audiobook_Product.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Audiobook_Product model) {
    OperatorGroup clause = OperatorGroup.clause();
    // A missing reference is matched with IS NULL rather than with equality.
    if (model.product != null) {
      clause.and(product_id.eq(model.product.getId()));
    }  else {
      clause.and(product_id.is((String) null));
    }
    if (model.audiobook != null) {
      clause.and(audiobook_id.eq(model.audiobook.getId()));
    }  else {
      clause.and(audiobook_id.is((String) null));
    }
    return clause;
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Audiobook_Product` SET `product_id`=?,`audiobook_id`=? WHERE `product_id`=? AND `audiobook_id`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Audiobook_Product`(`product_id`,`audiobook_id`) VALUES (?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Audiobook_Product` WHERE `product_id`=? AND `audiobook_id`=?";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Audiobook_Product model) {
    int columnIndex0 = cursor.getColumnIndex("product_id");
    // getColumnIndex gives -1 when the cursor lacks the column, and that case is handled like a
    // stored NULL, leaving the field null.
    if(columnIndex0 != -1 && !cursor.isNull(columnIndex0)) {
      // Each loaded row costs one more query to fetch the full Product, and querySingle gives null
      // if no Product has that id.
      model.product = SQLite.select(
      )
      .from(Product.class)
      .where()
      .and(Product_Table.id.eq(cursor.getString(columnIndex0)))
      .querySingle(
      );
    }  else {
      model.product = null;
    }
    int columnIndex1 = cursor.getColumnIndex("audiobook_id");
    if(columnIndex1 != -1 && !cursor.isNull(columnIndex1)) {
      model.audiobook = SQLite.select(
      )
      .from(Audiobook.class)
      .where()
      .and(Audiobook_Table.id.eq(cursor.getString(columnIndex1)))
      .querySingle(
      );
    }  else {
      model.audiobook = null;
    }
  }
}
