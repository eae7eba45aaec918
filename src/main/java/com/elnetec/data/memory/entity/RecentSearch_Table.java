/*
 * Stores RecentSearch objects in a SQLite table keyed by the query text, with image URLs kept as
 * one text value through StringArrayConverter and the creation date kept as an integer through
 * DateConverter. The SQL strings fix the column order, the bind methods fill their placeholders in
 * that same order, and loadFromCursor reads rows back into models. Every single-model write and
 * load also adds the model to a cache keyed by query after the database call returns, and each
 * delete removes the cache entry before it runs. Static typed properties reach the per-instance
 * converters by looking up the registered adapter through FlowManager.
 */
package com.elnetec.data.memory.entity;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import com.elnetec.data.memory.entity.converters.StringArrayConverter;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.Date;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

import com.raizlabs.android.dbflow.sql.queriable.SingleModelLoader;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.queriable.ListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleKeyCacheableListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleKeyCacheableModelLoader;
import com.raizlabs.android.dbflow.sql.saveable.ListModelSaver;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

/**
 * Table adapter for {@link RecentSearch}; rows are cached by their query.
 */
public final class RecentSearch_Table extends ModelAdapter<RecentSearch> {
  /**
   * Key column, used for the primary-key clause, the WHERE of the delete and update statements,
   * and as the cache key.
   */
  public static final Property<String> query = new Property<>(RecentSearch.class, "query");

