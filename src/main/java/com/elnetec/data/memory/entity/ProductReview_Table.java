/*
 * Maps ProductReview objects to and from rows of the `ProductReview` SQLite table for the DBFlow
 * framework, as a ModelAdapter subclass. Writes bind each field, in column order, to the insert,
 * update or delete statement or to ContentValues, while loadFromCursor and reloadRelationships
 * read a row back into a model. Both Date fields go through one DateConverter that the constructor
 * takes from the DatabaseHolder; the static reviewedAt and storedAt properties reach it later by
 * looking up the registered adapter instance. Each load, insert, save and update also puts the
 * model in the adapter's model cache under its id, and each delete removes it.
 */
package com.elnetec.data.memory.entity;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.queriable.ListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleModelLoader;
import com.raizlabs.android.dbflow.sql.saveable.CacheableListModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Date;


public final class ProductReview_Table extends ModelAdapter<ProductReview> {
  /**
   * Converter used by all binding and loading code for the two Date columns; set once in the
   * constructor and read by the static properties through getDateConverter.
   */
  private final DateConverter global_typeConverterDateConverter;

  public static final Property<String> productId = new Property<String>(ProductReview.class, "productId");

  public static final Property<String> status = new Property<String>(ProductReview.class, "status");

  public static final Property<String> review = new Property<String>(ProductReview.class, "review");

  public static final Property<String> author = new Property<String>(ProductReview.class, "author");

