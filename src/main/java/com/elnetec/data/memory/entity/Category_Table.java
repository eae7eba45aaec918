/*
 * Maps the Category model onto the `Category` SQLite table for the ORM. It supplies the table
 * name, the creation SQL and the prepared insert, update and delete statements, and fills their
 * placeholders from a Category's getters in a fixed column order. loadFromCursor reads rows back
 * into a Category, and storedAt is converted between Date and a stored Long by the date converter
 * obtained in the constructor. The id column is both the primary key and the key of a model cache:
 * every insert, save, update and load overridden here puts the model in the cache under its id,
 * and each delete evicts it first.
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

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

import com.raizlabs.android.dbflow.sql.queriable.ListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleModelLoader;

import com.raizlabs.android.dbflow.sql.saveable.ListModelSaver;
import com.raizlabs.android.dbflow.sql.QueryBuilder;

/**
 * Information on how this database table is configured can be found in {@link Category}
 */
public final class Category_Table extends ModelAdapter<Category> {
  /**
   * Column handles for building typed queries; each names one column of the `Category` table and
   * appears again in ALL_COLUMN_PROPERTIES and getProperty.
   */
  public static final Property<String> name = new Property<>(Category.class, "name");

  public static final Property<String> imageUrl = new Property<>(Category.class, "imageUrl");

  public static final Property<Integer> count = new Property<>(Category.class, "count");

  public static final Property<String> translationKey = new Property<>(Category.class, "translationKey");

  public static final Property<String> linkParentCategory = new Property<>(Category.class, "linkParentCategory");

  public static final Property<String> linkSubcategoryList = new Property<>(Category.class, "linkSubcategoryList");

  public static final Property<String> linkProductList = new Property<>(Category.class, "linkProductList");

  public static final Property<String> id = new Property<>(Category.class, "id");

