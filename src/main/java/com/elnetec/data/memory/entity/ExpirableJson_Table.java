/*
 * Maps ExpirableJson objects to a SQLite table for DBFlow, with a text primary key, a nullable
 * integer expiry in milliseconds and a text JSON body. The static Property fields name the columns
 * for queries. The fixed SQL strings give the create, insert, update and delete statements, and
 * the bind methods fill those statements' placeholders in the same column order. Rows come back
 * through loadFromCursor. Each insert, save, update and load override adds the model to a cache
 * keyed by its key column, and each delete override removes it first.
 */
package com.elnetec.data.memory.entity;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import com.raizlabs.android.dbflow.sql.queriable.SingleKeyCacheableListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.ListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleKeyCacheableModelLoader;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.saveable.ListModelSaver;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

public final class ExpirableJson_Table extends ModelAdapter<ExpirableJson> {
  public static final Property<String> key = new Property<String>(ExpirableJson.class, "key");

  public static final Property<Long> expireAtInMs = new Property<Long>(ExpirableJson.class, "expireAtInMs");

  public static final Property<String> json = new Property<String>(ExpirableJson.class, "json");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{key,expireAtInMs,json};

  public ExpirableJson_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting normalises the name, so the cases compare against backtick-quoted names. A name
    // matching none of the three columns throws instead of returning null.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch(columnName) {
      case "`key`": {
        return key;
      }
      case "`expireAtInMs`": {
        return expireAtInMs;
      }
      case "`json`": {
        return json;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getTableName() {
    return "`ExpirableJson`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getCreationQuery() {
    // The primary key on `key` makes it the single identity of a row. The update and delete WHERE
    // clauses, exists and the model cache all rely on it.
    return "CREATE TABLE IF NOT EXISTS `ExpirableJson`(`key` TEXT, `expireAtInMs` INTEGER, `json` TEXT, PRIMARY KEY(`key`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ExpirableJson`(`key`,`expireAtInMs`,`json`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The SET list and the WHERE clause each use a key placeholder, so four values are bound.
    // bindToUpdateStatement fills both with the same model key, so this statement cannot move a
    // row to a new key.
    return "UPDATE `ExpirableJson` SET `key`=?,`expireAtInMs`=?,`json`=? WHERE `key`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ExpirableJson` WHERE `key`=?";
  }

  @Override
  public final Class<ExpirableJson> getModelClass() {
    return ExpirableJson.class;
  }

  @Override
  public final boolean cachingEnabled() {
    return true;
  }

  @Override
  public final Object getCachingColumnValueFromCursor(FlowCursor cursor) {
    // Reads the bare column name, without backticks. The value has to equal
    // getCachingColumnValueFromModel for the same row, or the cacheable loaders would not find the
    // cached instance.
    return cursor.getString(cursor.getColumnIndex("key"));
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ExpirableJson model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(key.eq(model.getKey()));
    return clause;
  }

  @Override
  public final String[] createCachingColumns() {
    return new String[] {
        "`key`"
        };
  }

  @Override
  public final Object getCachingColumnValueFromModel(ExpirableJson model) {
    return model.getKey();
  }

  @Override
  public final ExpirableJson newInstance() {
    return new ExpirableJson();
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ExpirableJson model,
      int start) {
    // A null key is bound as the empty string, not SQL NULL. Any number of models with a null key
    // therefore all address the one row whose key is ''.
    if (model.getKey() != null) {
      statement.bindString(1 + start, model.getKey());
    } else {
      statement.bindString(1 + start, "");
    }
    // The expiry may be null, and bindNumberOrNull then stores SQL NULL. Unlike key and json, it
    // is not replaced by a default.
    statement.bindNumberOrNull(2 + start, model.getExpireAtInMs());
    if (model.getJson() != null) {
      statement.bindString(3 + start, model.getJson());
    } else {
      statement.bindString(3 + start, "");
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ExpirableJson model) {
    if (model.getKey() != null) {
      values.put("`key`", model.getKey());
    } else {
      values.put("`key`", "");
    }

    // A null Long here also stores NULL in the column.
    values.put("`expireAtInMs`", model.getExpireAtInMs());

    if (model.getJson() != null) {
      values.put("`json`", model.getJson());
    } else {
      values.put("`json`", "");
    }
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ExpirableJson model) {
    // Positions 1 to 3 match the SET order of getUpdateStatementQuery.
    if (model.getKey() != null) {
      statement.bindString(1, model.getKey());
    } else {
      statement.bindString(1, "");
    }
    statement.bindNumberOrNull(2, model.getExpireAtInMs());
    if (model.getJson() != null) {
      statement.bindString(3, model.getJson());
    } else {
      statement.bindString(3, "");
    }
    // Position 4 is the WHERE key. It gets the same null-to-'' substitution as position 1, so an
    // update of a null-key model targets the '' row.
    if (model.getKey() != null) {
      statement.bindString(4, model.getKey());
    } else {
      statement.bindString(4, "");
    }
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ExpirableJson model) {
    // The key is substituted the same way as on insert, so deleting a null-key model removes the
    // '' row.
    if (model.getKey() != null) {
      statement.bindString(1, model.getKey());
    } else {
      statement.bindString(1, "");
    }
  }

  @Override
  protected ListModelSaver<ExpirableJson> createListModelSaver() {
    return new ListModelSaver<ExpirableJson>(getModelSaver());
  }

  @Override
  public final SingleKeyCacheableListModelLoader createListModelLoader() {
    return new SingleKeyCacheableListModelLoader<>(getModelClass());
  }

  @Override
  public final SingleKeyCacheableModelLoader createSingleModelLoader() {
    return new SingleKeyCacheableModelLoader<>(getModelClass());
  }

  @Override
  public final boolean exists(ExpirableJson model, DatabaseWrapper wrapper) {
    // Matches on the primary key clause alone, so a row with the same key but different expiry or
    // JSON still counts as existing.
    return SQLite.selectCountOf().from(ExpirableJson.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ExpirableJson model) {
    // A missing or NULL key or json loads as '', the same value written for null on insert. A
    // missing or NULL expiry loads as null.
    model.setKey(cursor.getStringOrDefault("key", ""));
    model.setExpireAtInMs(cursor.getLongOrDefault("expireAtInMs", null));
    model.setJson(cursor.getStringOrDefault("json", ""));
  }

  @Override
  public final Object getCachingId(ExpirableJson model) {
    return getCachingColumnValueFromModel(model);
  }

  @Override
  public final boolean delete(ExpirableJson model) {
    // The cache entry is dropped before the database delete runs, so the cache no longer holds the
    // model even if the delete fails or throws.
    getModelCache().removeModel(getCachingId(model));
    return super.delete(model);
  }

  @Override
  public final long insert(ExpirableJson model) {
    // The model is cached after the insert returns, whatever the returned value. The cached entry
    // is the caller's own instance.
    long result = super.insert(model);
    getModelCache().addModel(getCachingId(model), model);
    return result;
  }

  @Override
  public final boolean save(ExpirableJson model) {
    boolean result = super.save(model);
    getModelCache().addModel(getCachingId(model), model);
    return result;
  }

  @Override
  public final boolean update(ExpirableJson model) {
    boolean result = super.update(model);
    getModelCache().addModel(getCachingId(model), model);
    return result;
  }

  /**
   * The wrapper overloads keep the same cache steps, in the same order, as the overloads without a
   * wrapper.
   */
  @Override
  public final boolean delete(ExpirableJson model, DatabaseWrapper wrapper) {
    getModelCache().removeModel(getCachingId(model));
    return super.delete(model, wrapper);
  }

  @Override
  public final long insert(ExpirableJson model, DatabaseWrapper wrapper) {
    long result = super.insert(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return result;
  }

  @Override
  public final boolean save(ExpirableJson model, DatabaseWrapper wrapper) {
    boolean result = super.save(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return result;
  }

  @Override
  public final boolean update(ExpirableJson model, DatabaseWrapper wrapper) {
    boolean result = super.update(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return result;
  }

  @Override
  public final void load(ExpirableJson model, DatabaseWrapper wrapper) {
    // The model's fields are refreshed from the database first, and that same instance is then
    // cached under its key.
    super.load(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
  }
}
