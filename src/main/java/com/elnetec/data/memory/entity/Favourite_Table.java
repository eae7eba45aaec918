/*
 * Maps Favourite objects to a SQLite table for DBFlow, keyed by a text product id. createdAt is
 * stored as an integer through a DateConverter, and syncState is stored as the text name of its
 * enum constant. The constructor takes the Date converter from the DatabaseHolder. The static
 * createdAt property reaches that same converter by asking FlowManager for the registered adapter.
 * Writes bind values in the column order of the fixed SQL strings, and loadFromCursor reverses
 * each conversion. Insert, save, update and load add the model to a cache keyed by productId, and
 * delete removes it before touching the database.
 */
package com.elnetec.data.memory.entity;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import com.elnetec.data.memory.entity.enums.SyncState;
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
import com.raizlabs.android.dbflow.sql.language.property.WrapperProperty;

import com.raizlabs.android.dbflow.sql.queriable.SingleModelLoader;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.queriable.ListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleKeyCacheableListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleKeyCacheableModelLoader;
import com.raizlabs.android.dbflow.sql.saveable.ListModelSaver;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

public final class Favourite_Table extends ModelAdapter<Favourite> {
  public static final Property<String> productId = new Property<String>(Favourite.class, "productId");

  /**
   * The converter is resolved on demand. The getter asks FlowManager for the adapter registered
   * for the given class, casts it to Favourite_Table and reads its dateConverter through the
   * static accessor. The property therefore converts with the same instance that the bind and load
   * code use.
   */
  public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty<Long, Date>(Favourite.class, "createdAt", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(
          Class<?> databaseType) {
        return Favourite_Table.getDateConverter((Favourite_Table)FlowManager.getInstanceAdapter(databaseType));
      }
    });

  /**
   * The column holds a String, while the model field is a SyncState.
   */
  public static final WrapperProperty<String, SyncState> syncState = new WrapperProperty<String, SyncState>(Favourite.class, "syncState");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{productId,createdAt,syncState};

  /**
   * Set once in the constructor and used both ways: getDBValue when binding and getModelValue when
   * loading.
   */
  private final DateConverter dateConverter;

  public Favourite_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast requires the converter registered for Date in this holder to be a DateConverter.
    // Any other type fails here with a ClassCastException while the adapter is being built.
    dateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
  }

  /**
   * Static so the static createdAt property, which has no adapter instance of its own, can read
   * the private converter field.
   */
  static DateConverter getDateConverter(Favourite_Table table) {
    return table.dateConverter;
  }

  @Override
  public final Property getProperty(String columnName) {
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch(columnName) {
      case "`productId`": {
        return productId;
      }
      case "`createdAt`": {
        return createdAt;
      }
      case "`syncState`": {
        return syncState;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getTableName() {
    return "`Favourite`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getCreationQuery() {
    // createdAt INTEGER stores the converter's Long value. syncState TEXT stores the constant name
    // written by the bind methods.
    return "CREATE TABLE IF NOT EXISTS `Favourite`(`productId` TEXT, `createdAt` INTEGER, `syncState` TEXT, PRIMARY KEY(`productId`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Favourite`(`productId`,`createdAt`,`syncState`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Four placeholders: three SET values, then productId again for the WHERE clause. The same
    // model id fills both, so an update cannot change a favourite's product id.
    return "UPDATE `Favourite` SET `productId`=?,`createdAt`=?,`syncState`=? WHERE `productId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Favourite` WHERE `productId`=?";
  }

  @Override
  public final Class<Favourite> getModelClass() {
    return Favourite.class;
  }

  @Override
  public final boolean cachingEnabled() {
    return true;
  }

  @Override
  public final Object getCachingColumnValueFromCursor(FlowCursor cursor) {
    // Uses the bare column name. The result must equal getCachingColumnValueFromModel for the same
    // row, so that loaders can match cached instances.
    return cursor.getString(cursor.getColumnIndex("productId"));
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Favourite model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(productId.eq(model.getProductId()));
    return clause;
  }

  @Override
  public final String[] createCachingColumns() {
    return new String[] {
        "`productId`"
        };
  }

  @Override
  public final Object getCachingColumnValueFromModel(Favourite model) {
    return model.getProductId();
  }

  @Override
  public final Favourite newInstance() {
    return new Favourite();
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Favourite model,
      int start) {
    // A null product id is bound as '', so every favourite with a null id shares the row keyed ''.
    if (model.getProductId() != null) {
      statement.bindString(1 + start, model.getProductId());
    } else {
      statement.bindString(1 + start, "");
    }
    // A null createdAt becomes SQL NULL. Otherwise the converter turns the Date into the Long
    // stored in the INTEGER column.
    statement.bindNumberOrNull(2 + start, model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
    // The enum is stored by name(), so SYNCED is written as the text "SYNCED". The load path
    // parses it back with valueOf. A null state stays NULL.
    statement.bindStringOrNull(3 + start, model.getSyncState() != null ? model.getSyncState().name() : null);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Favourite model) {
    if (model.getProductId() != null) {
      values.put("`productId`", model.getProductId());
    } else {
      values.put("`productId`", "");
    }

    // ContentValues gets the same conversions as the statement binding, including NULL for a
    // missing date.
    values.put("`createdAt`", model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);

    values.put("`syncState`", model.getSyncState() != null ? model.getSyncState().name() : null);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Favourite model) {
    // Positions 1 to 3 follow the SET order of getUpdateStatementQuery.
    if (model.getProductId() != null) {
      statement.bindString(1, model.getProductId());
    } else {
      statement.bindString(1, "");
    }
    statement.bindNumberOrNull(2, model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
    statement.bindStringOrNull(3, model.getSyncState() != null ? model.getSyncState().name() : null);
    // The WHERE product id is substituted like position 1, so a null-id model updates the '' row.
    if (model.getProductId() != null) {
      statement.bindString(4, model.getProductId());
    } else {
      statement.bindString(4, "");
    }
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Favourite model) {
    // The same '' substitution as on insert, so deleting a null-id model removes the '' row.
    if (model.getProductId() != null) {
      statement.bindString(1, model.getProductId());
    } else {
      statement.bindString(1, "");
    }
  }

  @Override
  protected ListModelSaver<Favourite> createListModelSaver() {
    return new ListModelSaver<Favourite>(getModelSaver());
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
  public final boolean exists(Favourite model, DatabaseWrapper wrapper) {
    // Only the productId clause is tested, so differing createdAt or syncState values do not
    // matter.
    return SQLite.selectCountOf().from(Favourite.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Favourite model) {
    // A missing or NULL product id loads as '', the same value written for a null id.
    model.setProductId(cursor.getStringOrDefault("productId", ""));
    // getColumnIndex gives -1 when the cursor lacks the column. In that case, or when the value is
    // NULL, setCreatedAt is skipped and the model keeps whatever createdAt it already had.
    int index_createdAt = cursor.getColumnIndex("createdAt");
    if(index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
      model.setCreatedAt(dateConverter.getModelValue(cursor.getLong(index_createdAt)));
    }
    // syncState follows the same rule: a missing column or NULL value leaves the field as it was,
    // and only stored text reaches the parse below.
    int index_syncState = cursor.getColumnIndex("syncState");
    if(index_syncState != -1 && !cursor.isNull(index_syncState)) {
      // Stored text that no longer names a SyncState constant, for example after a constant is
      // renamed, loads as SYNCED (the field is non-null) instead of failing the whole load.
      try {
        model.setSyncState(SyncState.valueOf(cursor.getString(index_syncState)));
      } catch (IllegalArgumentException e1) {
        model.setSyncState(SyncState.SYNCED);
      }
    }
  }

  @Override
  public final Object getCachingId(Favourite model) {
    return getCachingColumnValueFromModel(model);
  }

  @Override
  public final boolean delete(Favourite model) {
    // The cache entry is removed before the database delete, so it is gone even if the delete
    // fails or throws.
    getModelCache().removeModel(getCachingId(model));
    return super.delete(model);
  }

  @Override
  public final long insert(Favourite model) {
    // The model is cached after the insert, whatever the returned value. The cache then holds the
    // caller's instance under its productId.
    long result = super.insert(model);
    getModelCache().addModel(getCachingId(model), model);
    return result;
  }

  @Override
  public final boolean save(Favourite model) {
    // save, and update below, cache the same instance after the database call returns, replacing
    // any earlier entry for that productId.
    boolean result = super.save(model);
    getModelCache().addModel(getCachingId(model), model);
    return result;
  }

  @Override
  public final boolean update(Favourite model) {
    boolean result = super.update(model);
    getModelCache().addModel(getCachingId(model), model);
    return result;
  }

  /**
   * The overloads with a wrapper repeat the same cache steps, in the same order, as those without
   * one.
   */
  @Override
  public final boolean delete(Favourite model, DatabaseWrapper wrapper) {
    getModelCache().removeModel(getCachingId(model));
    return super.delete(model, wrapper);
  }

  @Override
  public final long insert(Favourite model, DatabaseWrapper wrapper) {
    long result = super.insert(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return result;
  }

  @Override
  public final boolean save(Favourite model, DatabaseWrapper wrapper) {
    boolean result = super.save(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return result;
  }

  @Override
  public final boolean update(Favourite model, DatabaseWrapper wrapper) {
    boolean result = super.update(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return result;
  }

  @Override
  public final void load(Favourite model, DatabaseWrapper wrapper) {
    // The fields are reloaded into this instance first, and that instance then becomes the cached
    // entry for its productId.
    super.load(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
  }
}
