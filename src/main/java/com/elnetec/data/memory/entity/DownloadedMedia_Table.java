package com.elnetec.data.memory.entity;

import android.content.ContentValues;

import cd.i_2;
import cd.j_2;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.Date;

import rc.h_2;

import wc.m_2;
import wc.o_2;

import xc.a_2;
import xc.b_2;
import xc.c_2;

import zc.g_2;

/**
 * Adapter between DownloadedMedia and the `DownloadedMedia` table, keyed by mediaUri. Caching is
 * on, so every write below also refreshes the model cache under the mediaUri value.
 */
public final class DownloadedMedia_Table extends ModelAdapter<DownloadedMedia> {
  /**
   * Primary Key
   **/
  public static final b_2<String> mediaUri = new b_2<>(DownloadedMedia.class, "mediaUri");

  public static final b_2<String> storagePath = new b_2<>(DownloadedMedia.class, "storagePath");

  public static final b_2<Long> sizeInB = new b_2<>(DownloadedMedia.class, "sizeInB");

  /**
   * storedAt is kept as an INTEGER column. The converter is reached through the adapter instance
   * because this static field cannot read the instance-held dateConverter directly.
   */
  public static final c_2<Long, Date> storedAt = new c_2<Long, Date>(DownloadedMedia.class, "storedAt", true,
    new c_2.a_2() {
    @Override
    public h_2 getTypeConverter(
        Class<?> modelClass) {
      return getDateConverter((DownloadedMedia_Table) FlowManager.g(modelClass));
    }
    });

  public static final b_2<String> legacyTrackFilePath = new b_2<>(DownloadedMedia.class, "legacyTrackFilePath");

  /**
   * Order matches the column order of the insert, update and creation queries.
   */
  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{mediaUri,storagePath,sizeInB,storedAt,legacyTrackFilePath};

  /**
   * Holds internal dependencies from this {@link ModelAdapter}
   */
  private final rc.f_2 dateConverter;