  /**
   * storedAt is a Date in the model but an INTEGER column. At use time the getter finds this
   * adapter through FlowManager and returns its dateConverter, so the property and the binding
   * code share the one converter.
   */
  public static final TypeConvertedProperty<Long, Date> storedAt = new TypeConvertedProperty<Long, Date>(Category.class, "storedAt", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(
          Class<?> modelClass) {
        return getDateTypeConverter((Category_Table) FlowManager.getInstanceAdapter(modelClass));
      }
    });

  public static final Property<String> linkSelf = new Property<>(Category.class, "linkSelf");

  /**
   * The order matches the column order of the creation, insert and update statements below.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{name,imageUrl,count,translationKey,linkParentCategory,linkSubcategoryList,linkProductList,id,storedAt,linkSelf};

  private final DateConverter dateConverter;

  public Category_Table(DatabaseHolder databaseHolder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast throws ClassCastException if the holder's converter for Date is not a
    // DateConverter; every storedAt read and write goes through this instance.
    dateConverter = (DateConverter) databaseHolder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<Category> getModelClass() {
    return Category.class;
  }

  @Override
  public final String getTableName() {
    // Backtick-quoted name, as used in every statement string below.
    return "`Category`";
  }

  @Override
  public final Category newInstance() {
    return new Category();
  }

  @Override
  public final String getCreationQuery() {
    // id is the only primary key and the schema allows NULL in all other columns, but the binding
    // code stores empty text instead of NULL for name, linkProductList, id and linkSelf.
    return "CREATE TABLE IF NOT EXISTS `Category`(`name` TEXT, `imageUrl` TEXT, `count` INTEGER, `translationKey` TEXT, `linkParentCategory` TEXT, `linkSubcategoryList` TEXT, `linkProductList` TEXT, `id` TEXT, `storedAt` INTEGER, `linkSelf` TEXT, PRIMARY KEY(`id`))";
  }

  /**
   * start shifts every placeholder index, so the ten values go to positions 1+start through
   * 10+start; with start 0 they fill the ten ? of getCompiledStatementQuery in column order.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement, Category model,
      int start) {
    // A null name, linkProductList, id or linkSelf is bound as an empty string, while imageUrl,
    // translationKey, linkParentCategory and linkSubcategoryList use bindStringOrNull and stay SQL
    // NULL.
    if (model.getName() != null) {
      databaseStatement.bindString(1 + start, model.getName());
    } else {
      databaseStatement.bindString(1 + start, "");
    }
    databaseStatement.bindStringOrNull(2 + start, model.getImageUrl());
    databaseStatement.bindLong(3 + start, model.getCount());
    databaseStatement.bindStringOrNull(4 + start, model.getTranslationKey());
    databaseStatement.bindStringOrNull(5 + start, model.getLinkParentCategory());
    databaseStatement.bindStringOrNull(6 + start, model.getLinkSubcategoryList());
    if (model.getLinkProductList() != null) {
      databaseStatement.bindString(7 + start, model.getLinkProductList());
    } else {
      databaseStatement.bindString(7 + start, "");
    }
    if (model.getId() != null) {
      databaseStatement.bindString(8 + start, model.getId());
    } else {
      databaseStatement.bindString(8 + start, "");
    }
    // A null storedAt binds NULL; otherwise the converter's Long value for the Date is stored.
    databaseStatement.bindNumberOrNull(9 + start, model.getStoredAt() != null ? dateConverter.getDBValue(model.getStoredAt()) : null);
    if (model.getLinkSelf() != null) {
      databaseStatement.bindString(10 + start, model.getLinkSelf());
    } else {
      databaseStatement.bindString(10 + start, "");
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Category model) {
    // Same null rules as bindToInsertStatement, keyed by the quoted column names for inserts made
    // from ContentValues.
    values.put("`name`", model.getName() != null ? model.getName() : "");
    values.put("`imageUrl`", model.getImageUrl());
    values.put("`count`", model.getCount());
    values.put("`translationKey`", model.getTranslationKey());
    values.put("`linkParentCategory`", model.getLinkParentCategory());
    values.put("`linkSubcategoryList`", model.getLinkSubcategoryList());
    values.put("`linkProductList`", model.getLinkProductList() != null ? model.getLinkProductList() : "");
    values.put("`id`", model.getId() != null ? model.getId() : "");
    values.put("`storedAt`", model.getStoredAt() != null ? dateConverter.getDBValue(model.getStoredAt()) : null);
    values.put("`linkSelf`", model.getLinkSelf() != null ? model.getLinkSelf() : "");
  }

  /**
   * Only the key is bound, matching the single placeholder of getDeleteStatementQuery; a null id
   * is bound as empty text and so matches a row stored with an empty id.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement, Category model) {
    if (model.getId() != null) {
      databaseStatement.bindString(1, model.getId());
    } else {
      databaseStatement.bindString(1, "");
    }
  }

  /**
   * Placeholders 1 to 10 fill the SET list in column order and 11 fills the WHERE `id`=? of
   * getUpdateStatementQuery, so id is bound twice with the same value.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement, Category model) {
    if (model.getName() != null) {
      databaseStatement.bindString(1, model.getName());
    } else {
      databaseStatement.bindString(1, "");
    }
    databaseStatement.bindStringOrNull(2, model.getImageUrl());
    databaseStatement.bindLong(3, model.getCount());
    databaseStatement.bindStringOrNull(4, model.getTranslationKey());
    databaseStatement.bindStringOrNull(5, model.getLinkParentCategory());
    databaseStatement.bindStringOrNull(6, model.getLinkSubcategoryList());
    if (model.getLinkProductList() != null) {
      databaseStatement.bindString(7, model.getLinkProductList());
    } else {
      databaseStatement.bindString(7, "");
    }
    if (model.getId() != null) {
      databaseStatement.bindString(8, model.getId());
    } else {
      databaseStatement.bindString(8, "");
    }
    databaseStatement.bindNumberOrNull(9, model.getStoredAt() != null ? dateConverter.getDBValue(model.getStoredAt()) : null);
    if (model.getLinkSelf() != null) {
      databaseStatement.bindString(10, model.getLinkSelf());
    } else {
      databaseStatement.bindString(10, "");
    }
    if (model.getId() != null) {
      databaseStatement.bindString(11, model.getId());
    } else {
      databaseStatement.bindString(11, "");
    }
  }

  @Override
  public final boolean exists(Category model, DatabaseWrapper wrapper) {
    // Runs a count query through the given wrapper, restricted by the id clause from
    // getPrimaryConditionClause.
    return SQLite.selectCountOf().from(Category.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final Object getCachingId(Category model) {
    return getCachingColumnValueFromModel(model);
  }

  @Override
  public final Object getCachingColumnValueFromModel(Category model) {
    // The cache key is the raw id, which can be null here even though binding stores a null id as
    // empty text.
    return model.getId();
  }

  @Override
  public final Object getCachingColumnValueFromCursor(FlowCursor cursor) {
    // Reads the unquoted id column, so cursor rows map to the same key as
    // getCachingColumnValueFromModel.
    return cursor.getString(cursor.getColumnIndex("id"));
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Category model) {
    OperatorGroup clause = OperatorGroup.clause();
    // id is the only primary key, so the clause holds a single equality on it.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final boolean cachingEnabled() {
    // Turns on the model cache that the insert, save, update, delete and load overrides below keep
    // in step with the table.
    return true;
  }

  @Override
  public final String[] createCachingColumns() {
    // The one caching column, quoted; it is the same column the getCaching methods read.
    return new String[]{"`id`"};
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets callers pass either name or `name`; for example "count" becomes "`count`"
    // and returns the count property, while any unknown name falls to the default branch and
    // throws IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`name`": {
        return name;
      }
      case "`imageUrl`": {
        return imageUrl;
      }
      case "`count`": {
        return count;
      }
      case "`translationKey`": {
        return translationKey;
      }
      case "`linkParentCategory`": {
        return linkParentCategory;
      }
      case "`linkSubcategoryList`": {
        return linkSubcategoryList;
      }
      case "`linkProductList`": {
        return linkProductList;
      }
      case "`id`": {
        return id;
      }
      case "`storedAt`": {
        return storedAt;
      }
      case "`linkSelf`": {
        return linkSelf;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  protected ListModelSaver<Category> createListModelSaver() {
    // A batch save reuses the single-model saver, so each element goes through the same statements
    // as a single save.
    return new ListModelSaver<Category>(getModelSaver());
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
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Category`(`name`,`imageUrl`,`count`,`translationKey`,`linkParentCategory`,`linkSubcategoryList`,`linkProductList`,`id`,`storedAt`,`linkSelf`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Category` SET `name`=?,`imageUrl`=?,`count`=?,`translationKey`=?,`linkParentCategory`=?,`linkSubcategoryList`=?,`linkProductList`=?,`id`=?,`storedAt`=?,`linkSelf`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Category` WHERE `id`=?";
  }

  /**
   * The cache entry is evicted before the database delete runs, so it is gone even when
   * super.delete returns false.
   */
  @Override
  public final boolean delete(Category model) {
    getModelCache().removeModel(getCachingId(model));
    return super.delete(model);
  }

  @Override
  public final long insert(Category model) {
    // The model is cached after the insert whatever row id it returns, and the cache holds this
    // same model instance.
    long id = super.insert(model);
    getModelCache().addModel(getCachingId(model), model);
    return id;
  }

  @Override
  public final boolean save(Category model) {
    // The model is cached whether or not the save succeeded, so later lookups by id can return
    // this instance.
    boolean successful =  super.save(model);
    getModelCache().addModel(getCachingId(model), model);
    return successful;
  }

  @Override
  public final boolean update(Category model) {
    boolean successful =  super.update(model);
    getModelCache().addModel(getCachingId(model), model);
    return successful;
  }

  /**
   * The wrapper variants keep the same cache order as the single-argument ones but run their
   * statements on the given wrapper.
   */
  @Override
  public final boolean delete(Category model, DatabaseWrapper wrapper) {
    getModelCache().removeModel(getCachingId(model));
    return super.delete(model, wrapper);
  }

  @Override
  public final long insert(Category model, DatabaseWrapper wrapper) {
    long id = super.insert(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return id;
  }

  @Override
  public final boolean save(Category model, DatabaseWrapper wrapper) {
    boolean successful =  super.save(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return successful;
  }

  @Override
  public final boolean update(Category model, DatabaseWrapper wrapper) {
    boolean successful =  super.update(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return successful;
  }

  @Override
  public final void load(Category model, DatabaseWrapper wrapper) {
    // super.load fills the model from the database first, so it is cached under the id the load
    // produced.
    super.load(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Category model) {
    // The columns read with an empty-string default (name, linkProductList, id, linkSelf) mirror
    // how those columns are bound on write; the others use the cursor's no-argument default.
    model.setName(cursor.getStringOrDefault("name", ""));
    model.setImageUrl(cursor.getStringOrDefault("imageUrl"));
    model.setCount(cursor.getIntOrDefault("count"));
    model.setTranslationKey(cursor.getStringOrDefault("translationKey"));
    model.setLinkParentCategory(cursor.getStringOrDefault("linkParentCategory"));
    model.setLinkSubcategoryList(cursor.getStringOrDefault("linkSubcategoryList"));
    model.setLinkProductList(cursor.getStringOrDefault("linkProductList", ""));
    model.setId(cursor.getStringOrDefault("id", ""));
    // storedAt is set only when the column is present and not NULL, so otherwise the model keeps
    // whatever storedAt it already had; a stored Long is turned back into a Date by the converter.
    int index_storedAt = cursor.getColumnIndex("storedAt");
    if (index_storedAt != -1 && !cursor.isNull(index_storedAt)) {
      model.setStoredAt(dateConverter.getModelValue(cursor.getLong(index_storedAt)));
    }
    model.setLinkSelf(cursor.getStringOrDefault("linkSelf", ""));
  }

  // Gives the storedAt property access to the adapter's date converter.
  static DateConverter getDateTypeConverter(Category_Table adapter) {
    return adapter.dateConverter;
  }
}
