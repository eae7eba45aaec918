package com.elnetec.data.memory.entity;

import android.content.ContentValues;

import cd.i_2;
import cd.j_2;

import com.elnetec.data.memory.entity.converters.StringArrayConverter;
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

/**
 * Table adapter for {@link RecentSearch}; rows are cached by their query.
 */
public final class RecentSearch_Table extends ModelAdapter<RecentSearch> {
  /**
   * Property for the primary-key column; it also keys the model cache, as createCachingColumns
   * shows.
   */
  public static final b_2<String> query = new b_2<>(RecentSearch.class, "query");

  /**
   * The String array is stored as TEXT through StringArrayConverter, so it is one opaque string in
   * SQL and can't be matched per element.
   */
  public static final c_2<String, String[]> image_urls = new c_2(RecentSearch.class, "image_urls", true,
      new c_2.a_2() {
        @Override
        public h_2 getTypeConverter(Class<?> typeConverterClass) {
          // The converter comes from the adapter instance, the same object that binds statements,
          // so queries and writes encode values the same way.
          return ((RecentSearch_Table)FlowManager.g(typeConverterClass)).stringArrayConverter;
        }
      });

  /**
   * A Date is stored as INTEGER through the date converter held by the database holder.
   */
  public static final c_2<Long, Date> createdAt = new c_2(RecentSearch.class, "createdAt", true,
      new c_2.a_2() {
        @Override
        public h_2 getTypeConverter(Class<?> typeConverterClass) {
          return ((RecentSearch_Table)FlowManager.g(typeConverterClass)).dateConverter;
        }
      });

  /**
   * Keep this order the same as the column order in getCreationQuery and the INSERT statement.
   */
  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{query,image_urls,createdAt};

  private final StringArrayConverter stringArrayConverter = new StringArrayConverter();

  private final rc.f_2 dateConverter;

