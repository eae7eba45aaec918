/*
 * Maps the Publisher model to a five-column SQLite table keyed by id, and keeps a model cache
 * keyed by the same id. Static Property fields name the columns, and the fixed INSERT, UPDATE and
 * DELETE strings share one column order that the bind methods follow. loadFromCursor turns a row
 * back into a Publisher. Insert, save, update and load cache the model after the database call,
 * and deletes drop it from the cache first. storedAt is a Date in the model and a long in the
 * table, converted by the DateConverter taken from the holder at construction.
 */
package com.elnetec.data.memory.entity;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.Date;

import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.queriable.ListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleKeyCacheableListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleKeyCacheableModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleModelLoader;
import com.raizlabs.android.dbflow.sql.saveable.CacheableListModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ListModelSaver;

public final class Publisher_Table extends ModelAdapter<Publisher> {
  /**
   * Static bridge that lets the storedAt converter getter reach the private converter of the
   * registered Publisher adapter.
   */
  static DateConverter getDateConverter(Publisher_Table adapter) {
    return adapter.dateConverter;
  }

  public static final Property<String> name = new Property<String>(Publisher.class, "name");

  public static final Property<String> linkProductList = new Property<String>(Publisher.class, "linkProductList");

  public static final Property<String> id = new Property<String>(Publisher.class, "id");

