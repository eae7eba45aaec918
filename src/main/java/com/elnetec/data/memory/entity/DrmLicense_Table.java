/*
 * Maps DrmLicense objects to the `DrmLicense` table, one row per keyId, through DBFlow's
 * ModelAdapter. offlineLicenseKeySetId is a byte array in the model and a TEXT column in the
 * database. This adapter's own ByteArrayConverter changes it in both directions when binding
 * statements and reading cursors. As with the other cached adapters, the write and load overrides
 * keep the model cache keyed by keyId: inserts, saves, updates and loads add the model, and
 * deletes remove it before touching the table.
 */
package com.elnetec.data.memory.entity;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import com.elnetec.data.memory.entity.converters.ByteArrayConverter;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

import com.raizlabs.android.dbflow.sql.queriable.SingleModelLoader;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.queriable.ListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleKeyCacheableListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleKeyCacheableModelLoader;
import com.raizlabs.android.dbflow.sql.saveable.ListModelSaver;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

public final class DrmLicense_Table extends ModelAdapter<DrmLicense> {
  /**
   * Primary Key
   **/
  public static final Property<String> keyId = new Property<>(DrmLicense.class, "keyId");

  /**
   * The converter is reached through the registered adapter at use time, since this static field
   * is created before any adapter instance and its byteArrayConverter exist.
   */
  public static final TypeConvertedProperty<String, byte[]> offlineLicenseKeySetId = new TypeConvertedProperty<String, byte[]>(DrmLicense.class, "offlineLicenseKeySetId", true,
    new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(
        Class<?> modelClass) {
      return getByteArrayConverter((DrmLicense_Table) FlowManager.getInstanceAdapter(modelClass));
    }
    });

  /**
   * Column order matches the two placeholders of the INSERT string.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{keyId,offlineLicenseKeySetId};

  /**
   * Holds internal dependencies from this {@link ModelAdapter}
   */
  private final ByteArrayConverter byteArrayConverter;

  @Override
  @SuppressWarnings("unchecked")
  public final Property getProperty(String columnName) {
    // After quoting, "keyId" and "`keyId`" both resolve to the keyId property. Any other name
    // throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`keyId`":  {
        return keyId;
      }
      case "`offlineLicenseKeySetId`":  {
        return offlineLicenseKeySetId;
      }
      default:  {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String[] createCachingColumns() {
     return new String[]{
     "`keyId`" };
  }

  public DrmLicense_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // Each adapter builds its own ByteArrayConverter instead of taking one from the database
    // holder.
    byteArrayConverter = new ByteArrayConverter();
  }

  @Override
  public final boolean cachingEnabled() {
    return true;
  }

  @Override
  public final Class<DrmLicense> getModelClass() {
    return DrmLicense.class;
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, DrmLicense model,
      int start) {
    // A null keyId is bound as "", so a model without a key is stored under the empty key.
    if (model.getKeyId() != null) {
      statement.bindString(1 + start, model.getKeyId());
   } else {
      statement.bindString(1 + start, "");
   }

    // The byte array goes through the converter into a String for the TEXT column. A null array is
    // bound as SQL NULL.
    String __dbValueOfflineLicenseKeySetId = model.getOfflineLicenseKeySetId() != null ? byteArrayConverter.getDBValue(model.getOfflineLicenseKeySetId()) : null;
    statement.bindStringOrNull(2 + start, __dbValueOfflineLicenseKeySetId);
  }

  @Override
  public final boolean exists(DrmLicense model, DatabaseWrapper wrapper) {
    // Counts rows whose keyId equals the model's, and reports whether any exist.
    return SQLite.selectCountOf()
            .from(DrmLicense.class)
            .where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, DrmLicense model) {
    // Mirrors the insert statement binding for the ContentValues path, with the same null-to-empty
    // rule for keyId.
    if (model.getKeyId() != null) {
      values.put("`keyId`", model.getKeyId());
    } else {
      values.put("`keyId`", "");
    }

    String __dbValueOfflineLicenseKeySetId = model.getOfflineLicenseKeySetId() != null ? byteArrayConverter.getDBValue(model.getOfflineLicenseKeySetId()) : null;
    values.put("`offlineLicenseKeySetId`", __dbValueOfflineLicenseKeySetId);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, DrmLicense model) {
    // Slots 1 and 2 fill the SET list of getUpdateStatementQuery in order.
    if (model.getKeyId() != null) {
      statement.bindString(1, model.getKeyId());
    } else {
      statement.bindString(1, "");
    }

    String __dbValueOfflineLicenseKeySetId = model.getOfflineLicenseKeySetId() != null ? byteArrayConverter.getDBValue(model.getOfflineLicenseKeySetId()) : null;
    statement.bindStringOrNull(2, __dbValueOfflineLicenseKeySetId);
    // Slot 3 is the WHERE keyId. Since it equals slot 1, an update rewrites only the license
    // column of the existing row.
    if (model.getKeyId() != null) {
      statement.bindString(3, model.getKeyId());
    } else {
      statement.bindString(3, "");
    }

  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, DrmLicense model) {
    if (model.getKeyId() != null) {
      statement.bindString(1, model.getKeyId());
    } else {
      statement.bindString(1, "");
    }

  }

  @Override
  public final Object getCachingColumnValueFromCursor(FlowCursor cursor) {
    // Reads the key from a raw row so cached-load paths can find an entry without building a
    // model.
    return cursor.getString(cursor.getColumnIndex("keyId"));
  }

  @Override
  public final Object getCachingColumnValueFromModel(DrmLicense model) {
    return model.getKeyId();
  }

  @Override
  public final Object getCachingId(DrmLicense model) {
    return getCachingColumnValueFromModel(model);
  }

  @Override
  public final String getCreationQuery() {
    // keyId is the primary key, and offlineLicenseKeySetId holds the converter's String form of
    // the byte array.
    return "CREATE TABLE IF NOT EXISTS `DrmLicense`(`keyId` TEXT, `offlineLicenseKeySetId` TEXT, PRIMARY KEY(`keyId`))";
  }

  @Override
  public final String getTableName() {
    return "`DrmLicense`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `DrmLicense` SET `keyId`=?,`offlineLicenseKeySetId`=? WHERE `keyId`=?";
  }

  @Override
  protected ListModelSaver<DrmLicense> createListModelSaver() {
    return new ListModelSaver<DrmLicense>(this.getModelSaver());
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(DrmLicense model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The raw getKeyId value is compared here, without the "" substitution used when binding.
    clause.and(keyId.eq(model.getKeyId()));
    return clause;
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `DrmLicense` WHERE `keyId`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `DrmLicense`(`keyId`,`offlineLicenseKeySetId`) VALUES (?,?)";
  }

  @Override
  public final void load(DrmLicense model, DatabaseWrapper wrapper) {
    super.load(model, wrapper);
    // A model loaded from the database is placed in the cache under its keyId.
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, DrmLicense model) {
    // A NULL or absent keyId is read back as "".
    model.setKeyId(cursor.getStringOrDefault("keyId", ""));

    int index_OfflineLicenseKeySetId = cursor.getColumnIndex("offlineLicenseKeySetId");
    // The license field is converted back to bytes only when the column is present and not NULL.
    // Otherwise the model keeps its previous value.
    if (index_OfflineLicenseKeySetId != -1 && !cursor.isNull(index_OfflineLicenseKeySetId)) {
      model.setOfflineLicenseKeySetId(byteArrayConverter.getModelValue(cursor.getString(index_OfflineLicenseKeySetId)));
    }
  }

  @Override
  public final boolean delete(DrmLicense model, DatabaseWrapper wrapper) {
    // The cache entry is removed before the database delete runs, whatever that delete returns.
    getModelCache().removeModel(getCachingId(model));
    return super.delete(model, wrapper);
  }

  @Override
  public final boolean delete(DrmLicense model) {
    getModelCache().removeModel(getCachingId(model));
    return super.delete(model);
  }

  @Override
  public final long insert(DrmLicense model, DatabaseWrapper wrapper) {
    long id = super.insert(model, wrapper);
    // The model is cached under keyId whatever id the insert returns.
    getModelCache().addModel(getCachingId(model), model);
    return id;
  }

  @Override
  public final long insert(DrmLicense model) {
    long id = super.insert(model);
    getModelCache().addModel(getCachingId(model), model);
    return id;
  }

  @Override
  public final boolean save(DrmLicense model, DatabaseWrapper wrapper) {
    boolean success = super.save(model, wrapper);
    // save, like update below, caches the model after the write, whatever success value comes
    // back.
    getModelCache().addModel(getCachingId(model), model);
    return success;
  }

  @Override
  public final boolean save(DrmLicense model) {
    boolean success = super.save(model);
    getModelCache().addModel(getCachingId(model), model);
    return success;
  }

  @Override
  public final boolean update(DrmLicense model, DatabaseWrapper wrapper) {
    boolean success = super.update(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return success;
  }

  @Override
  public final boolean update(DrmLicense model) {
    boolean success = super.update(model);
    getModelCache().addModel(getCachingId(model), model);
    return success;
  }

  /**
   * Gives the static offlineLicenseKeySetId property access to this instance's converter.
   */
  static ByteArrayConverter getByteArrayConverter(DrmLicense_Table adapter) {
    return adapter.byteArrayConverter;
  }

  @Override
  public final SingleKeyCacheableListModelLoader createListModelLoader() {
    // Both loaders consult the single-key cache keyed by keyId before building new models.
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
  public final DrmLicense newInstance() {
    return new DrmLicense();
  }
}