  /**
   * Stored as a Long and exposed as a Date; the converter is resolved on demand through the
   * getter, because a static field cannot read the instance field directly.
   */
  public static final TypeConvertedProperty<Long, Date> reviewedAt = new TypeConvertedProperty<Long, Date>(ProductReview.class, "reviewedAt", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          // Looks up the adapter instance registered for the model class and casts it, so this
          // works only once FlowManager holds this table's adapter.
          return getDateConverter((ProductReview_Table) FlowManager.getInstanceAdapter(modelClass));
        }
      });

  public static final Property<Integer> rating = new Property<Integer>(ProductReview.class, "rating");

  public static final Property<String> fkAudiobook_id = new Property<String>(ProductReview.class, "fkAudiobook_id");

  public static final Property<String> fkPack_id = new Property<String>(ProductReview.class, "fkPack_id");

  public static final Property<String> id = new Property<String>(ProductReview.class, "id");

  public static final TypeConvertedProperty<Long, Date> storedAt = new TypeConvertedProperty<Long, Date>(ProductReview.class, "storedAt", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return getDateConverter((ProductReview_Table) FlowManager.getInstanceAdapter(modelClass));
        }
      });

  public static final Property<String> linkSelf = new Property<String>(ProductReview.class, "linkSelf");

  /**
   * This order matches the column order of the insert and update SQL and the bind positions 1 to
   * 11.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {productId,status,review,author,reviewedAt,rating,fkAudiobook_id,fkPack_id,id,storedAt,linkSelf};

  public ProductReview_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The holder must map Date to a DateConverter; any other converter type there makes this cast
    // throw ClassCastException.
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<ProductReview> getModelClass() {
    return ProductReview.class;
  }

  @Override
  public final String getTableName() {
    return "`ProductReview`";
  }

  @Override
  public final ProductReview newInstance() {
    return new ProductReview();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Normalises the name so that both "rating" and "`rating`" match the backtick-quoted cases
    // below; for example, "rating" becomes "`rating`" and returns the rating property.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`productId`": {
        return productId;
      }
      case "`status`": {
        return status;
      }
      case "`review`": {
        return review;
      }
      case "`author`": {
        return author;
      }
      case "`reviewedAt`": {
        return reviewedAt;
      }
      case "`rating`": {
        return rating;
      }
      case "`fkAudiobook_id`": {
        return fkAudiobook_id;
      }
      case "`fkPack_id`": {
        return fkPack_id;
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
        // Any name that is not one of the eleven columns, including a column of another table,
        // ends here.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ProductReview model,
      int start) {
    // Positions run from start+1 to start+11 in the order of getCompiledStatementQuery; with start
    // 0, productId goes to 1 and linkSelf to 11. Null strings are stored as empty text, not SQL
    // NULL.
    if (model.getProductId() != null) {
      statement.bindString(start + 1, model.getProductId());
    } else {
      statement.bindString(start + 1, "");
    }

    if (model.getStatus() != null) {
      statement.bindString(start + 2, model.getStatus());
    } else {
      statement.bindString(start + 2, "");
    }

    if (model.getReview() != null) {
      statement.bindString(start + 3, model.getReview());
    } else {
      statement.bindString(start + 3, "");
    }

    if (model.getAuthor() != null) {
      statement.bindString(start + 4, model.getAuthor());
    } else {
      statement.bindString(start + 4, "");
    }

    // A null date becomes SQL NULL; otherwise the converter turns the Date into a Long for the
    // INTEGER column.
    statement.bindNumberOrNull(start + 5, model.getReviewedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getReviewedAt()) : null);

    // Bound as a number or NULL, so a missing rating stays NULL rather than becoming zero.
    statement.bindNumberOrNull(start + 6, model.getRating());
    // Only the related audiobook's id is stored; a missing audiobook, or one whose id is null,
    // gives NULL in fkAudiobook_id.
    if (model.getFkAudiobook() != null) {
      statement.bindStringOrNull(start + 7, model.getFkAudiobook().getId());
    } else {
      statement.bindNull(start + 7);
    }

    if (model.getFkPack() != null) {
      statement.bindStringOrNull(start + 8, model.getFkPack().getId());
    } else {
      statement.bindNull(start + 8);
    }

    if (model.getId() != null) {
      statement.bindString(start + 9, model.getId());
    } else {
      statement.bindString(start + 9, "");
    }

    statement.bindNumberOrNull(start + 10, model.getStoredAt() != null ? global_typeConverterDateConverter.getDBValue(model.getStoredAt()) : null);

    if (model.getLinkSelf() != null) {
      statement.bindString(start + 11, model.getLinkSelf());
    } else {
      statement.bindString(start + 11, "");
    }

  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ProductReview model) {
    // Uses the same positions 1 to 11 as the insert, with no offset, and then binds the id again
    // at 12 for the WHERE clause of getUpdateStatementQuery.
    if (model.getProductId() != null) {
      statement.bindString(1, model.getProductId());
    } else {
      statement.bindString(1, "");
    }

    if (model.getStatus() != null) {
      statement.bindString(2, model.getStatus());
    } else {
      statement.bindString(2, "");
    }

    if (model.getReview() != null) {
      statement.bindString(3, model.getReview());
    } else {
      statement.bindString(3, "");
    }

    if (model.getAuthor() != null) {
      statement.bindString(4, model.getAuthor());
    } else {
      statement.bindString(4, "");
    }

    statement.bindNumberOrNull(5, model.getReviewedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getReviewedAt()) : null);

    statement.bindNumberOrNull(6, model.getRating());
    if (model.getFkAudiobook() != null) {
      statement.bindStringOrNull(7, model.getFkAudiobook().getId());
    } else {
      statement.bindNull(7);
    }

    if (model.getFkPack() != null) {
      statement.bindStringOrNull(8, model.getFkPack().getId());
    } else {
      statement.bindNull(8);
    }

    if (model.getId() != null) {
      statement.bindString(9, model.getId());
    } else {
      statement.bindString(9, "");
    }

    statement.bindNumberOrNull(10, model.getStoredAt() != null ? global_typeConverterDateConverter.getDBValue(model.getStoredAt()) : null);

    if (model.getLinkSelf() != null) {
      statement.bindString(11, model.getLinkSelf());
    } else {
      statement.bindString(11, "");
    }

    // Parameter 12 fills WHERE `id`=?; as with column 9, a null id is bound as empty text, which
    // is the same value an insert stores for it.
    if (model.getId() != null) {
      statement.bindString(12, model.getId());
    } else {
      statement.bindString(12, "");
    }

  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ProductReview model) {
    // Binds the single WHERE `id`=? parameter of getDeleteStatementQuery.
    if (model.getId() != null) {
      statement.bindString(1, model.getId());
    } else {
      statement.bindString(1, "");
    }

  }

  @Override
  public final void bindToInsertValues(ContentValues values, ProductReview model) {
    // Builds the same column set as the insert statement, keyed by quoted column names, with the
    // same rule of empty text for null strings.
    values.put("`productId`", model.getProductId() != null ? model.getProductId() : "");

    values.put("`status`", model.getStatus() != null ? model.getStatus() : "");

    values.put("`review`", model.getReview() != null ? model.getReview() : "");

    values.put("`author`", model.getAuthor() != null ? model.getAuthor() : "");

    // Putting a null Long stores a NULL value for the date column.
    values.put("`reviewedAt`", model.getReviewedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getReviewedAt()) : null);

    values.put("`rating`", model.getRating());
    if (model.getFkAudiobook() != null) {
      values.put("`fkAudiobook_id`", model.getFkAudiobook().getId());
    } else {
      values.putNull("`fkAudiobook_id`");
    }

    if (model.getFkPack() != null) {
      values.put("`fkPack_id`", model.getFkPack().getId());
    } else {
      values.putNull("`fkPack_id`");
    }

    values.put("`id`", model.getId() != null ? model.getId() : "");

    values.put("`storedAt`", model.getStoredAt() != null ? global_typeConverterDateConverter.getDBValue(model.getStoredAt()) : null);

    values.put("`linkSelf`", model.getLinkSelf() != null ? model.getLinkSelf() : "");

  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ProductReview model) {
    // Columns are looked up by name, so a cursor holding only some columns still loads; a missing
    // or NULL string column falls back to empty text.
    model.setProductId(cursor.getStringOrDefault("productId", ""));
    model.setStatus(cursor.getStringOrDefault("status", ""));
    model.setReview(cursor.getStringOrDefault("review", ""));
    model.setAuthor(cursor.getStringOrDefault("author", ""));
    int index_reviewedAt = cursor.getColumnIndex("reviewedAt");
    // A missing column gives index -1, and that is checked before isNull, so isNull never receives
    // an invalid index.
    if (index_reviewedAt != -1 && !cursor.isNull(index_reviewedAt)) {
      model.setReviewedAt(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_reviewedAt)));
    } else {
      // Unlike storedAt below, reviewedAt is always reassigned, here to whatever the converter
      // returns for null.
      model.setReviewedAt(global_typeConverterDateConverter.getModelValue(null));
    }
    // A missing or NULL rating becomes null, not 0.
    model.setRating(cursor.getIntOrDefault("rating", null));
    int index_fkAudiobook_id = cursor.getColumnIndex("fkAudiobook_id");
    if (index_fkAudiobook_id != -1 && !cursor.isNull(index_fkAudiobook_id)) {
      // Builds a stub Audiobook that holds only the id; none of its other fields are read from
      // this row.
      model.setFkAudiobook(new Audiobook());
      model.getFkAudiobook().setId(cursor.getString(index_fkAudiobook_id));
    } else {
      model.setFkAudiobook(null);
    }
    int index_fkPack_id = cursor.getColumnIndex("fkPack_id");
    if (index_fkPack_id != -1 && !cursor.isNull(index_fkPack_id)) {
      model.setFkPack(new Pack());
      model.getFkPack().setId(cursor.getString(index_fkPack_id));
    } else {
      model.setFkPack(null);
    }
    model.setId(cursor.getStringOrDefault("id", ""));
    int index_storedAt = cursor.getColumnIndex("storedAt");
    // There is no else branch, so a missing or NULL storedAt leaves whatever storedAt the model
    // already had.
    if (index_storedAt != -1 && !cursor.isNull(index_storedAt)) {
      model.setStoredAt(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_storedAt)));
    }
    model.setLinkSelf(cursor.getStringOrDefault("linkSelf", ""));
  }

  @Override
  public final boolean exists(ProductReview model, DatabaseWrapper wrapper) {
    // Returns true when at least one row has this model's id, by running SELECT COUNT filtered
    // with getPrimaryConditionClause.
    return SQLite.selectCountOf().from(ProductReview.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final Object getCachingColumnValueFromModel(ProductReview model) {
    // The cache key is the model's id as it is, with no empty-text substitution.
    return model.getId();
  }

  @Override
  public final Object getCachingColumnValueFromCursor(FlowCursor cursor) {
    // Reads the id column, the single caching column, as the key for a cursor row.
    String id = cursor.getString(cursor.getColumnIndex("id"));
    return id;
  }

  @Override
  public final void reloadRelationships(ProductReview model, FlowCursor cursor) {
    // Builds stubs the same way as loadFromCursor, but resets only the two foreign-key objects
    // from the row.
    int index_fkAudiobook_id = cursor.getColumnIndex("fkAudiobook_id");
    if (index_fkAudiobook_id != -1 && !cursor.isNull(index_fkAudiobook_id)) {
      model.setFkAudiobook(new Audiobook());
      model.getFkAudiobook().setId(cursor.getString(index_fkAudiobook_id));
    } else {
      model.setFkAudiobook(null);
    }
    int index_fkPack_id = cursor.getColumnIndex("fkPack_id");
    if (index_fkPack_id != -1 && !cursor.isNull(index_fkPack_id)) {
      model.setFkPack(new Pack());
      model.getFkPack().setId(cursor.getString(index_fkPack_id));
    } else {
      model.setFkPack(null);
    }

  }

  @Override
  public final boolean cachingEnabled() {
    // Turns on the model cache used by the load, insert, save, update and delete overrides below.
    return true;
  }

  @Override
  public final String[] createCachingColumns() {
    // id is the only caching column, matching the primary key.
    return new String[] {"`id`"};
  }

  @Override
  public final SingleModelLoader createSingleModelLoader() {
    return new SingleModelLoader<>(getModelClass());
  }

  @Override
  public final ListModelLoader createListModelLoader() {
    return new ListModelLoader<>(getModelClass());
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ProductReview model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Matches on id alone, the table's only primary key column; exists uses this clause.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // The Audiobook and Pack table names come from FlowManager when this runs, so their adapters
    // must be registered first. With NO ACTION on both keys, changes to an audiobook or pack never
    // cascade into review rows.
    return "CREATE TABLE IF NOT EXISTS `ProductReview`(`productId` TEXT, `status` TEXT, `review` TEXT, `author` TEXT, `reviewedAt` INTEGER, `rating` INTEGER, `fkAudiobook_id` TEXT, `fkPack_id` TEXT, `id` TEXT, `storedAt` INTEGER, `linkSelf` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`fkAudiobook_id`) REFERENCES "+ FlowManager.getTableName(Audiobook.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`fkPack_id`) REFERENCES "+ FlowManager.getTableName(Pack.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Eleven placeholders in ALL_COLUMN_PROPERTIES order, filled by bindToInsertStatement.
    return "INSERT INTO `ProductReview`(`productId`,`status`,`review`,`author`,`reviewedAt`,`rating`,`fkAudiobook_id`,`fkPack_id`,`id`,`storedAt`,`linkSelf`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // bindToUpdateStatement binds the model's current id both to `id` and to the WHERE clause, so
    // an update cannot move a row to a new id.
    return "UPDATE `ProductReview` SET `productId`=?,`status`=?,`review`=?,`author`=?,`reviewedAt`=?,`rating`=?,`fkAudiobook_id`=?,`fkPack_id`=?,`id`=?,`storedAt`=?,`linkSelf`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ProductReview` WHERE `id`=?";
  }

  // Lets the static date properties reach the converter of the registered table instance.
  static DateConverter getDateConverter(ProductReview_Table typeConverter) {
    return typeConverter.global_typeConverterDateConverter;
  }

  @Override
  protected CacheableListModelSaver<ProductReview> createListModelSaver() {
    // Wraps the single-model saver so that list saves go through the caching variant.
    return new CacheableListModelSaver<>(getModelSaver());
  }

  @Override
  public final void load(ProductReview model, DatabaseWrapper wrapper) {
    super.load(model, wrapper);
    // The model enters the cache after loading, so its key is the id as loaded.
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final boolean delete(ProductReview model) {
    // The cache entry is dropped before the database delete, whether or not that delete then
    // succeeds.
    getModelCache().removeModel(getCachingId(model));
    return super.delete(model);
  }

  @Override
  public final long insert(ProductReview model) {
    long result = super.insert(model);
    // The model is cached whatever result the insert returns.
    getModelCache().addModel(getCachingId(model), model);
    return result;
  }

  @Override
  public final boolean save(ProductReview model) {
    boolean result = super.save(model);
    getModelCache().addModel(getCachingId(model), model);
    return result;
  }

  @Override
  public final boolean update(ProductReview model) {
    boolean result = super.update(model);
    getModelCache().addModel(getCachingId(model), model);
    return result;
  }

  /**
   * These wrapper overloads repeat the same cache steps for calls that run on a given
   * DatabaseWrapper.
   */
  @Override
  public final boolean delete(ProductReview model, DatabaseWrapper wrapper) {
    getModelCache().removeModel(getCachingId(model));
    return super.delete(model, wrapper);
  }

  @Override
  public final long insert(ProductReview model, DatabaseWrapper wrapper) {
    long result = super.insert(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return result;
  }

  @Override
  public final boolean save(ProductReview model, DatabaseWrapper wrapper) {
    boolean result = super.save(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return result;
  }

  @Override
  public final boolean update(ProductReview model, DatabaseWrapper wrapper) {
    boolean result = super.update(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return result;
  }

  @Override
  public final Object getCachingId(ProductReview model) {
    // Delegates to the id-based key, so every cache add and removal uses one key rule.
    Object cachingId = getCachingColumnValueFromModel(model);
    return cachingId;
  }
}