  /**
   * Resolves its converter through FlowManager's registered adapter when asked, because the static
   * field is built before any adapter, and so its converter, exists.
   */
  public static final TypeConvertedProperty<Long, Date> storedAt = new TypeConvertedProperty<Long, Date>(Publisher.class, "storedAt", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return getDateConverter(((Publisher_Table)FlowManager.getInstanceAdapter(modelClass)));
        }
      });

  public static final Property<String> linkSelf = new Property<String>(Publisher.class, "linkSelf");

  /**
   * This order matches the INSERT column list and bind positions 1 to 5; changing one requires
   * changing the others.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{name,linkProductList,id,storedAt,linkSelf};

  /**
   * Assigned once in the constructor, then used by the bind methods, bindToInsertValues and
   * loadFromCursor.
   */
  private final DateConverter dateConverter;

  public Publisher_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast requires the holder's Date converter to be a DateConverter, otherwise construction
    // fails with ClassCastException.
    dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final boolean cachingEnabled() {
    // Turns on the model cache that the write and load overrides maintain.
    return true;
  }

  @Override
  public final Class<Publisher> getModelClass() {
    return Publisher.class;
  }

  @Override
  public final String getTableName() {
    return "`Publisher`";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, Publisher model, int start) {
    if (model.getName() != null) {
      sqLiteStatement.bindString(start + 1, model.getName());
    } else {
      sqLiteStatement.bindString(start + 1, "");
    }
    sqLiteStatement.bindStringOrNull(start + 2, model.getLinkProductList());
    if (model.getId() != null) {
      sqLiteStatement.bindString(start + 3, model.getId());
    } else {
      sqLiteStatement.bindString(start + 3, "");
    }
    sqLiteStatement.bindNumberOrNull(start + 4, model.getStoredAt() != null ? dateConverter.getDBValue(model.getStoredAt()) : null);
    if (model.getLinkSelf() != null) {
      sqLiteStatement.bindString(start + 5, model.getLinkSelf());
    } else {
      sqLiteStatement.bindString(start + 5, "");
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Publisher model) {
    values.put("`name`", model.getName() != null ? model.getName() : "");
    values.put("`linkProductList`", model.getLinkProductList());
    values.put("`id`", model.getId() != null ? model.getId() : "");
    values.put("`storedAt`", model.getStoredAt() != null ? dateConverter.getDBValue(model.getStoredAt()) : null);
    values.put("`linkSelf`", model.getLinkSelf() != null ? model.getLinkSelf() : "");
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, Publisher model) {
    if (model.getName() != null) {
      sqLiteStatement.bindString(1, model.getName());
    } else {
      sqLiteStatement.bindString(1, "");
    }
    sqLiteStatement.bindStringOrNull(2, model.getLinkProductList());
    if (model.getId() != null) {
      sqLiteStatement.bindString(3, model.getId());
    } else {
      sqLiteStatement.bindString(3, "");
    }
    // storedAt is written as the converter's long, or NULL when unset.
    sqLiteStatement.bindNumberOrNull(4, model.getStoredAt() != null ? dateConverter.getDBValue(model.getStoredAt()) : null);
    if (model.getLinkSelf() != null) {
      sqLiteStatement.bindString(5, model.getLinkSelf());
    } else {
      sqLiteStatement.bindString(5, "");
    }
    if (model.getId() != null) {
      sqLiteStatement.bindString(6, model.getId());
    } else {
      sqLiteStatement.bindString(6, "");
    }
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, Publisher model) {
    if (model.getId() != null) {
      sqLiteStatement.bindString(1, model.getId());
    } else {
      sqLiteStatement.bindString(1, "");
    }
  }

  @Override
  public final String getCreationQuery() {
    // Column types and order must match the bind methods; id is the primary key.
    return "CREATE TABLE IF NOT EXISTS `Publisher`(`name` TEXT, `linkProductList` TEXT, `id` TEXT, `storedAt` INTEGER, `linkSelf` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Publisher`(`name`,`linkProductList`,`id`,`storedAt`,`linkSelf`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Publisher` SET `name`=?,`linkProductList`=?,`id`=?,`storedAt`=?,`linkSelf`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Publisher` WHERE `id`=?";
  }

  @Override
  public final Publisher newInstance() {
    return new Publisher();
  }

  @Override
  protected ListModelSaver<Publisher> createListModelSaver() {
    // List saves go through a CacheableListModelSaver built on the adapter's single-model saver.
    return new CacheableListModelSaver<>(getModelSaver());
  }

  @Override
  public final boolean exists(Publisher model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
        .from(Publisher.class)
        .where(getPrimaryConditionClause(model))
        .hasData(wrapper);
  }

  @Override
  public final Object getCachingColumnValueFromModel(Publisher model) {
    return model.getId();
  }

  @Override
  public final Object getCachingId(Publisher model) {
    return getCachingColumnValueFromModel(model);
  }

  @Override
  public final Object getCachingColumnValueFromCursor(FlowCursor cursor) {
    return cursor.getString(cursor.getColumnIndex("id"));
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Publisher model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final void load(Publisher model, DatabaseWrapper wrapper) {
    super.load(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final boolean delete(Publisher model) {
    getModelCache().removeModel(getCachingId(model));
    return super.delete(model);
  }

  @Override
  public final long insert(Publisher model) {
    // The model is cached after the base insert whatever count it returns.
    long count = super.insert(model);
    getModelCache().addModel(getCachingId(model), model);
    return count;
  }

  @Override
  public final boolean save(Publisher model) {
    // The model is added to the cache whatever the value of successful.
    boolean successful = super.save(model);
    getModelCache().addModel(getCachingId(model), model);
    return successful;
  }

  @Override
  public final boolean update(Publisher model) {
    boolean successful = super.update(model);
    getModelCache().addModel(getCachingId(model), model);
    return successful;
  }

  @Override
  public final boolean delete(Publisher model, DatabaseWrapper wrapper) {
    getModelCache().removeModel(getCachingId(model));
    return super.delete(model, wrapper);
  }

  @Override
  public final long insert(Publisher model, DatabaseWrapper wrapper) {
    long count = super.insert(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return count;
  }

  @Override
  public final boolean save(Publisher model, DatabaseWrapper wrapper) {
    boolean successful = super.save(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return successful;
  }

  @Override
  public final boolean update(Publisher model, DatabaseWrapper wrapper) {
    boolean successful = super.update(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return successful;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String[] createCachingColumns() {
    return new String[]{
        "`id`"
    };
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Publisher model) {
    model.setName(cursor.getStringOrDefault("name", ""));
    model.setLinkProductList(cursor.getStringOrDefault("linkProductList"));
    model.setId(cursor.getStringOrDefault("id", ""));
    // storedAt is set only when the column exists and is not NULL; otherwise the model keeps its
    // earlier value.
    int index_storedAt = cursor.getColumnIndex("storedAt");
    if (index_storedAt != -1 && !cursor.isNull(index_storedAt)) {
      model.setStoredAt(dateConverter.getModelValue(cursor.getLong(index_storedAt)));
    }
    model.setLinkSelf(cursor.getStringOrDefault("linkSelf", ""));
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
  public final Property getProperty(String columnName) {
    String name = QueryBuilder.quoteIfNeeded(columnName);
    switch (name) {
      case "`name`": {
        return Publisher_Table.name;
        }
      case "`linkProductList`": {
        return Publisher_Table.linkProductList;
        }
      case "`id`": {
        return Publisher_Table.id;
        }
      case "`storedAt`": {
        return Publisher_Table.storedAt;
        }
      case "`linkSelf`": {
        return Publisher_Table.linkSelf;
        }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}
