/*
 * Maps ConsentState objects to and from the SQLite table `ConsentState`, which has seven columns
 * keyed by the text column primaryKey. The bind methods write a model's fields into insert, update
 * and delete statements or ContentValues, and loadFromCursor copies a result row back into a
 * model. Both Date fields are stored as Long through one DateConverter that the constructor takes
 * from the DatabaseHolder. The overridden save, update, insert and load calls run the inherited
 * database operation first and then put the model into the model cache under its primary key. The
 * delete calls remove the model from the cache before the row is deleted.
 */
package com.elnetec.data.memory.entity;

import android.content.ContentValues;

import com.elnetec.data.memory.entity.enums.SyncState;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.Date;

import unnamed.ErrorLog;
import unnamed.SingleModelLoader;
import unnamed.ModelLoader;
import unnamed.ListModelLoaderBase;
import unnamed.ListModelLoader;
import unnamed.ListModelSaver;
import unnamed.SqlContext;
import unnamed.SqliteStatement;
import unnamed.ConditionGroup;
import unnamed.EnumProperty;
import unnamed.Property;
import unnamed.DatabaseDefinition;
import unnamed.Database;
import unnamed.IProperty;
import unnamed.DatabaseHolder;
import unnamed.TypeConverterGetter;
import unnamed.TypeConvertedProperty;
import unnamed.DatabaseStatement;
import unnamed.TypeConverter;
import unnamed.SelectQuery;
import unnamed.DatabaseWrapper;
import unnamed.StringUtils;
import unnamed.ModelCursor;
import unnamed.DateConverter;
import unnamed.ModelAdapter;
import unnamed.SqlCondition;
import unnamed.SqlUtils;

public final class ConsentState_Table extends ModelAdapter<ConsentState> {
  public static final Property<String> primaryKey = new Property<String>(ConsentState.class, "primaryKey");

  public static final Property<String> consentString = new Property<String>(ConsentState.class, "consentString");

  public static final Property<String> wpDataProtectionString = new Property<String>(ConsentState.class, "wpDataProtectionString");