  public RecentSearch_Table(DatabaseHolder holder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The date converter is shared through the holder rather than created here, so every table
    // encodes dates the same way.
    dateConverter = (rc.f_2)holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<RecentSearch> getModelClass() {
    return RecentSearch.class;
  }

  @Override
  public final String getTableName() {
    return "`RecentSearch`";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `RecentSearch`(`query` TEXT, `image_urls` TEXT, `createdAt` INTEGER, PRIMARY KEY(`query`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `RecentSearch` WHERE `query`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `RecentSearch` SET `query`=?,`image_urls`=?,`createdAt`=? WHERE `query`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `RecentSearch`(`query`,`image_urls`,`createdAt`) VALUES (?,?,?)";
  }

  @Override
  public final boolean cachingEnabled() {
    return true;
  }

  @Override
  public final String[] createCachingColumns() {
    // The cache key column must be the primary key, so each cache entry stands for exactly one
    // row.
    return new String[]{"`query`"};
  }

  @Override
  public final b_2 getProperty(String columnName) {
    columnName = vc.c_2.o(columnName);
    switch (columnName) {
      case "`query`": {
        return query;
      }
      case "`image_urls`": {
        return image_urls;
      }
      case "`createdAt`": {
        return createdAt;
      }
      default:
        // Only the three backquoted column names match; any other name throws instead of returning
        // null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final Object getCachingColumnValueFromCursor(j_2 cursor) {
    return cursor.getString(cursor.getColumnIndex("query"));
  }

  @Override
  public final Object getCachingColumnValueFromModel(RecentSearch model) {
    return model.getQuery();
  }

  @Override
  public final Object getCachingId(RecentSearch model) {
    // Uses the same value as getCachingColumnValueFromModel, so ids from models and from cursors
    // agree.
    return getCachingColumnValueFromModel(model);
  }

  @Override
  public final void bindToInsertStatement(cd.g_2 statement, RecentSearch model,
      int start) {
    // A null query is bound as an empty string, so every null-query model writes the same key.
    if (model.getQuery() != null) {
      statement.i(1 + start, model.getQuery());
    } else {
      statement.i(1 + start, "");
    }
    // Positions are start+1 to start+3, in the column order of the INSERT statement.
    statement.q(2 + start, model.getImageUrls() != null ? stringArrayConverter.getDBValue(model.getImageUrls()) : null);
    statement.o(3 + start, model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
  }

  @Override
  public final void bindToUpdateStatement(cd.g_2 statement, RecentSearch model) {
    if (model.getQuery() != null) {
      statement.i(1, model.getQuery());
    } else {
      statement.i(1, "");
    }
    statement.q(2, model.getImageUrls() != null ? stringArrayConverter.getDBValue(model.getImageUrls()) : null);
    statement.o(3, model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
    // The fourth placeholder is the WHERE key. It takes the model's current query, so this
    // statement rewrites the other columns of that row.
    if (model.getQuery() != null) {
      statement.i(4, model.getQuery());
    } else {
      statement.i(4, "");
    }
  }

  @Override
  protected ad.a_2<RecentSearch> createListModelSaver() {
    return new ad.a_2<>(getModelSaver());
  }

  @Override
  public final boolean exists(RecentSearch model, i_2 wrapper) {
    return o_2.b().b(RecentSearch.class).s(getPrimaryConditionClause(model)).h(wrapper);
  }

  @Override
  public final void bindToDeleteStatement(cd.g_2 statement, RecentSearch model) {
    if (model.getQuery() != null) {
      statement.i(1, model.getQuery());
    } else {
      statement.i(1, "");
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, RecentSearch model) {
    values.put("`query`", model.getQuery() != null ? model.getQuery() : "");
    values.put("`image_urls`", model.getImageUrls() != null ? stringArrayConverter.getDBValue(model.getImageUrls()) : null);
    values.put("`createdAt`", model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
  }

  @Override
  public final m_2 getPrimaryConditionClause(RecentSearch model) {
    m_2 clause = m_2.q();
    clause.o(query.b(model.getQuery()));
    return clause;
  }

  @Override
  public final void load(RecentSearch model, i_2 wrapper) {
    super.load(model, wrapper);
    // Every loaded model is put in the cache under its query, replacing any earlier entry with
    // that key.
    getModelCache().a(getCachingId(model), model);
  }

  @Override
  public final void loadFromCursor(j_2 cursor, RecentSearch model) {
    // falls back to an empty string when the column is absent or null
    model.setQuery(cursor.h0("query", ""));
    final int index_image_urls = cursor.getColumnIndex("image_urls");
    // A missing or NULL column leaves the field untouched, so a reused model keeps its earlier
    // value.
    if (index_image_urls != -1 && !cursor.isNull(index_image_urls)) {
      model.setImageUrls(stringArrayConverter.getModelValue(cursor.getString(index_image_urls)));
    }
    final int index_createdAt = cursor.getColumnIndex("createdAt");
    if (index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
      model.setCreatedAt(dateConverter.getModelValue(cursor.getLong(index_createdAt)));
    }
  }

  @Override
  public final RecentSearch newInstance() {
    return new RecentSearch();
  }

  @Override
  public final boolean delete(RecentSearch model) {
    // The entry is evicted before the row is deleted, so a lookup never returns a model that was
    // already removed.
    getModelCache().d(getCachingId(model));
    return super.delete(model);
  }

  @Override
  public final long insert(RecentSearch model) {
    // The cache is written after the database call whatever the result, so it holds this model
    // instance even when the write reports failure.
    long result = super.insert(model);
    getModelCache().a(getCachingId(model), model);
    return result;
  }

  @Override
  public final boolean save(RecentSearch model) {
    boolean result = super.save(model);
    getModelCache().a(getCachingId(model), model);
    return result;
  }

  @Override
  public final boolean update(RecentSearch model) {
    boolean result = super.update(model);
    getModelCache().a(getCachingId(model), model);
    return result;
  }

  @Override
  public final boolean delete(RecentSearch model, i_2 wrapper) {
    getModelCache().d(getCachingId(model));
    return super.delete(model, wrapper);
  }

  @Override
  public final long insert(RecentSearch model, i_2 wrapper) {
    long result = super.insert(model, wrapper);
    getModelCache().a(getCachingId(model), model);
    return result;
  }

  @Override
  public final boolean save(RecentSearch model, i_2 wrapper) {
    boolean result = super.save(model, wrapper);
    getModelCache().a(getCachingId(model), model);
    return result;
  }

  @Override
  public final boolean update(RecentSearch model, i_2 wrapper) {
    boolean result = super.update(model, wrapper);
    getModelCache().a(getCachingId(model), model);
    return result;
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
}
