/*
 * Maps Audiobook objects to rows of the `Audiobook` SQLite table under DBFlow's ModelAdapter
 * contract. It supplies the table's SQL, binds model fields into insert, update and delete
 * statements by position, and rebuilds models from cursors. The `id` column is both the primary
 * key and the key of an in-memory model cache: load, insert, save and update add to the cache, and
 * delete removes from it. Writes cascade to the model's attachment and review lists through their
 * own adapters. The storedAt Date is stored as a long through a DateConverter taken from the
 * database holder.
 */
package com.elnetec.data.memory.entity;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.sql.saveable.ListModelSaver;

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

import com.raizlabs.android.dbflow.sql.queriable.SingleModelLoader;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.queriable.ListModelLoader;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

public final class Audiobook_Table extends ModelAdapter<Audiobook> {
  public static final Property<String> name = new Property<String>(Audiobook.class, "name");

  public static final Property<String> description = new Property<String>(Audiobook.class, "description");

  public static final Property<Float> rating = new Property<Float>(Audiobook.class, "rating");

  public static final Property<Integer> ratingCount = new Property<Integer>(Audiobook.class, "ratingCount");

  public static final Property<String> imageUrl = new Property<String>(Audiobook.class, "imageUrl");

  public static final Property<String> sampleUrl = new Property<String>(Audiobook.class, "sampleUrl");

  public static final Property<Integer> durationInM = new Property<Integer>(Audiobook.class, "durationInM");

  public static final Property<Integer> sampleDurationInM = new Property<Integer>(Audiobook.class, "sampleDurationInM");

  public static final Property<String> alert = new Property<String>(Audiobook.class, "alert");

  public static final Property<String> id = new Property<String>(Audiobook.class, "id");