  /**
   * The converter is looked up when it is needed: the adapter registered for the model class is
   * fetched and cast to this class, and its instance field is returned. A static initializer
   * cannot read that instance field directly.
   */
  public static final TypeConvertedProperty<Long, Date> decisionDate = new TypeConvertedProperty<Long, Date>(ConsentState.class, "decisionDate",
  new TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(
        Class<?> modelClass) {
      ConsentState_Table adapter = (ConsentState_Table)FlowManager.f(modelClass);
      return ConsentState_Table.getDateConverter(adapter);
    }
  });

  public static final Property<Boolean> isOutdatedOnBackend = new Property<Boolean>(ConsentState.class, "isOutdatedOnBackend");

  /**
   * Stored as TEXT holding the enum constant's name(), and read back with SyncState.valueOf.
   */
  public static final EnumProperty<SyncState> syncState = new EnumProperty<SyncState>(ConsentState.class, "syncState");

  public static final TypeConvertedProperty<Long, Date> syncedAt = new TypeConvertedProperty<Long, Date>(ConsentState.class, "syncedAt",
  new TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(
        Class<?> modelClass) {
      ConsentState_Table adapter = (ConsentState_Table)FlowManager.f(modelClass);
      return ConsentState_Table.getDateConverter(adapter);
    }
  });

  /**
   * Same order as the columns in the creation, insert and update queries, which use bind positions
   * 1 to 7.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{primaryKey,consentString,wpDataProtectionString,decisionDate,isOutdatedOnBackend,syncState,syncedAt};

  /**
   * Shared by decisionDate and syncedAt for Date-to-Long conversion in both directions, including
   * the static property getters through getDateConverter.
   */
  private final DateConverter dateConverter;

  public ConsentState_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    dateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<ConsentState> getModelClass() {
    return ConsentState.class;
  }

  @Override
  public final String getTableName() {
    return "`ConsentState`";
  }

  /**
   * The case labels are backtick-quoted, so only a name that normalizeName turns into one of these
   * quoted forms will match. Any other name is logged and returns null rather than throwing.
   */
  public final Property getProperty(String columnName) {
    columnName = StringUtils.normalizeName(columnName);
    switch (columnName) {
      case "`primaryKey`": {
        return primaryKey;
      }
      case "`consentString`": {
        return consentString;
      }
      case "`wpDataProtectionString`": {
        return wpDataProtectionString;
      }
      case "`decisionDate`": {
        return decisionDate;
      }
      case "`isOutdatedOnBackend`": {
        return isOutdatedOnBackend;
      }
      case "`syncState`": {
        return syncState;
      }
      case "`syncedAt`": {
        return syncedAt;
      }
      default: {
        unnamed.ErrorLog.log("Invalid column name passed. Ensure you are calling the correct table's column");
        return null;
      }
    }
  }

  /**
   * Positions are offset by start. With start 0, primaryKey binds to 1 and syncedAt to 7, in the
   * same order as getCompiledStatementQuery.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ConsentState model,
      int start) {
    if (model.getPrimaryKey() != null) {
      statement.bindString(start + 1, model.getPrimaryKey());
    } else {
    	// A null primary key is written as the empty string, so the key column never receives SQL
    	// NULL from this adapter.
    	statement.bindString(start + 1, "");
    }
    ((SqliteStatement)statement).bindStringOrNull(start + 2, model.getConsentString());
    ((SqliteStatement)statement).bindStringOrNull(start + 3, model.getWpDataProtectionString());
    ((SqliteStatement)statement).bindNullableLong(start + 4, model.getConsentDate() != null ? dateConverter.getDBValue(model.getConsentDate()) : null);
    ((SqliteStatement)statement).bindLong(start + 5, model.isOutdatedOnBackend() ? 1L : 0L);
    ((SqliteStatement)statement).bindStringOrNull(start + 6, model.getSyncState() != null ? model.getSyncState().name() : null);
    ((SqliteStatement)statement).bindNullableLong(start + 7, model.getSyncedAt() != null ? dateConverter.getDBValue(model.getSyncedAt()) : null);
  }

  /**
   * Keys carry the same backtick quoting as the SQL. The boolean is stored as int 1 or 0, and null
   * dates and sync states are put as null.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, ConsentState model) {
    values.put("`primaryKey`", model.getPrimaryKey() != null ? model.getPrimaryKey() : "");
    values.put("`consentString`", model.getConsentString());
    values.put("`wpDataProtectionString`", model.getWpDataProtectionString());
    values.put("`decisionDate`", model.getConsentDate() != null ? dateConverter.getDBValue(model.getConsentDate()) : null);
    values.put("`isOutdatedOnBackend`", model.isOutdatedOnBackend() ? 1 : 0);
    values.put("`syncState`", model.getSyncState() != null ? model.getSyncState().name() : null);
    values.put("`syncedAt`", model.getSyncedAt() != null ? dateConverter.getDBValue(model.getSyncedAt()) : null);
  }

  /**
   * The update query has eight placeholders: positions 1 to 7 are the SET values in column order,
   * and position 8 is the WHERE key.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ConsentState model) {
    if (model.getPrimaryKey() != null) {
      statement.bindString(1, model.getPrimaryKey());
    } else {
      statement.bindString(1, "");
    }
    ((SqliteStatement)statement).bindStringOrNull(2, model.getConsentString());
    ((SqliteStatement)statement).bindStringOrNull(3, model.getWpDataProtectionString());
    ((SqliteStatement)statement).bindNullableLong(4, model.getConsentDate() != null ? dateConverter.getDBValue(model.getConsentDate()) : null);
    ((SqliteStatement)statement).bindLong(5, model.isOutdatedOnBackend() ? 1L : 0L);
    ((SqliteStatement)statement).bindStringOrNull(6, model.getSyncState() != null ? model.getSyncState().name() : null);
    ((SqliteStatement)statement).bindNullableLong(7, model.getSyncedAt() != null ? dateConverter.getDBValue(model.getSyncedAt()) : null);
    // The same key is bound again for the WHERE clause, and null becomes "" here as well, matching
    // how inserts store it.
    if (model.getPrimaryKey() != null) {
      statement.bindString(8, model.getPrimaryKey());
    } else{
      statement.bindString(8, "");
    }
  }

  /**
   * Binds the single placeholder of getDeleteStatementQuery, using the same null-to-empty key rule
   * as insert and update.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ConsentState model) {
    if (model.getPrimaryKey() != null) {
      statement.bindString(1, model.getPrimaryKey());
    } else{
      statement.bindString(1, "");
    }
  }

  /**
   * Columns missing from the cursor (index -1) or holding NULL fall back to defaults: null for the
   * dates and false for isOutdatedOnBackend.
   */
  @Override
  public final void loadFromCursor(ModelCursor cursor, ConsentState model) {
    model.setPrimaryKey(cursor.getNullableStringByName("primaryKey"));
    model.setConsentString(cursor.getStringByName("consentString"));
    model.setWpDataProtectionString(cursor.getStringByName("wpDataProtectionString"));
    // The decisionDate column fills the model's consentDate property. This pairing matches the
    // bind methods, which write getConsentDate into decisionDate.
    int index_consentDate = cursor.getColumnIndex("decisionDate");
    if(index_consentDate != -1 && !cursor.isNull(index_consentDate)) {
      model.setConsentDate(dateConverter.getModelValue(cursor.getLong(index_consentDate)));
    } else {
      model.setConsentDate(null);
    }
    int index_isOutdatedOnBackend = cursor.getColumnIndex("isOutdatedOnBackend");
    if(index_isOutdatedOnBackend != -1 && !cursor.isNull(index_isOutdatedOnBackend)) {
      model.setOutdatedOnBackend(cursor.getBooleanAt(index_isOutdatedOnBackend));
    } else {
      model.setOutdatedOnBackend(false);
    }
    // This block has no else branch, so a missing or NULL syncState column leaves the model's
    // existing value unchanged.
    int index_syncState = cursor.getColumnIndex("syncState");
    if(index_syncState != -1 && !cursor.isNull(index_syncState)) {
      try{
        model.setSyncState(SyncState.valueOf(cursor.getString(index_syncState)));
      } catch(IllegalArgumentException e) {
        // Stored text that names no SyncState constant is read as SYNCED instead of failing the
        // whole load.
        model.setSyncState(SyncState.SYNCED);
      }
    }
    int index_syncedAt = cursor.getColumnIndex("syncedAt");
    if(index_syncedAt != -1 && !cursor.isNull(index_syncedAt)) {
      model.setSyncedAt(dateConverter.getModelValue(cursor.getLong(index_syncedAt)));
    } else {
      model.setSyncedAt(null);
    }
  }

  /**
   * Runs a SELECT filtered by getPrimaryConditionClause, so a row counts as existing only when the
   * primaryKey column equals the model's key.
   */
  @Override
  public final boolean exists(ConsentState model, DatabaseWrapper wrapper) {
    Database db = SqlContext.getDatabase();
    return SqlUtils.exists(new SelectQuery(db, ConsentState.class), new SqlCondition[]{getPrimaryConditionClause(model)}, wrapper);
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getCreationQuery() {
    // primaryKey is the only PRIMARY KEY column, and the dates and the boolean use INTEGER
    // storage.
    return "CREATE TABLE IF NOT EXISTS `ConsentState`(`primaryKey` TEXT, `consentString` TEXT, `wpDataProtectionString` TEXT, `decisionDate` INTEGER, `isOutdatedOnBackend` INTEGER, `syncState` TEXT, `syncedAt` INTEGER, PRIMARY KEY(`primaryKey`))";
  }

  public static DateConverter getDateConverter(ConsentState_Table table) {
      return table.dateConverter;
    }

  @Override
  public final ConsentState newInstance() {
    return new ConsentState();
  }

  /**
   * Enables the model cache that the overridden save, update, insert, load and delete calls keep
   * in step with the table.
   */
  public final boolean cachingEnabled() {
    return true;
  }

  public final String[] createCachingColumns() {
    return new String[]{"`primaryKey`"};
  }

  public final Object getCachingColumnValueFromModel(ConsentState model) {
    return model.getPrimaryKey();
  }

  /**
   * Reads the cache key from a row by the primaryKey column, which must be present in the cursor's
   * result.
   */
  public final Object getCachingColumnValueFromCursor(ModelCursor cursor) {
    return cursor.getString(cursor.getColumnIndex("primaryKey"));
  }

  /**
   * The cache id is the model's raw primary key, so a null key stays null here even though it is
   * stored as "" in the table.
   */
  public final Object getCachingId(ConsentState model) {
    return getCachingColumnValueFromModel(model);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ConsentState`(`primaryKey`,`consentString`,`wpDataProtectionString`,`decisionDate`,`isOutdatedOnBackend`,`syncState`,`syncedAt`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ConsentState` WHERE `primaryKey`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `ConsentState` SET `primaryKey`=?,`consentString`=?,`wpDataProtectionString`=?,`decisionDate`=?,`isOutdatedOnBackend`=?,`syncState`=?,`syncedAt`=? WHERE `primaryKey`=?";
  }

  /**
   * Builds the single equality condition on primaryKey used by exists.
   */
  public final ConditionGroup getPrimaryConditionClause(ConsentState model) {
    ConditionGroup clause = new ConditionGroup();
    clause.and(primaryKey.eq(model.getPrimaryKey()));
       return clause;
  }

  /**
   * The model is cached after the inherited update, whatever boolean the update returns.
   */
  public final boolean update(ConsentState model) {
    boolean result = super.update(model);
    getModelCache().addModel(getCachingId(model), model);
    return result;
  }

  public final boolean save(ConsentState model) {
    boolean result = super.save(model);
    getModelCache().addModel(getCachingId(model), model);
    return result;
  }

  /**
   * The cache entry is dropped before the row is deleted, so the model is no longer cached even
   * when the delete reports false.
   */
  public final boolean delete(ConsentState model) {
    getModelCache().removeModel(getCachingId(model));
    return super.delete(model);
  }

  public final long insert(ConsentState model) {
    long id = super.insert(model);
    getModelCache().addModel(getCachingId(model), model);
    return id;
  }

  /**
   * After the inherited load fills the model, it is cached under its key.
   */
  public final void load(ConsentState model, DatabaseWrapper wrapper) {
    super.load(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
  }

  public final boolean update(ConsentState model, DatabaseWrapper wrapper) {
    boolean result = super.update(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return result;
  }

  public final boolean save(ConsentState model, DatabaseWrapper wrapper) {
    boolean result = super.save(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return result;
  }

  public final boolean delete(ConsentState model, DatabaseWrapper wrapper) {
    getModelCache().removeModel(getCachingId(model));
    return super.delete(model, wrapper);
  }

  public final long insert(ConsentState model, DatabaseWrapper wrapper) {
    long id = super.insert(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return id;
  }

  /**
   * Both loaders and the list saver are built for this model class, and the saver wraps this
   * adapter's own model saver.
   */
  @Override
  public final ListModelLoaderBase<ConsentState> createListModelLoader() {
    return new ListModelLoader(getModelClass());
  }

  @Override
  public final ModelLoader<ConsentState, ?> createSingleModelLoader() {
    return new SingleModelLoader(getModelClass());
  }

  @Override
  public ListModelSaver createListModelSaver() {
    return new ListModelSaver(getModelSaver());
  }
}
