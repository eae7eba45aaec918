package com.elnetec.data.memory.entity;

import android.content.ContentValues;

import cd.i_2;
import cd.j_2;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import wc.m_2;
import wc.o_2;

import xc.a_2;
import xc.b_2;

import zc.c_2;
import zc.f_2;
import zc.g_2;
import zc.h_2;

/**
 * Adapter for the ExpirableJson table, keyed by `key`. Every write path binds a null key or null
 * json as an empty string, so a null key and an empty key address the same row.
 */
public final class ExpirableJson_Table extends ModelAdapter<ExpirableJson> {
  public static final b_2<String> key = new b_2<String>(ExpirableJson.class, "key");

  public static final b_2<Long> expireAtInMs = new b_2<Long>(ExpirableJson.class, "expireAtInMs");

  public static final b_2<String> json = new b_2<String>(ExpirableJson.class, "json");

  /**
   * This order matches the column order in the creation, insert and update queries. Keep all of
   * them aligned when adding a column.
   */
  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{key,expireAtInMs,json};

  public ExpirableJson_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final b_2 getProperty(String columnName) {
    // The cases below compare against backtick-quoted names. Any name that does not end up in that
    // form throws.
    columnName = vc.c_2.o(columnName);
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
  public final a_2[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `ExpirableJson`(`key` TEXT, `expireAtInMs` INTEGER, `json` TEXT, PRIMARY KEY(`key`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ExpirableJson`(`key`,`expireAtInMs`,`json`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The key is bound twice, in SET and in the WHERE clause, both from the same model. An update
    // therefore never moves a row to a new key.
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
  public final Object getCachingColumnValueFromCursor(j_2 cursor) {
    // Looks up the unquoted column name, unlike the quoted names used in the queries.
    return cursor.getString(cursor.getColumnIndex("key"));
  }

  @Override
  public final m_2 getPrimaryConditionClause(ExpirableJson model) {
    m_2 clause = m_2.q();
    clause.o(key.b(model.getKey()));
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
    // The caching id is the raw getter value. For a null key it is null, even though the stored
    // row key is "".
    return model.getKey();
  }

  @Override
  public final ExpirableJson newInstance() {
    return new ExpirableJson();
  }

  /**
   * Positions run from 1+start to 3+start in the insert query's column order. With start 0 they
   * are 1, 2 and 3.
   */
  @Override
  public final void bindToInsertStatement(cd.g_2 statement, ExpirableJson model,
      int start) {
    if (model.getKey() != null) {
      statement.i(1 + start, model.getKey());
    } else {
      statement.i(1 + start, "");
    }
    statement.o(2 + start, model.getExpireAtInMs());
    if (model.getJson() != null) {
      statement.i(3 + start, model.getJson());
    } else {
      statement.i(3 + start, "");
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ExpirableJson model) {
    if (model.getKey() != null) {
      values.put("`key`", model.getKey());
    } else {
      values.put("`key`", "");
    }

    values.put("`expireAtInMs`", model.getExpireAtInMs());

    if (model.getJson() != null) {
      values.put("`json`", model.getJson());
    } else {
      values.put("`json`", "");
    }
  }

  @Override
  public final void bindToUpdateStatement(cd.g_2 statement, ExpirableJson model) {
    if (model.getKey() != null) {
      statement.i(1, model.getKey());
    } else {
      statement.i(1, "");
    }
    statement.o(2, model.getExpireAtInMs());
    if (model.getJson() != null) {
      statement.i(3, model.getJson());
    } else {
      statement.i(3, "");
    }
    if (model.getKey() != null) {
      // The fourth placeholder is the WHERE key. It must follow the same null-to-"" rule as
      // position 1, or a null-key model would not reach its row.
      statement.i(4, model.getKey());
    } else {
      statement.i(4, "");
    }
  }

  @Override
  public final void bindToDeleteStatement(cd.g_2 statement, ExpirableJson model) {
    if (model.getKey() != null) {
      statement.i(1, model.getKey());
    } else {
      statement.i(1, "");
    }
  }

  @Override
  protected ad.a_2<ExpirableJson> createListModelSaver() {
    return new ad.a_2<ExpirableJson>(getModelSaver());
  }

  @Override
  public final c_2 createListModelLoader() {
    return new f_2<>(getModelClass());
  }

  @Override
  public final h_2 createSingleModelLoader() {
    return new g_2<>(getModelClass());
  }

  @Override
  public final boolean exists(ExpirableJson model, i_2 wrapper) {
    // The existence check reuses the primary condition clause, so it matches on the key alone.
    return o_2.b().b(ExpirableJson.class).s(getPrimaryConditionClause(model)).h(wrapper);
  }

  @Override
  public final void loadFromCursor(j_2 cursor, ExpirableJson model) {
    model.setKey(cursor.h0("key", ""));
    model.setExpireAtInMs(cursor.Z("expireAtInMs", null));
    model.setJson(cursor.h0("json", ""));
  }

  @Override
  public final Object getCachingId(ExpirableJson model) {
    return getCachingColumnValueFromModel(model);
  }

  @Override
  public final boolean delete(ExpirableJson model) {
    // The cache call comes before the database delete, so it runs even if the delete fails or
    // throws.
    getModelCache().d(getCachingId(model));
    return super.delete(model);
  }

  @Override
  public final long insert(ExpirableJson model) {
    // The cache call runs only after the database write returns. If the write throws, the cache is
    // left as it was.
    long result = super.insert(model);
    getModelCache().a(getCachingId(model), model);
    return result;
  }

  @Override
  public final boolean save(ExpirableJson model) {
    boolean result = super.save(model);
    getModelCache().a(getCachingId(model), model);
    return result;
  }

  @Override
  public final boolean update(ExpirableJson model) {
    boolean result = super.update(model);
    getModelCache().a(getCachingId(model), model);
    return result;
  }

  @Override
  public final boolean delete(ExpirableJson model, i_2 wrapper) {
    getModelCache().d(getCachingId(model));
    return super.delete(model, wrapper);
  }

  @Override
  public final long insert(ExpirableJson model, i_2 wrapper) {
    long result = super.insert(model, wrapper);
    getModelCache().a(getCachingId(model), model);
    return result;
  }

  @Override
  public final boolean save(ExpirableJson model, i_2 wrapper) {
    boolean result = super.save(model, wrapper);
    getModelCache().a(getCachingId(model), model);
    return result;
  }

  @Override
  public final boolean update(ExpirableJson model, i_2 wrapper) {
    boolean result = super.update(model, wrapper);
    getModelCache().a(getCachingId(model), model);
    return result;
  }

  @Override
  public final void load(ExpirableJson model, i_2 wrapper) {
    // Load keeps the same order: the cache call sees the model only after it has been filled.
    super.load(model, wrapper);
    getModelCache().a(getCachingId(model), model);
  }
}