  /**
   * Unlike the plain columns, storedAt needs a converter, and the getter finds it at query time by
   * looking up this adapter through FlowManager and reading its dateConverter field.
   */
  public static final TypeConvertedProperty<Long, Date> storedAt = new TypeConvertedProperty<Long, Date>(Audiobook.class, "storedAt", true,
    new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> typeConverterClass) {
      return getDateConverter((Audiobook_Table) FlowManager.getInstanceAdapter(typeConverterClass));
    }
      });

  public static final Property<String> linkSelf = new Property<String>(Audiobook.class, "linkSelf");

  /**
   * The order here matches the column order of the CREATE, INSERT and UPDATE statements and the
   * bind indexes below, so a new column must be added in every one of these places at the same
   * position.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{name, description, rating, ratingCount, imageUrl, sampleUrl, durationInM, sampleDurationInM, alert, id, storedAt, linkSelf};

  /**
   * Set once in the constructor and shared by every bind and load of storedAt, and read from
   * outside through getDateConverter.
   */
  private final DateConverter dateConverter;

  public Audiobook_Table(DatabaseHolder holder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The holder registers converters by the Java type they handle, so the one for Date is cast to
    // DateConverter here; if another converter were registered for Date this cast would throw at
    // construction.
    dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets callers pass either "name" or "`name`", since both end up as the
    // backticked form the cases compare against.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`name`": {
        return name;
      }
      case "`description`": {
        return description;
      }
      case "`rating`": {
        return rating;
      }
      case "`ratingCount`": {
        return ratingCount;
      }
      case "`imageUrl`": {
        return imageUrl;
      }
      case "`sampleUrl`": {
        return sampleUrl;
      }
      case "`durationInM`": {
        return durationInM;
      }
      case "`sampleDurationInM`": {
        return sampleDurationInM;
      }
      case "`alert`": {
        return alert;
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
        // Any name that is not one of the twelve columns, such as a column of another table, ends
        // here.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final boolean cachingEnabled() {
    // Turning caching on is what makes the getModelCache calls in load, insert, save, update and
    // delete below take effect.
    return true;
  }

  @Override
  public final String getCreationQuery() {
    // `id` is the primary key, so inserting a second row with the same id fails with a constraint
    // error rather than adding a duplicate.
    return "CREATE TABLE IF NOT EXISTS `Audiobook`(`name` TEXT, `description` TEXT, `rating` REAL, `ratingCount` INTEGER, `imageUrl` TEXT, `sampleUrl` TEXT, `durationInM` INTEGER, `sampleDurationInM` INTEGER, `alert` TEXT, `id` TEXT, `storedAt` INTEGER, `linkSelf` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getTableName() {
    return "`Audiobook`";
  }

  @Override
  public final Class<Audiobook> getModelClass() {
    return Audiobook.class;
  }

  @Override
  public final String[] createCachingColumns() {
    // The cache is keyed on the single `id` column, matching the primary key, so each cached model
    // stands for exactly one row.
    return new String[]{"`id`"};
  }

  @Override
  public final Object getCachingColumnValueFromCursor(FlowCursor cursor) {
    // The cursor is searched by the unquoted name "id", unlike the backticked names used in SQL
    // text.
    return cursor.getString(cursor.getColumnIndex("id"));
  }

  @Override
  public final Object getCachingColumnValueFromModel(Audiobook using) {
    // Gives the same key as the cursor variant above, so a model loaded from a row and the same
    // model saved later share one cache entry.
    return using.getId();
  }

  @Override
  protected ListModelSaver<Audiobook> createListModelSaver() {
    return new ListModelSaver<Audiobook>(getModelSaver());
  }

  @Override
  public final ListModelLoader createListModelLoader() {
    return new ListModelLoader<Audiobook>(getModelClass());
  }

  @Override
  public final SingleModelLoader createSingleModelLoader() {
    return new SingleModelLoader<Audiobook>(getModelClass());
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement mInsertStatement, Audiobook model, int start) {
    // Bind positions are offset by start, so with start 0 name goes to placeholder 1 and linkSelf
    // to 12, in the column order of getCompiledStatementQuery. A null name is bound as the empty
    // string, not SQL NULL, so it reads back as "".
    if (model.getName() != null) {
      mInsertStatement.bindString(1 + start, model.getName());
    } else {
      mInsertStatement.bindString(1 + start, "");
    }
    if (model.getDescription() != null) {
      mInsertStatement.bindString(2 + start, model.getDescription());
    } else {
      mInsertStatement.bindString(2 + start, "");
    }
    // Rating and ratingCount go through the OrNull binders, so unlike the text columns above they
    // can be stored as SQL NULL.
    mInsertStatement.bindFloatOrNull(3 + start, model.getRating());
    mInsertStatement.bindNumberOrNull(4 + start, model.getRatingCount());
    if (model.getImageUrl() != null) {
      mInsertStatement.bindString(5 + start, model.getImageUrl());
    } else {
      mInsertStatement.bindString(5 + start, "");
    }
    // sampleUrl and alert stay NULL when absent, while name, description, imageUrl, id and
    // linkSelf fall back to "".
    mInsertStatement.bindStringOrNull(6 + start, model.getSampleUrl());
    mInsertStatement.bindLong(7 + start, model.getDurationInM());
    mInsertStatement.bindLong(8 + start, model.getSampleDurationInM());
    mInsertStatement.bindStringOrNull(9 + start, model.getAlert());
    if (model.getId() != null) {
      mInsertStatement.bindString(10 + start, model.getId());
    } else {
      mInsertStatement.bindString(10 + start, "");
    }
    // The Date is converted to its long form before binding; a null storedAt is bound as SQL NULL
    // rather than a default.
    mInsertStatement.bindNumberOrNull(11 + start, model.getStoredAt() != null ? dateConverter.getDBValue(model.getStoredAt()) : null);
    if (model.getLinkSelf() != null) {
      mInsertStatement.bindString(12 + start, model.getLinkSelf());
    } else {
      mInsertStatement.bindString(12 + start, "");
    }
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement mUpdateStatement, Audiobook model) {
    // Placeholders 1 to 12 fill the SET list of getUpdateStatementQuery in column order, and
    // placeholder 13 is the WHERE id.
    if (model.getName() != null) {
      mUpdateStatement.bindString(1, model.getName());
    } else {
      mUpdateStatement.bindString(1, "");
    }
    if (model.getDescription() != null) {
      mUpdateStatement.bindString(2, model.getDescription());
    } else {
      mUpdateStatement.bindString(2, "");
    }
    mUpdateStatement.bindFloatOrNull(3, model.getRating());
    mUpdateStatement.bindNumberOrNull(4, model.getRatingCount());
    if (model.getImageUrl() != null) {
      mUpdateStatement.bindString(5, model.getImageUrl());
    } else {
      mUpdateStatement.bindString(5, "");
    }
    mUpdateStatement.bindStringOrNull(6, model.getSampleUrl());
    mUpdateStatement.bindLong(7, model.getDurationInM());
    mUpdateStatement.bindLong(8, model.getSampleDurationInM());
    mUpdateStatement.bindStringOrNull(9, model.getAlert());
    if (model.getId() != null) {
      mUpdateStatement.bindString(10, model.getId());
    } else {
      mUpdateStatement.bindString(10, "");
    }
    mUpdateStatement.bindNumberOrNull(11, model.getStoredAt() != null ? dateConverter.getDBValue(model.getStoredAt()) : null);
    if (model.getLinkSelf() != null) {
      mUpdateStatement.bindString(12, model.getLinkSelf());
    } else {
      mUpdateStatement.bindString(12, "");
    }
    // Fills the WHERE placeholder with the same id bound into the SET list at 10, so the update
    // targets the model's current id, with null again mapped to "".
    if (model.getId() != null) {
      mUpdateStatement.bindString(13, model.getId());
    } else {
      mUpdateStatement.bindString(13, "");
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Audiobook model) {
    // Uses the same null rules as the statement binders, so a model written through ContentValues
    // gets the same stored values.
    values.put("`name`", model.getName() != null ? model.getName() : "");
    values.put("`description`", model.getDescription() != null ? model.getDescription() : "");
    values.put("`rating`", model.getRating());
    values.put("`ratingCount`", model.getRatingCount());
    values.put("`imageUrl`", model.getImageUrl() != null ? model.getImageUrl() : "");
    values.put("`sampleUrl`", model.getSampleUrl());
    values.put("`durationInM`", model.getDurationInM());
    values.put("`sampleDurationInM`", model.getSampleDurationInM());
    values.put("`alert`", model.getAlert());
    values.put("`id`", model.getId() != null ? model.getId() : "");
    values.put("`storedAt`", model.getStoredAt() != null ? dateConverter.getDBValue(model.getStoredAt()) : null);
    values.put("`linkSelf`", model.getLinkSelf() != null ? model.getLinkSelf() : "");
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement deleteStatement, Audiobook model) {
    // A null id is bound as "", the same value an insert stores for a null id, so the row written
    // for such a model can still be deleted by it.
    if (model.getId() != null) {
      deleteStatement.bindString(1, model.getId());
    } else {
      deleteStatement.bindString(1, "");
    }
  }

  @Override
  public final boolean exists(Audiobook model, DatabaseWrapper wrapper) {
    // Counts rows whose id equals the model's id and reports whether the count query returns data
    // through the given wrapper.
    return SQLite.selectCountOf().from(Audiobook.class)
    .where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Audiobook model) {
    final OperatorGroup clause = OperatorGroup.clause();
    // The clause uses only id, the single primary key column, which is also the key used in
    // exists.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Audiobook`(`name`,`description`,`rating`,`ratingCount`,`imageUrl`,`sampleUrl`,`durationInM`,`sampleDurationInM`,`alert`,`id`,`storedAt`,`linkSelf`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The SET list also rewrites id, and the WHERE clause matches on the id bound at placeholder
    // 13.
    return "UPDATE `Audiobook` SET `name`=?,`description`=?,`rating`=?,`ratingCount`=?,`imageUrl`=?,`sampleUrl`=?,`durationInM`=?,`sampleDurationInM`=?,`alert`=?,`id`=?,`storedAt`=?,`linkSelf`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Audiobook` WHERE `id`=?";
  }

  @Override
  public final void load(Audiobook model, DatabaseWrapper wrapper) {
    super.load(model, wrapper);
    // After the superclass fills the model, it is registered under its id, so later lookups
    // through the cache can return this same object.
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final Object getCachingId(Audiobook model) {
    return getCachingColumnValueFromModel(model);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Audiobook model) {
    // The string columns that binders map from null to "" are read with "" as their default.
    model.setName(cursor.getStringOrDefault("name", ""));
    model.setDescription(cursor.getStringOrDefault("description", ""));
    model.setRating(cursor.getFloatOrDefault("rating", null));
    model.setRatingCount(cursor.getIntOrDefault("ratingCount", null));
    model.setImageUrl(cursor.getStringOrDefault("imageUrl", ""));
    // sampleUrl, alert and the two duration columns use the library's own defaults when the column
    // is absent or NULL.
    model.setSampleUrl(cursor.getStringOrDefault("sampleUrl"));
    model.setDurationInM(cursor.getIntOrDefault("durationInM"));
    model.setSampleDurationInM(cursor.getIntOrDefault("sampleDurationInM"));
    model.setAlert(cursor.getStringOrDefault("alert"));
    model.setId(cursor.getStringOrDefault("id", ""));
    int index_storedAt = cursor.getColumnIndex("storedAt");
    // storedAt is set only when the column exists and is not NULL; otherwise the model keeps
    // whatever storedAt it already had.
    if(index_storedAt != -1 && !cursor.isNull(index_storedAt)) {
      model.setStoredAt(dateConverter.getModelValue(cursor.getLong(index_storedAt)));
    }
    model.setLinkSelf(cursor.getStringOrDefault("linkSelf", ""));
    // The return values of these two getters are discarded.
    model.getAttachments();
    model.getReviews();
  }

  @Override
  public final Audiobook newInstance() {
    return new Audiobook();
  }

  static DateConverter getDateConverter(
      Audiobook_Table adapter) {
    return adapter.dateConverter;
  }

  @Override
  public final boolean delete(Audiobook model) {
    // The cache entry is removed before the row is deleted, so the cache no longer holds the model
    // even if the delete reports false.
    getModelCache().removeModel(getCachingId(model));
    boolean deleted = super.delete(model);
    // Attachment and review rows are deleted through their own adapters after the parent row, and
    // only when the lists are non-null.
    if (model.getAttachments() != null) {
      FlowManager.getModelAdapter(Attachment.class).deleteAll(model.getAttachments());
    }
    // The lists are cleared on the model whether or not they were null, so after delete the model
    // holds no children.
    model.setAttachments(null);
    if (model.getReviews() != null) {
      FlowManager.getModelAdapter(ProductReview.class).deleteAll(model.getReviews());
    }
    model.setReviews(null);
    return deleted;
  }

  @Override
  public final long insert(Audiobook model) {
    // The parent row is inserted before its children and before caching, and the row id returned
    // is the parent's, not a child's.
    long rowId = super.insert(model);
    getModelCache().addModel(getCachingId(model), model);
    // Child lists that are null are skipped, so inserting a model without loaded children writes
    // only the parent row.
    if (model.getAttachments() != null) {
      FlowManager.getModelAdapter(Attachment.class).insertAll(model.getAttachments());
    }
    if (model.getReviews() != null) {
      FlowManager.getModelAdapter(ProductReview.class).insertAll(model.getReviews());
    }
    return rowId;
  }

  @Override
  public final boolean save(Audiobook model) {
    // Save follows the same order as insert: parent row, then cache, then each non-null child list
    // saved through its adapter.
    boolean result = super.save(model);
    getModelCache().addModel(getCachingId(model), model);
    if (model.getAttachments() != null) {
      FlowManager.getModelAdapter(Attachment.class).saveAll(model.getAttachments());
    }
    if (model.getReviews() != null) {
      FlowManager.getModelAdapter(ProductReview.class).saveAll(model.getReviews());
    }
    return result;
  }

  @Override
  public final boolean update(Audiobook model) {
    // The model is cached even if no row was updated, since the result is only returned, not
    // checked.
    boolean updated = super.update(model);
    getModelCache().addModel(getCachingId(model), model);
    if (model.getAttachments() != null) {
      FlowManager.getModelAdapter(Attachment.class).updateAll(model.getAttachments());
    }
    if (model.getReviews() != null) {
      FlowManager.getModelAdapter(ProductReview.class).updateAll(model.getReviews());
    }
    return updated;
  }

  @Override
  public final long insert(Audiobook model, DatabaseWrapper wrapper) {
    // Same as the wrapper-less insert, but the parent and both child lists go through the given
    // wrapper, so they share its connection.
    long rowId = super.insert(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    if (model.getAttachments() != null) {
      FlowManager.getModelAdapter(Attachment.class).insertAll(model.getAttachments(), wrapper);
    }
    if (model.getReviews() != null) {
      FlowManager.getModelAdapter(ProductReview.class).insertAll(model.getReviews(), wrapper);
    }
    return rowId;
  }

  @Override
  public final boolean save(Audiobook model, DatabaseWrapper wrapper) {
    // Passes the same wrapper to the child adapters, so parent and children are saved through one
    // connection.
    boolean result = super.save(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    if (model.getAttachments() != null) {
      FlowManager.getModelAdapter(Attachment.class).saveAll(model.getAttachments(), wrapper);
    }
    if (model.getReviews() != null) {
      FlowManager.getModelAdapter(ProductReview.class).saveAll(model.getReviews(), wrapper);
    }
    return result;
  }

  @Override
  public final boolean update(Audiobook model, DatabaseWrapper wrapper) {
    // Child updates use the caller's wrapper as well, keeping the parent and child updates on the
    // same connection.
    boolean updated = super.update(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    if (model.getAttachments() != null) {
      FlowManager.getModelAdapter(Attachment.class).updateAll(model.getAttachments(), wrapper);
    }
    if (model.getReviews() != null) {
      FlowManager.getModelAdapter(ProductReview.class).updateAll(model.getReviews(), wrapper);
    }
    return updated;
  }

  @Override
  public final boolean delete(Audiobook model, DatabaseWrapper wrapper) {
    // Matches the wrapper-less delete: the cache entry goes first, then the parent row and the
    // child lists through the given wrapper, and both lists end up null.
    getModelCache().removeModel(getCachingId(model));
    boolean deleted = super.delete(model, wrapper);
    if (model.getAttachments() != null) {
      FlowManager.getModelAdapter(Attachment.class).deleteAll(model.getAttachments(), wrapper);
    }
    model.setAttachments(null);
    if (model.getReviews() != null) {
      FlowManager.getModelAdapter(ProductReview.class).deleteAll(model.getReviews(), wrapper);
    }
    model.setReviews(null);
    return deleted;
  }
}
