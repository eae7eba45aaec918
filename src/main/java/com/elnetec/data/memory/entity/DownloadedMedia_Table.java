/*
 * Maps DownloadedMedia objects to and from the `DownloadedMedia` SQLite table through DBFlow's
 * ModelAdapter, with mediaUri as both primary key and cache key. The static Property fields name
 * the columns for query building. The bind methods fill the `?` placeholders of the INSERT, UPDATE
 * and DELETE strings in the same column order, and loadFromCursor reads rows back. storedAt
 * travels as an INTEGER through the database holder's DateConverter. Every insert, save, update
 * and load override also puts the model into the model cache under its mediaUri, and both delete
 * overrides evict it first, so any new write path must touch the cache the same way.
 */
package com.elnetec.data.memory.entity;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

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

public final class DownloadedMedia_Table extends ModelAdapter<DownloadedMedia> {
  /**
   * Primary Key
   **/
  public static final Property<String> mediaUri = new Property<>(DownloadedMedia.class, "mediaUri");

  public static final Property<String> storagePath = new Property<>(DownloadedMedia.class, "storagePath");

  public static final Property<Long> sizeInB = new Property<>(DownloadedMedia.class, "sizeInB");

  /**
   * The converter is fetched through the registered adapter instance each time it is needed,
   * because this static field exists before any adapter, and so before any dateConverter, has been
   * built.
   */
  public static final TypeConvertedProperty<Long, Date> storedAt = new TypeConvertedProperty<Long, Date>(DownloadedMedia.class, "storedAt", true,
    new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(
        Class<?> modelClass) {
      return getDateConverter((DownloadedMedia_Table) FlowManager.getInstanceAdapter(modelClass));
    }
    });

  public static final Property<String> legacyTrackFilePath = new Property<>(DownloadedMedia.class, "legacyTrackFilePath");

  /**
   * Order matches the column order of the CREATE and INSERT strings: mediaUri, storagePath,
   * sizeInB, storedAt, legacyTrackFilePath.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{mediaUri,storagePath,sizeInB,storedAt,legacyTrackFilePath};

  /**
   * Holds internal dependencies from this {@link ModelAdapter}
   */
  private final DateConverter dateConverter;

  @Override
  @SuppressWarnings("unchecked")
  public final Property getProperty(String columnName) {
    // Quoting first lets callers pass either form: "mediaUri" becomes "`mediaUri`" and then
    // matches the case below.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`mediaUri`":  {
        return mediaUri;
      }
      case "`storagePath`":  {
        return storagePath;
      }
      case "`sizeInB`":  {
        return sizeInB;
      }
      case "`storedAt`":  {
        return storedAt;
      }
      case "`legacyTrackFilePath`":  {
        return legacyTrackFilePath;
      }
      default:  {
        // Any name outside the five columns fails here rather than returning null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String[] createCachingColumns() {
     // The single caching column is the primary key, so cached objects are found by mediaUri.
     return new String[]{
     "`mediaUri`" };
  }

  public DownloadedMedia_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // Uses the Date converter registered on the database holder, so dates are stored the same way
    // as in the holder's other tables.
    dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final boolean cachingEnabled() {
    return true;
  }

  @Override
  public final Class<DownloadedMedia> getModelClass() {
    return DownloadedMedia.class;
  }

  /**
   * start shifts every placeholder index: with start 0, mediaUri binds to slot 1 and
   * legacyTrackFilePath to slot 5.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, DownloadedMedia model,
      int start) {
    // A null key or storage path is written as an empty string, never SQL NULL.
    if (model.getMediaUri() != null) {
      statement.bindString(1 + start, model.getMediaUri());
   } else {
      statement.bindString(1 + start, "");
   }

    if (model.getStoragePath() != null) {
      statement.bindString(2 + start, model.getStoragePath());
   } else {
      statement.bindString(2 + start, "");
   }

    statement.bindLong(3 + start, model.getSizeInB());

    // A null storedAt becomes SQL NULL. Otherwise the converter turns the Date into the INTEGER
    // stored in the column.
    Long __dbValueStoredAt = model.getStoredAt() != null ? dateConverter.getDBValue(model.getStoredAt()) : null;
    statement.bindNumberOrNull(4 + start, __dbValueStoredAt);

    // Unlike the first two columns, a null path stays NULL here.
    statement.bindStringOrNull(5 + start, model.getLegacyTrackFilePath());
  }

  @Override
  public final boolean exists(DownloadedMedia model,
      DatabaseWrapper wrapper) {
    // True when at least one row has this model's mediaUri.
    return SQLite.selectCountOf()
            .from(DownloadedMedia.class)
            .where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, DownloadedMedia model) {
    // Same null rules as the statement binding, but with backtick-quoted column names as
    // ContentValues keys.
    if (model.getMediaUri() != null) {
      values.put("`mediaUri`", model.getMediaUri());
    } else {
      values.put("`mediaUri`", "");
    }

    if (model.getStoragePath() != null) {
      values.put("`storagePath`", model.getStoragePath());
    } else {
      values.put("`storagePath`", "");
    }

    values.put("`sizeInB`", model.getSizeInB());

    Long __dbValueStoredAt = model.getStoredAt() != null ? dateConverter.getDBValue(model.getStoredAt()) : null;
    values.put("`storedAt`", __dbValueStoredAt);

    values.put("`legacyTrackFilePath`", model.getLegacyTrackFilePath());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, DownloadedMedia model) {
    // Slots 1 to 5 are the SET list of getUpdateStatementQuery, in that order.
    if (model.getMediaUri() != null) {
      statement.bindString(1, model.getMediaUri());
    } else {
      statement.bindString(1, "");
    }

    if (model.getStoragePath() != null) {
      statement.bindString(2, model.getStoragePath());
    } else {
      statement.bindString(2, "");
    }

    statement.bindLong(3, model.getSizeInB());

    Long __dbValueStoredAt = model.getStoredAt() != null ? dateConverter.getDBValue(model.getStoredAt()) : null;
    statement.bindNumberOrNull(4, __dbValueStoredAt);

    statement.bindStringOrNull(5, model.getLegacyTrackFilePath());
    // Slot 6 is the WHERE key. It takes the same mediaUri as slot 1, so an update can change the
    // other columns but cannot move a row to a new key.
    if (model.getMediaUri() != null) {
      statement.bindString(6, model.getMediaUri());
    } else {
      statement.bindString(6, "");
    }

  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, DownloadedMedia model) {
    if (model.getMediaUri() != null) {
      statement.bindString(1, model.getMediaUri());
    } else {
      statement.bindString(1, "");
    }

  }

  @Override
  public final Object getCachingColumnValueFromCursor(FlowCursor cursor) {
    // The column is looked up by its unquoted name, as the cursor reports it.
    return cursor.getString(cursor.getColumnIndex("mediaUri"));
  }

  @Override
  public final Object getCachingColumnValueFromModel(DownloadedMedia model) {
    return model.getMediaUri();
  }

  @Override
  public final Object getCachingId(DownloadedMedia model) {
    return getCachingColumnValueFromModel(model);
  }

  @Override
  public final String getCreationQuery() {
    // Only mediaUri is constrained, as the primary key. The other columns have no NOT NULL, which
    // is what lets storedAt and legacyTrackFilePath hold NULL.
    return "CREATE TABLE IF NOT EXISTS `DownloadedMedia`(`mediaUri` TEXT, `storagePath` TEXT, `sizeInB` INTEGER, `storedAt` INTEGER, `legacyTrackFilePath` TEXT, PRIMARY KEY(`mediaUri`))";
  }

  @Override
  public final String getTableName() {
    return "`DownloadedMedia`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `DownloadedMedia` SET `mediaUri`=?,`storagePath`=?,`sizeInB`=?,`storedAt`=?,`legacyTrackFilePath`=? WHERE `mediaUri`=?";
  }

  @Override
  protected ListModelSaver<DownloadedMedia> createListModelSaver() {
    return new ListModelSaver<DownloadedMedia>(this.getModelSaver());
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(DownloadedMedia model) {
    OperatorGroup clause = OperatorGroup.clause();
    // This uses mediaUri as is, without the empty-string substitution the bind methods apply.
    clause.and(mediaUri.eq(model.getMediaUri()));
    return clause;
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `DownloadedMedia` WHERE `mediaUri`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `DownloadedMedia`(`mediaUri`,`storagePath`,`sizeInB`,`storedAt`,`legacyTrackFilePath`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final void load(DownloadedMedia model, DatabaseWrapper wrapper) {
    super.load(model, wrapper);
    // A loaded model is cached under its key, just like a written one.
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, DownloadedMedia model) {
    // NULL or absent text columns come back as "", matching how null keys and paths were written.
    model.setMediaUri(cursor.getStringOrDefault("mediaUri", ""));
    model.setStoragePath(cursor.getStringOrDefault("storagePath", ""));
    // The long read here is passed straight to setSizeInB.
    model.setSizeInB(cursor.getLongOrDefault("sizeInB"));

    int index_StoredAt = cursor.getColumnIndex("storedAt");
    // When storedAt is missing from the cursor or NULL, the model keeps whatever storedAt it
    // already had.
    if (index_StoredAt != -1 && !cursor.isNull(index_StoredAt)) {
      model.setStoredAt(dateConverter.getModelValue(cursor.getLong(index_StoredAt)));
    }
    model.setLegacyTrackFilePath(cursor.getStringOrDefault("legacyTrackFilePath"));
  }

  @Override
  public final boolean delete(DownloadedMedia model, DatabaseWrapper wrapper) {
    // The cache entry is dropped before the database delete and whatever that delete returns.
    getModelCache().removeModel(getCachingId(model));
    return super.delete(model, wrapper);
  }

  @Override
  public final boolean delete(DownloadedMedia model) {
    getModelCache().removeModel(getCachingId(model));
    return super.delete(model);
  }

  @Override
  public final long insert(DownloadedMedia model, DatabaseWrapper wrapper) {
    long id = super.insert(model, wrapper);
    // The model is cached whatever id the insert returns, so the cache holds the in-memory object
    // itself.
    getModelCache().addModel(getCachingId(model), model);
    return id;
  }

  @Override
  public final long insert(DownloadedMedia model) {
    long id = super.insert(model);
    getModelCache().addModel(getCachingId(model), model);
    return id;
  }

  @Override
  public final boolean save(DownloadedMedia model, DatabaseWrapper wrapper) {
    boolean success = super.save(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return success;
  }

  @Override
  public final boolean save(DownloadedMedia model) {
    boolean success = super.save(model);
    getModelCache().addModel(getCachingId(model), model);
    return success;
  }

  @Override
  public final boolean update(DownloadedMedia model, DatabaseWrapper wrapper) {
    boolean success = super.update(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return success;
  }

  @Override
  public final boolean update(DownloadedMedia model) {
    boolean success = super.update(model);
    getModelCache().addModel(getCachingId(model), model);
    return success;
  }

  /**
   * Lets the static storedAt property reach this instance's converter.
   */
  static DateConverter getDateConverter(DownloadedMedia_Table adapter) {
    return adapter.dateConverter;
  }

  @Override
  public final SingleKeyCacheableListModelLoader createListModelLoader() {
    // Both loaders use the single-key cache, keyed by the mediaUri column given in
    // createCachingColumns.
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

  @Override
  public final DownloadedMedia newInstance() {
    return new DownloadedMedia();
  }
}
