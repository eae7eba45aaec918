/*
 * Maps `Categories` objects to the `Categories` table, whose two columns are linkSelf (the primary
 * key and cache key) and count. Each write also cascades to the model's `Category` items through
 * the Category model adapter: insert, save and update first write the parent row and then the
 * items. Delete removes the parent row, deletes the items and clears the model's items reference.
 * Caching is on, so loads and writes put the model into the model cache under its linkSelf, and
 * deletes take it out before touching the database. Statement parameters are bound in the column
 * order of the SQL strings near the end.
 */
package com.elnetec.data.memory.entity;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.queriable.ListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleModelLoader;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;


import com.raizlabs.android.dbflow.sql.saveable.ListModelSaver;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

public final class Categories_Table extends ModelAdapter<Categories> {


  public static final Property<String> linkSelf = new Property<>(Categories.class, "linkSelf");

  public static final Property<Integer> count = new Property<>(Categories.class, "count");

  /**
   * Column order here matches the CREATE, INSERT and UPDATE statements.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{linkSelf, count};



  public Categories_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  /**
   * Enables the cache calls made by load and the write methods below.
   */
  @Override
  public final boolean cachingEnabled() {
    return true;
  }

  @Override
  public final String getTableName() {
    return "`Categories`";
  }

  @Override
  protected ListModelSaver<Categories> createListModelSaver() {
    return new ListModelSaver<>(getModelSaver());
  }

  @Override
  public final ListModelLoader createListModelLoader() {
    return new ListModelLoader<>(getModelClass());
  }

  @Override
  public final SingleModelLoader createSingleModelLoader() {
    return new SingleModelLoader<>(getModelClass());
  }

  @Override
  public final Class<Categories> getModelClass() {
    return Categories.class;
  }

  @Override
  public final boolean exists(Categories categories, DatabaseWrapper wrapper) {
    // COUNT query over the linkSelf clause; true when a row with this linkSelf is present.
    return SQLite.selectCountOf().from(Categories.class).where(getPrimaryConditionClause(categories)).hasData(wrapper);
  }

  @Override
  public final Object getCachingColumnValueFromModel(Categories categories) {
    return categories.getLinkSelf();
  }

  @Override
  public final Object getCachingColumnValueFromCursor(FlowCursor cursor) {
    // Reads linkSelf as the cache key for a cursor row, matching getCachingColumnValueFromModel.
    return cursor.getString(cursor.getColumnIndex("linkSelf"));
  }

  @Override
  public final Object getCachingId(Categories categories) {
    return getCachingColumnValueFromModel(categories);
  }