  /**
   * A static field cannot read the instance converter directly, so the getter below fetches it
   * from the registered adapter when it is used.
   */
  public static final TypeConvertedProperty<String, String[]> image_urls = new TypeConvertedProperty(RecentSearch.class, "image_urls", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> typeConverterClass) {
          // Works only if FlowManager returns this adapter class for typeConverterClass; otherwise
          // the cast throws ClassCastException.
          return ((RecentSearch_Table)FlowManager.getInstanceAdapter(typeConverterClass)).stringArrayConverter;
        }
      });

  public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty(RecentSearch.class, "createdAt", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> typeConverterClass) {
          return ((RecentSearch_Table)FlowManager.getInstanceAdapter(typeConverterClass)).dateConverter;
        }
      });

  /**
   * Order matches the columns of the INSERT and UPDATE statements, positions 1 to 3.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{query,image_urls,createdAt};

  /**
   * Used both for binding and for cursor loading, so the text written for an array is the same
   * text that getModelValue later reads.
   */
  private final StringArrayConverter stringArrayConverter = new StringArrayConverter();

  private final DateConverter dateConverter;

  public RecentSearch_Table(DatabaseHolder holder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // Uses whatever converter the holder has registered for Date; if it is not a DateConverter,
    // the cast throws during construction.
    dateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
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
    // Query is the primary key, so each distinct query text has one row, including the empty
    // string.
    return "CREATE TABLE IF NOT EXISTS `RecentSearch`(`query` TEXT, `image_urls` TEXT, `createdAt` INTEGER, PRIMARY KEY(`query`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `RecentSearch` WHERE `query`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Positions 1 to 3 set values and position 4 selects the row; bindToUpdateStatement binds the
    // same query to 1 and 4, so an update never moves a row to another key.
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
    return new String[]{"`query`"};
  }

  @Override
  public final Property getProperty(String columnName) {
    // Bare names are quoted first, so "query" and "`query`" both map to the same property; any
    // other name throws IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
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
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final Object getCachingColumnValueFromCursor(FlowCursor cursor) {
    // Cursor column names are unquoted, hence "query" here rather than the quoted form.
    return cursor.getString(cursor.getColumnIndex("query"));
  }

  @Override
  public final Object getCachingColumnValueFromModel(RecentSearch model) {
    return model.getQuery();
  }

  @Override
  public final Object getCachingId(RecentSearch model) {
    // The query string itself is the cache id, so two models with the same query share one slot
    // and the later add replaces the earlier one.
    return getCachingColumnValueFromModel(model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, RecentSearch model,
      int start) {
    // A null query is stored as "", so every model without a query lands on the same row.
    if (model.getQuery() != null) {
      statement.bindString(1 + start, model.getQuery());
    } else {
      statement.bindString(1 + start, "");
    }
    // A null array is written as SQL NULL; otherwise the converter's text form is bound.
    statement.bindStringOrNull(2 + start, model.getImageUrls() != null ? stringArrayConverter.getDBValue(model.getImageUrls()) : null);
    // The date goes through the converter to a number, and a null date becomes SQL NULL.
    statement.bindNumberOrNull(3 + start, model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, RecentSearch model) {
    if (model.getQuery() != null) {
      statement.bindString(1, model.getQuery());
    } else {
      statement.bindString(1, "");
    }
    statement.bindStringOrNull(2, model.getImageUrls() != null ? stringArrayConverter.getDBValue(model.getImageUrls()) : null);
    statement.bindNumberOrNull(3, model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
    // Same value as position 1, selecting the row to change.
    if (model.getQuery() != null) {
      statement.bindString(4, model.getQuery());
    } else {
      statement.bindString(4, "");
    }
  }

  @Override
  protected ListModelSaver<RecentSearch> createListModelSaver() {
    // Wraps the single-model saver in the plain list saver rather than the cacheable one.
    return new ListModelSaver<>(getModelSaver());
  }

  @Override
  public final boolean exists(RecentSearch model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf().from(RecentSearch.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, RecentSearch model) {
    if (model.getQuery() != null) {
      statement.bindString(1, model.getQuery());
    } else {
      statement.bindString(1, "");
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, RecentSearch model) {
    // Same null handling as the statement binders, with values stored under the quoted column
    // names.
    values.put("`query`", model.getQuery() != null ? model.getQuery() : "");
    values.put("`image_urls`", model.getImageUrls() != null ? stringArrayConverter.getDBValue(model.getImageUrls()) : null);
    values.put("`createdAt`", model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(RecentSearch model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Row identity is the query column alone.
    clause.and(query.eq(model.getQuery()));
    return clause;
  }

  @Override
  public final void load(RecentSearch model, DatabaseWrapper wrapper) {
    super.load(model, wrapper);
    // After the row is read into the model, the model is cached under its query.
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, RecentSearch model) {
    // falls back to an empty string when the column is absent or null
    model.setQuery(cursor.getStringOrDefault("query", ""));
    // When the column is missing or NULL, the setter is skipped and the model keeps the array it
    // already held; createdAt below follows the same rule.
    final int index_image_urls = cursor.getColumnIndex("image_urls");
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
    // The cache entry is removed before the database delete, so it is gone even when the delete
    // returns false.
    getModelCache().removeModel(getCachingId(model));
    return super.delete(model);
  }

  @Override
  public final long insert(RecentSearch model) {
    long result = super.insert(model);
    // The model is cached whatever row id the insert returned.
    getModelCache().addModel(getCachingId(model), model);
    return result;
  }

  @Override
  public final boolean save(RecentSearch model) {
    boolean result = super.save(model);
    getModelCache().addModel(getCachingId(model), model);
    return result;
  }

  @Override
  public final boolean update(RecentSearch model) {
    boolean result = super.update(model);
    getModelCache().addModel(getCachingId(model), model);
    return result;
  }

  @Override
  public final boolean delete(RecentSearch model, DatabaseWrapper wrapper) {
    getModelCache().removeModel(getCachingId(model));
    return super.delete(model, wrapper);
  }

  @Override
  public final long insert(RecentSearch model, DatabaseWrapper wrapper) {
    long result = super.insert(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return result;
  }

  @Override
  public final boolean save(RecentSearch model, DatabaseWrapper wrapper) {
    boolean result = super.save(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return result;
  }

  @Override
  public final boolean update(RecentSearch model, DatabaseWrapper wrapper) {
    boolean result = super.update(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return result;
  }

  @Override
  public final SingleKeyCacheableListModelLoader createListModelLoader() {
    // List and single loaders that work with the single-key model cache.
    return new SingleKeyCacheableListModelLoader<>(getModelClass());
  }

  @Override
  public final SingleKeyCacheableModelLoader createSingleModelLoader() {
    return new SingleKeyCacheableModelLoader<>(getModelClass());
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }
}
