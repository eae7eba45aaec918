package com.elnetec.data.memory.entity;

import android.content.ContentValues;

import cd.i_2;
import cd.j_2;

import com.elnetec.data.memory.entity.enums.SyncState;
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
import xc.d_2;

import zc.g_2;

/**
 * Adapter for the Favourite table, keyed by productId. A null productId is bound as "", while a
 * null createdAt or syncState is bound as SQL NULL.
 */
public final class Favourite_Table extends ModelAdapter<Favourite> {
  public static final b_2<String> productId = new b_2<String>(Favourite.class, "productId");

  /**
   * The property resolves its Date converter lazily through the adapter looked up for the given
   * class. The cast requires that adapter to be a Favourite_Table, otherwise it throws
   * ClassCastException.
   */
  public static final c_2<Long, Date> createdAt = new c_2<Long, Date>(Favourite.class, "createdAt", true,
    new c_2.a_2() {
      @Override
      public h_2 getTypeConverter(
          Class<?> databaseType) {
        return Favourite_Table.getDateConverter((Favourite_Table)FlowManager.g(databaseType));
      }
    });

  public static final d_2<String, SyncState> syncState = new d_2<String, SyncState>(Favourite.class, "syncState");

  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{productId,createdAt,syncState};

  private final rc.f_2 dateConverter;

  public Favourite_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The converter is taken from the holder once, at construction. The cast fails unless the
    // converter registered for Date is of this type. Every createdAt read and write goes through
    // it.
    dateConverter = (rc.f_2)holder.getTypeConverterForClass(Date.class);
  }

  static rc.f_2 getDateConverter(Favourite_Table table) {
    return table.dateConverter;
  }

  @Override
  public final b_2 getProperty(String columnName) {
    columnName = vc.c_2.o(columnName);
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
  public final a_2[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Favourite`(`productId` TEXT, `createdAt` INTEGER, `syncState` TEXT, PRIMARY KEY(`productId`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Favourite`(`productId`,`createdAt`,`syncState`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // productId is bound in both SET and WHERE from the same model, so an update cannot change a
    // row's productId.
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
  public final Object getCachingColumnValueFromCursor(j_2 cursor) {
    return cursor.getString(cursor.getColumnIndex("productId"));
  }

  @Override
  public final m_2 getPrimaryConditionClause(Favourite model) {
    m_2 clause = m_2.q();
    clause.o(productId.b(model.getProductId()));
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
    // The caching id is the raw productId. A null id is cached under null while its row is stored
    // under "".
    return model.getProductId();
  }

  @Override
  public final Favourite newInstance() {
    return new Favourite();
  }

  @Override
  public final void bindToInsertStatement(cd.g_2 statement, Favourite model,
      int start) {
    if (model.getProductId() != null) {
      statement.i(1 + start, model.getProductId());
    } else {
      statement.i(1 + start, "");
    }
    // With start 2, the three values go to positions 3, 4 and 5. createdAt is stored as the
    // converter's database value in an INTEGER column, and syncState as the enum constant's name.
    statement.o(2 + start, model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
    statement.q(3 + start, model.getSyncState() != null ? model.getSyncState().name() : null);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Favourite model) {
    if (model.getProductId() != null) {
      values.put("`productId`", model.getProductId());
    } else {
      values.put("`productId`", "");
    }

    values.put("`createdAt`", model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);

    values.put("`syncState`", model.getSyncState() != null ? model.getSyncState().name() : null);
  }

  @Override
  public final void bindToUpdateStatement(cd.g_2 statement, Favourite model) {
    if (model.getProductId() != null) {
      statement.i(1, model.getProductId());
    } else {
      statement.i(1, "");
    }
    statement.o(2, model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
    statement.q(3, model.getSyncState() != null ? model.getSyncState().name() : null);
    // The fourth placeholder is the WHERE key and must apply the same null-to-"" rule as position
    // 1.
    if (model.getProductId() != null) {
      statement.i(4, model.getProductId());
    } else {
      statement.i(4, "");
    }
  }

  @Override
  public final void bindToDeleteStatement(cd.g_2 statement, Favourite model) {
    if (model.getProductId() != null) {
      statement.i(1, model.getProductId());
    } else {
      statement.i(1, "");
    }
  }

  @Override
  protected ad.a_2<Favourite> createListModelSaver() {
    return new ad.a_2<Favourite>(getModelSaver());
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
  public final boolean exists(Favourite model, i_2 wrapper) {
    // The existence check matches on productId alone, through the primary condition clause.
    return o_2.b().b(Favourite.class).s(getPrimaryConditionClause(model)).h(wrapper);
  }

  @Override
  public final void loadFromCursor(j_2 cursor, Favourite model) {
    model.setProductId(cursor.h0("productId", ""));
    // A missing column (-1) or a SQL NULL leaves createdAt as it already was on the model, rather
    // than setting it to null.
    int index_createdAt = cursor.getColumnIndex("createdAt");
    if(index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
      model.setCreatedAt(dateConverter.getModelValue(cursor.getLong(index_createdAt)));
    }
    int index_syncState = cursor.getColumnIndex("syncState");
    if(index_syncState != -1 && !cursor.isNull(index_syncState)) {
      // Stored text that no longer names a SyncState constant, for example after a constant is
      // renamed, loads as null instead of failing the whole load.
      try {
        model.setSyncState(SyncState.valueOf(cursor.getString(index_syncState)));
      } catch (IllegalArgumentException e1) {
        model.setSyncState(null);
      }
    }
  }

  @Override
  public final Object getCachingId(Favourite model) {
    return getCachingColumnValueFromModel(model);
  }

  @Override
  public final boolean delete(Favourite model) {
    // The cache call precedes the database delete and runs even when the delete fails.
    getModelCache().d(getCachingId(model));
    return super.delete(model);
  }

  @Override
  public final long insert(Favourite model) {
    // The cache call follows the write, so it is skipped if the write throws.
    long result = super.insert(model);
    getModelCache().a(getCachingId(model), model);
    return result;
  }

  @Override
  public final boolean save(Favourite model) {
    boolean result = super.save(model);
    getModelCache().a(getCachingId(model), model);
    return result;
  }

  @Override
  public final boolean update(Favourite model) {
    boolean result = super.update(model);
    getModelCache().a(getCachingId(model), model);
    return result;
  }

  @Override
  public final boolean delete(Favourite model, i_2 wrapper) {
    getModelCache().d(getCachingId(model));
    return super.delete(model, wrapper);
  }

  @Override
  public final long insert(Favourite model, i_2 wrapper) {
    long result = super.insert(model, wrapper);
    getModelCache().a(getCachingId(model), model);
    return result;
  }

  @Override
  public final boolean save(Favourite model, i_2 wrapper) {
    boolean result = super.save(model, wrapper);
    getModelCache().a(getCachingId(model), model);
    return result;
  }

  @Override
  public final boolean update(Favourite model, i_2 wrapper) {
    boolean result = super.update(model, wrapper);
    getModelCache().a(getCachingId(model), model);
    return result;
  }

  @Override
  public final void load(Favourite model, i_2 wrapper) {
    super.load(model, wrapper);
    getModelCache().a(getCachingId(model), model);
  }
}