  @Override
  public final String[] createCachingColumns() {
    // Only linkSelf is a caching column, the same column as the primary key.
    return new String[]{"`linkSelf`"};
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Categories categories) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(linkSelf.eq(categories.getLinkSelf()));
    return clause;
  }

  @Override
  public final void load(Categories categories, DatabaseWrapper wrapper) {
    super.load(categories, wrapper);
    getModelCache().addModel(getCachingId(categories), categories);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Categories model) {
    // linkSelf defaults to "" when missing or null; count uses the one-argument form with no
    // explicit default.
    model.setLinkSelf(cursor.getStringOrDefault("linkSelf", ""));
    model.setCount(cursor.getIntOrDefault("count"));
    // Called only for its side effects; the result is discarded.
    model.getItems();
  }

  @Override
  public final boolean delete(Categories model) {
    // The cache entry is removed before the parent row is deleted, so it is gone even if the
    // delete fails.
    getModelCache().removeModel(getCachingId(model));
    boolean successful = super.delete(model);
    // Child items are deleted only after the parent row, and only when the list is non-null; the
    // list reference is cleared in every case afterwards.
    if (model.getItems() != null) {
      FlowManager.getModelAdapter(Category.class).deleteAll(model.getItems());
    }
    model.setItems(null);
    return successful;
  }

  @Override
  public final boolean delete(Categories model, DatabaseWrapper wrapper) {
    getModelCache().removeModel(getCachingId(model));
    boolean successful = super.delete(model, wrapper);
    if (model.getItems() != null) {
      // The same wrapper is passed on, so the items are deleted through the same database
      // connection as the parent.
      FlowManager.getModelAdapter(Category.class).deleteAll(model.getItems(), wrapper);
    }
    model.setItems(null);
    return successful;
  }

  @Override
  public final long insert(Categories model) {
    // The parent is inserted and cached before its items, and the parent's row id is returned
    // whatever happens to the items.
    long rowId = super.insert(model);
    getModelCache().addModel(getCachingId(model), model);
    if (model.getItems() != null) {
      FlowManager.getModelAdapter(Category.class).insertAll(model.getItems());
    }
    return rowId;
  }

  @Override
  public final long insert(Categories model, DatabaseWrapper wrapper) {
    long rowId = super.insert(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    if (model.getItems() != null) {
      FlowManager.getModelAdapter(Category.class).insertAll(model.getItems(), wrapper);
    }
    return rowId;
  }

  @Override
  public final boolean save(Categories model) {
    // A save of the parent is followed by saveAll on a non-null item list, so each item is saved
    // in turn.
    boolean rows = super.save(model);
    getModelCache().addModel(getCachingId(model), model);
    if (model.getItems() != null) {
      FlowManager.getModelAdapter(Category.class).saveAll(model.getItems());
    }
    return rows;
  }

  @Override
  public final boolean save(Categories model, DatabaseWrapper wrapper) {
    boolean rows = super.save(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    if (model.getItems() != null) {
      FlowManager.getModelAdapter(Category.class).saveAll(model.getItems(), wrapper);
    }
    return rows;
  }

  @Override
  public final boolean update(Categories model) {
    // Only the items already in the list are updated; items absent from the list are not touched.
    boolean rows = super.update(model);
    getModelCache().addModel(getCachingId(model), model);
    if (model.getItems() != null) {
      FlowManager.getModelAdapter(Category.class).updateAll(model.getItems());
    }
    return rows;
  }

  @Override
  public final boolean update(Categories model, DatabaseWrapper wrapper) {
    boolean rows = super.update(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    if (model.getItems() != null) {
      FlowManager.getModelAdapter(Category.class).updateAll(model.getItems(), wrapper);
    }
    return rows;
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Categories model, int start) {
    if (model.getLinkSelf() != null) {
      statement.bindString(start + 1, model.getLinkSelf());
    } else {
      statement.bindString(start + 1, "");
    }
    // count is bound as a long taken straight from getCount.
    statement.bindLong(start + 2, model.getCount());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Categories model) {
    // Same rules as the insert statement: "" for a null linkSelf, count stored as-is.
    values.put("`linkSelf`", model.getLinkSelf() != null ? model.getLinkSelf() : "");
    values.put("`count`", model.getCount());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Categories model) {
    // Parameters 1 and 2 follow the SET list; parameter 3 is the WHERE match, bound with the same
    // "" rule so the right row is found.
    if (model.getLinkSelf() != null) {
      statement.bindString(1, model.getLinkSelf());
    } else {
      statement.bindString(1, "");
    }
    statement.bindLong(2, model.getCount());
    if (model.getLinkSelf() != null) {
      statement.bindString(3, model.getLinkSelf());
    } else {
      statement.bindString(3, "");
    }
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Categories model) {
    // Single parameter for DELETE ... WHERE `linkSelf`=?, with null sent as "".
    if (model.getLinkSelf() != null) {
      statement.bindString(1, model.getLinkSelf());
    } else {
      statement.bindString(1, "");
    }
  }

  @Override
  public final Categories newInstance() {
    return new Categories();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Accepts quoted or unquoted names, so "count" and "`count`" both return count; unknown names
    // throw IllegalArgumentException.
    String name = QueryBuilder.quoteIfNeeded(columnName);
    switch (name) {
      case "`linkSelf`": {
        return linkSelf;
      }
      case "`count`": {
        return count;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getCreationQuery() {
    // linkSelf is the primary key, which matches the linkSelf-only condition clause and caching
    // column.
    return "CREATE TABLE IF NOT EXISTS `Categories`(`linkSelf` TEXT, `count` INTEGER, PRIMARY KEY(`linkSelf`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Categories`(`linkSelf`,`count`) VALUES (?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Three placeholders: two SET values and the WHERE key, matching bindToUpdateStatement.
    return "UPDATE `Categories` SET `linkSelf`=?,`count`=? WHERE `linkSelf`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Categories` WHERE `linkSelf`=?";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }
}
