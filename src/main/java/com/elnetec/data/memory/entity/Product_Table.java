/*
 * Maps the Product model to a SQLite table of twelve columns keyed by id, and keeps an in-memory
 * model cache keyed by the same id in step with writes. The static Property fields name the
 * columns for queries. The fixed SQL strings and the bind methods share one column order, and
 * loadFromCursor reads rows back into a Product. Insert, save, update and load add the model to
 * the cache after the database call, while delete removes it before. The storedAt Date passes
 * through a DateConverter taken from the database holder in the constructor.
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
import com.raizlabs.android.dbflow.sql.saveable.ListModelSaver;

public final class Product_Table extends ModelAdapter<Product> {
  /**
   * Lets the storedAt property's converter getter reach the private converter of the adapter
   * instance that FlowManager has registered for Product.
   */
  static DateConverter getDateConverter(Product_Table adapter) {
    return adapter.dateConverter;
  }

  public static final Property<String> name = new Property<String>(Product.class, "name");

  public static final Property<Float> rating = new Property<Float>(Product.class, "rating");

  public static final Property<Integer> ratingCount = new Property<Integer>(Product.class, "ratingCount");

  public static final Property<String> imageUrl = new Property<String>(Product.class, "imageUrl");

  public static final Property<String> description = new Property<String>(Product.class, "description");

  public static final Property<String> deeplink = new Property<String>(Product.class, "deeplink");

  public static final Property<String> linkAudiobook = new Property<String>(Product.class, "linkAudiobook");

  public static final Property<String> linkPodcast = new Property<String>(Product.class, "linkPodcast");

  public static final Property<String> linkCycle = new Property<String>(Product.class, "linkCycle");

  public static final Property<String> id = new Property<String>(Product.class, "id");

  /**
   * Long in the table and Date in the model. The getter looks the converter up through the
   * registered adapter each time it is asked, because this static field is built before any
   * adapter instance, and so before its converter, exists.
   */
  public static final TypeConvertedProperty<Long, Date> storedAt = new TypeConvertedProperty<Long, Date>(Product.class, "storedAt", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return getDateConverter(((Product_Table)FlowManager.getInstanceAdapter(modelClass)));
        }
      });

  public static final Property<String> linkSelf = new Property<String>(Product.class, "linkSelf");

  /**
   * This order matches the INSERT and UPDATE column lists and bind positions 1 to 12. Reordering
   * one without the others would write values into the wrong columns.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{name,rating,ratingCount,imageUrl,description,deeplink,linkAudiobook,linkPodcast,linkCycle,id,storedAt,linkSelf};

  /**
   * Set once in the constructor. Turns storedAt into a long when writing and back into a Date when
   * reading.
   */
  private final DateConverter dateConverter;

  public Product_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The holder's converter for Date is cast to DateConverter, so construction throws
    // ClassCastException if the registered Date converter is of another type.
    dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final boolean cachingEnabled() {
    // Enables the model cache, which the load, insert, save, update and delete overrides below
    // keep in step with the table.
    return true;
  }

  @Override
  public final Class<Product> getModelClass() {
    return Product.class;
  }

  @Override
  public final String getTableName() {
    return "`Product`";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, Product model, int start) {
    if (model.getName() != null) {
      sqLiteStatement.bindString(start + 1, model.getName());
    } else {
      sqLiteStatement.bindString(start + 1, "");
    }
    sqLiteStatement.bindFloatOrNull(start + 2, model.getRating());
    sqLiteStatement.bindNumberOrNull(start + 3, model.getRatingCount());
    if (model.getImageUrl() != null) {
      sqLiteStatement.bindString(start + 4, model.getImageUrl());
    } else {
      sqLiteStatement.bindString(start + 4, "");
    }
    sqLiteStatement.bindStringOrNull(start + 5, model.getDescription());
    sqLiteStatement.bindStringOrNull(start + 6, model.getDeeplink());
    sqLiteStatement.bindStringOrNull(start + 7, model.getLinkAudiobook());
    sqLiteStatement.bindStringOrNull(start + 8, model.getLinkPodcast());
    sqLiteStatement.bindStringOrNull(start + 9, model.getLinkCycle());
    if (model.getId() != null) {
      sqLiteStatement.bindString(start + 10, model.getId());
    } else {
      sqLiteStatement.bindString(start + 10, "");
    }
    // storedAt is bound as the converter's long value, or NULL when the model has no Date.
    sqLiteStatement.bindNumberOrNull(start + 11, model.getStoredAt() != null ? dateConverter.getDBValue(model.getStoredAt()) : null);
    if (model.getLinkSelf() != null) {
      sqLiteStatement.bindString(start + 12, model.getLinkSelf());
    } else {
      sqLiteStatement.bindString(start + 12, "");
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Product model) {
    values.put("`name`", model.getName() != null ? model.getName() : "");
    values.put("`rating`", model.getRating());
    values.put("`ratingCount`", model.getRatingCount());
    values.put("`imageUrl`", model.getImageUrl() != null ? model.getImageUrl() : "");
    values.put("`description`", model.getDescription());
    values.put("`deeplink`", model.getDeeplink());
    values.put("`linkAudiobook`", model.getLinkAudiobook());
    values.put("`linkPodcast`", model.getLinkPodcast());
    values.put("`linkCycle`", model.getLinkCycle());
    values.put("`id`", model.getId() != null ? model.getId() : "");
    values.put("`storedAt`", model.getStoredAt() != null ? dateConverter.getDBValue(model.getStoredAt()) : null);
    values.put("`linkSelf`", model.getLinkSelf() != null ? model.getLinkSelf() : "");
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, Product model) {
    if (model.getName() != null) {
      sqLiteStatement.bindString(1, model.getName());
    } else {
      sqLiteStatement.bindString(1, "");
    }
    sqLiteStatement.bindFloatOrNull(2, model.getRating());
    sqLiteStatement.bindNumberOrNull(3, model.getRatingCount());
    if (model.getImageUrl() != null) {
      sqLiteStatement.bindString(4, model.getImageUrl());
    } else {
      sqLiteStatement.bindString(4, "");
    }
    sqLiteStatement.bindStringOrNull(5, model.getDescription());
    sqLiteStatement.bindStringOrNull(6, model.getDeeplink());
    sqLiteStatement.bindStringOrNull(7, model.getLinkAudiobook());
    sqLiteStatement.bindStringOrNull(8, model.getLinkPodcast());
    sqLiteStatement.bindStringOrNull(9, model.getLinkCycle());
    if (model.getId() != null) {
      sqLiteStatement.bindString(10, model.getId());
    } else {
      sqLiteStatement.bindString(10, "");
    }
    sqLiteStatement.bindNumberOrNull(11, model.getStoredAt() != null ? dateConverter.getDBValue(model.getStoredAt()) : null);
    if (model.getLinkSelf() != null) {
      sqLiteStatement.bindString(12, model.getLinkSelf());
    } else {
      sqLiteStatement.bindString(12, "");
    }
    // The id is bound a second time for the WHERE clause, so the row changed is the one whose id
    // equals the model's id. A null id is bound as the empty string here too, so it matches a row
    // inserted with a null id.
    if (model.getId() != null) {
      sqLiteStatement.bindString(13, model.getId());
    } else {
      sqLiteStatement.bindString(13, "");
    }
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, Product model) {
    if (model.getId() != null) {
      sqLiteStatement.bindString(1, model.getId());
    } else {
      sqLiteStatement.bindString(1, "");
    }
  }

  @Override
  public final String getCreationQuery() {
    // id is the primary key. The column names and types must stay in step with
    // ALL_COLUMN_PROPERTIES and the bind methods.
    return "CREATE TABLE IF NOT EXISTS `Product`(`name` TEXT, `rating` REAL, `ratingCount` INTEGER, `imageUrl` TEXT, `description` TEXT, `deeplink` TEXT, `linkAudiobook` TEXT, `linkPodcast` TEXT, `linkCycle` TEXT, `id` TEXT, `storedAt` INTEGER, `linkSelf` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Product`(`name`,`rating`,`ratingCount`,`imageUrl`,`description`,`deeplink`,`linkAudiobook`,`linkPodcast`,`linkCycle`,`id`,`storedAt`,`linkSelf`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // id appears both in SET and in WHERE, which is why bindToUpdateStatement binds thirteen
    // values.
    return "UPDATE `Product` SET `name`=?,`rating`=?,`ratingCount`=?,`imageUrl`=?,`description`=?,`deeplink`=?,`linkAudiobook`=?,`linkPodcast`=?,`linkCycle`=?,`id`=?,`storedAt`=?,`linkSelf`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Product` WHERE `id`=?";
  }

  @Override
  public final Product newInstance() {
    return new Product();
  }

  @Override
  protected ListModelSaver<Product> createListModelSaver() {
    // List saves wrap the adapter's single-model saver in a ListModelSaver.
    return new ListModelSaver<>(getModelSaver());
  }

  @Override
  public final boolean exists(Product model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
        .from(Product.class)
        .where(getPrimaryConditionClause(model))
        .hasData(wrapper);
  }

  @Override
  public final Object getCachingColumnValueFromModel(Product model) {
    return model.getId();
  }

  @Override
  public final Object getCachingId(Product model) {
    return getCachingColumnValueFromModel(model);
  }

  @Override
  public final Object getCachingColumnValueFromCursor(FlowCursor cursor) {
    return cursor.getString(cursor.getColumnIndex("id"));
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Product model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final void load(Product model, DatabaseWrapper wrapper) {
    super.load(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final boolean delete(Product model) {
    getModelCache().removeModel(getCachingId(model));
    return super.delete(model);
  }

  @Override
  public final long insert(Product model) {
    long count = super.insert(model);
    getModelCache().addModel(getCachingId(model), model);
    return count;
  }

  @Override
  public final boolean save(Product model) {
    boolean successful = super.save(model);
    getModelCache().addModel(getCachingId(model), model);
    return successful;
  }

  @Override
  public final boolean update(Product model) {
    boolean successful = super.update(model);
    getModelCache().addModel(getCachingId(model), model);
    return successful;
  }

  @Override
  public final boolean delete(Product model, DatabaseWrapper wrapper) {
    getModelCache().removeModel(getCachingId(model));
    return super.delete(model, wrapper);
  }

  @Override
  public final long insert(Product model, DatabaseWrapper wrapper) {
    long count = super.insert(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return count;
  }

  @Override
  public final boolean save(Product model, DatabaseWrapper wrapper) {
    boolean successful = super.save(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return successful;
  }

  @Override
  public final boolean update(Product model, DatabaseWrapper wrapper) {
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
  public final void loadFromCursor(FlowCursor cursor, Product model) {
    model.setName(cursor.getStringOrDefault("name", ""));
    model.setRating(cursor.getFloatOrDefault("rating", null));
    model.setRatingCount(cursor.getIntOrDefault("ratingCount", null));
    model.setImageUrl(cursor.getStringOrDefault("imageUrl", ""));
    model.setDescription(cursor.getStringOrDefault("description"));
    model.setDeeplink(cursor.getStringOrDefault("deeplink"));
    model.setLinkAudiobook(cursor.getStringOrDefault("linkAudiobook"));
    model.setLinkPodcast(cursor.getStringOrDefault("linkPodcast"));
    model.setLinkCycle(cursor.getStringOrDefault("linkCycle"));
    model.setId(cursor.getStringOrDefault("id", ""));
    // When the storedAt column is absent (index -1) or NULL, the model's existing storedAt is left
    // unchanged rather than cleared.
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
        return Product_Table.name;
        }
      case "`rating`": {
        return Product_Table.rating;
        }
      case "`ratingCount`": {
        return Product_Table.ratingCount;
        }
      case "`imageUrl`": {
        return Product_Table.imageUrl;
        }
      case "`description`": {
        return Product_Table.description;
        }
      case "`deeplink`": {
        return Product_Table.deeplink;
        }
      case "`linkAudiobook`": {
        return Product_Table.linkAudiobook;
        }
      case "`linkPodcast`": {
        return Product_Table.linkPodcast;
        }
      case "`linkCycle`": {
        return Product_Table.linkCycle;
        }
      case "`id`": {
        return Product_Table.id;
        }
      case "`storedAt`": {
        return Product_Table.storedAt;
        }
      case "`linkSelf`": {
        return Product_Table.linkSelf;
        }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}