  @Override
  @SuppressWarnings("unchecked")
  public final b_2 getProperty(String columnName) {
    columnName = vc.c_2.o(columnName);
    // Cases are backtick-quoted names, and an unknown name throws instead of returning null.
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
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String[] createCachingColumns() {
     return new String[]{
     "`mediaUri`" };
  }

  public DownloadedMedia_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The Date converter is taken from the shared holder, and the cast throws if the holder
    // registered a different type for Date.
    dateConverter = (rc.f_2) holder.getTypeConverterForClass(Date.class);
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
   * Placeholders 1 to 5 are shifted by start and must follow the column list of
   * getCompiledStatementQuery. A null mediaUri or storagePath is written as "", so a null-keyed
   * model is stored under "".
   */
  @Override
  public final void bindToInsertStatement(cd.g_2 statement, DownloadedMedia model,
      int start) {
    if (model.getMediaUri() != null) {
      statement.i(1 + start, model.getMediaUri());
   } else {
      statement.i(1 + start, "");
   }

    if (model.getStoragePath() != null) {
      statement.i(2 + start, model.getStoragePath());
   } else {
      statement.i(2 + start, "");
   }

    statement.k(3 + start, model.getSizeInB());

    // A null storedAt is bound as SQL NULL and never passed to the converter.
    Long __dbValueStoredAt = model.getStoredAt() != null ? dateConverter.getDBValue(model.getStoredAt()) : null;
    statement.o(4 + start, __dbValueStoredAt);

    statement.q(5 + start, model.getLegacyTrackFilePath());
  }

  @Override
  public final boolean exists(DownloadedMedia model,
      i_2 wrapper) {
    return o_2.b()
            .b(DownloadedMedia.class)
            .s(getPrimaryConditionClause(model))
            .h(wrapper);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, DownloadedMedia model) {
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

  /**
   * Placeholders 1 to 5 fill the SET list and 6 fills the WHERE key, matching
   * getUpdateStatementQuery.
   */
  @Override
  public final void bindToUpdateStatement(cd.g_2 statement, DownloadedMedia model) {
    if (model.getMediaUri() != null) {
      statement.i(1, model.getMediaUri());
    } else {
      statement.i(1, "");
    }

    if (model.getStoragePath() != null) {
      statement.i(2, model.getStoragePath());
    } else {
      statement.i(2, "");
    }

    statement.k(3, model.getSizeInB());

    Long __dbValueStoredAt = model.getStoredAt() != null ? dateConverter.getDBValue(model.getStoredAt()) : null;
    statement.o(4, __dbValueStoredAt);

    statement.q(5, model.getLegacyTrackFilePath());
    // Uses the same "" substitution as the insert, so a model saved with a null key still matches
    // its stored row.
    if (model.getMediaUri() != null) {
      statement.i(6, model.getMediaUri());
    } else {
      statement.i(6, "");
    }

  }

  /**
   * Same "" substitution as the insert, so the WHERE key matches the stored value.
   */
  @Override
  public final void bindToDeleteStatement(cd.g_2 statement, DownloadedMedia model) {
    if (model.getMediaUri() != null) {
      statement.i(1, model.getMediaUri());
    } else {
      statement.i(1, "");
    }

  }

  @Override
  public final Object getCachingColumnValueFromCursor(j_2 cursor) {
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

  /**
   * IF NOT EXISTS makes repeated creation harmless. No column is NOT NULL, so only the ""
   * substitution above keeps the key filled.
   */
  @Override
  public final String getCreationQuery() {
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
  protected ad.a_2<DownloadedMedia> createListModelSaver() {
    return new ad.a_2<DownloadedMedia>(this.getModelSaver());
  }

  @Override
  public final m_2 getPrimaryConditionClause(DownloadedMedia model) {
    m_2 clause = m_2.q();
    clause.o(mediaUri.b(model.getMediaUri()));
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
  public final void load(DownloadedMedia model, i_2 wrapper) {
    super.load(model, wrapper);
    getModelCache().a(getCachingId(model), model);
  }

  @Override
  public final void loadFromCursor(j_2 cursor, DownloadedMedia model) {
    model.setMediaUri(cursor.h0("mediaUri", ""));
    model.setStoragePath(cursor.h0("storagePath", ""));
    model.setSizeInB(cursor.P("sizeInB"));

    // When the column is missing or NULL, storedAt is left as the model already held it.
    int index_StoredAt = cursor.getColumnIndex("storedAt");
    if (index_StoredAt != -1 && !cursor.isNull(index_StoredAt)) {
      model.setStoredAt(dateConverter.getModelValue(cursor.getLong(index_StoredAt)));
    }
    model.setLegacyTrackFilePath(cursor.g0("legacyTrackFilePath"));
  }

  /**
   * The cache entry is dropped before the row delete runs, so it is gone even if the delete fails.
   */
  @Override
  public final boolean delete(DownloadedMedia model, i_2 wrapper) {
    getModelCache().d(getCachingId(model));
    return super.delete(model, wrapper);
  }

  @Override
  public final boolean delete(DownloadedMedia model) {
    getModelCache().d(getCachingId(model));
    return super.delete(model);
  }

  /**
   * The model is cached whatever id the insert returns.
   */
  @Override
  public final long insert(DownloadedMedia model, i_2 wrapper) {
    long id = super.insert(model, wrapper);
    getModelCache().a(getCachingId(model), model);
    return id;
  }

  @Override
  public final long insert(DownloadedMedia model) {
    long id = super.insert(model);
    getModelCache().a(getCachingId(model), model);
    return id;
  }

  /**
   * The model is cached whether or not the save succeeded.
   */
  @Override
  public final boolean save(DownloadedMedia model, i_2 wrapper) {
    boolean success = super.save(model, wrapper);
    getModelCache().a(getCachingId(model), model);
    return success;
  }

  @Override
  public final boolean save(DownloadedMedia model) {
    boolean success = super.save(model);
    getModelCache().a(getCachingId(model), model);
    return success;
  }

  /**
   * The model is cached whether or not the update succeeded.
   */
  @Override
  public final boolean update(DownloadedMedia model, i_2 wrapper) {
    boolean success = super.update(model, wrapper);
    getModelCache().a(getCachingId(model), model);
    return success;
  }

  @Override
  public final boolean update(DownloadedMedia model) {
    boolean success = super.update(model);
    getModelCache().a(getCachingId(model), model);
    return success;
  }

  /**
   * Lets the static storedAt property reach this adapter's private converter.
   */
  static rc.f_2 getDateConverter(DownloadedMedia_Table adapter) {
    return adapter.dateConverter;
  }

  @Override
  public final zc.c_2 createListModelLoader() {
    return new zc.f_2<>(getModelClass());
  }

  @Override
  public final zc.h_2 createSingleModelLoader() {
    return new g_2<>(getModelClass());
  }

  @Override
  public final a_2[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final DownloadedMedia newInstance() {
    return new DownloadedMedia();
  }
}
