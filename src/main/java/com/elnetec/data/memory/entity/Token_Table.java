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
 * Table adapter for {@link Token}; rows are cached by their token value.
 */
public final class Token_Table extends ModelAdapter<Token> {
  /**
   * Property for the primary-key column; the token string is also the cache key.
   */
  public static final b_2<String> token = new b_2<>(Token.class, "token");

  public static final b_2<String> refreshId = new b_2<>(Token.class, "refreshId");

  public static final c_2<Long, Date> expiresAt = new c_2(Token.class, "expiresAt", true,
      new c_2.a_2() {
        @Override
        public h_2 getTypeConverter(Class<?> typeConverterClass) {
          return ((Token_Table)FlowManager.g(typeConverterClass)).dateConverter;
        }
      });

  /**
   * Keep this order the same as the column order in getCreationQuery and the INSERT statement.
   */
  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{token,refreshId,expiresAt};

  private final rc.f_2 dateConverter;

  public Token_Table(DatabaseHolder holder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The date converter is shared through the holder, so expiresAt is encoded the same way as
    // dates in other tables.
    dateConverter = (rc.f_2)holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<Token> getModelClass() {
    return Token.class;
  }

  @Override
  public final String getTableName() {
    return "`Token`";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Token`(`token` TEXT, `refreshId` TEXT, `expiresAt` INTEGER, PRIMARY KEY(`token`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Token` WHERE `token`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Token` SET `token`=?,`refreshId`=?,`expiresAt`=? WHERE `token`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Token`(`token`,`refreshId`,`expiresAt`) VALUES (?,?,?)";
  }

  @Override
  public final boolean cachingEnabled() {
    return true;
  }

  @Override
  public final String[] createCachingColumns() {
    // The cache key column is the primary key, so one cache entry stands for one row.
    return new String[]{"`token`"};
  }

  @Override
  public final b_2 getProperty(String columnName) {
    columnName = vc.c_2.o(columnName);
    switch (columnName) {
      case "`token`": {
        return token;
      }
      case "`refreshId`": {
        return refreshId;
      }
      case "`expiresAt`": {
        return expiresAt;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final Object getCachingColumnValueFromCursor(j_2 cursor) {
    return cursor.getString(cursor.getColumnIndex("token"));
  }

  @Override
  public final Object getCachingColumnValueFromModel(Token model) {
    return model.getToken();
  }

  @Override
  public final Object getCachingId(Token model) {
    return getCachingColumnValueFromModel(model);
  }

  @Override
  public final void bindToInsertStatement(cd.g_2 statement, Token model, int start) {
    if (model.getToken() != null) {
      statement.i(1 + start, model.getToken());
    } else {
      statement.i(1 + start, "");
    }
    // Unlike expiresAt, a null refreshId is stored as an empty string and not as SQL NULL. After a
    // round trip it reads back as "".
    if (model.getRefreshId() != null) {
      statement.i(2 + start, model.getRefreshId());
    } else {
      statement.i(2 + start, "");
    }
    // A null expiresAt is bound as SQL NULL. On load it then leaves the model's expiresAt
    // unchanged.
    statement.o(3 + start, model.getExpiresAt() != null ? dateConverter.getDBValue(model.getExpiresAt()) : null);
  }

  @Override
  public final void bindToUpdateStatement(cd.g_2 statement, Token model) {
    if (model.getToken() != null) {
      statement.i(1, model.getToken());
    } else {
      statement.i(1, "");
    }
    if (model.getRefreshId() != null) {
      statement.i(2, model.getRefreshId());
    } else {
      statement.i(2, "");
    }
    statement.o(3, model.getExpiresAt() != null ? dateConverter.getDBValue(model.getExpiresAt()) : null);
    // The WHERE key is the model's current token, so the row is matched by the same value that is
    // written to the first placeholder.
    if (model.getToken() != null) {
      statement.i(4, model.getToken());
    } else {
      statement.i(4, "");
    }
  }

  @Override
  protected ad.a_2<Token> createListModelSaver() {
    return new ad.a_2<>(getModelSaver());
  }

  @Override
  public final boolean exists(Token model, i_2 wrapper) {
    return o_2.b().b(Token.class).s(getPrimaryConditionClause(model)).h(wrapper);
  }

  @Override
  public final void bindToDeleteStatement(cd.g_2 statement, Token model) {
    if (model.getToken() != null) {
      statement.i(1, model.getToken());
    } else {
      statement.i(1, "");
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Token model) {
    values.put("`token`", model.getToken() != null ? model.getToken() : "");
    // Matches the statement bindings: the two text columns become "" when null, and only expiresAt
    // may be NULL.
    values.put("`refreshId`", model.getRefreshId() != null ? model.getRefreshId() : "");
    values.put("`expiresAt`", model.getExpiresAt() != null ? dateConverter.getDBValue(model.getExpiresAt()) : null);
  }

  @Override
  public final m_2 getPrimaryConditionClause(Token model) {
    m_2 clause = m_2.q();
    clause.o(token.b(model.getToken()));
    return clause;
  }

  @Override
  public final void load(Token model, i_2 wrapper) {
    super.load(model, wrapper);
    // Each loaded token is cached under its token value, replacing any earlier entry with that
    // key.
    getModelCache().a(getCachingId(model), model);
  }

  @Override
  public final void loadFromCursor(j_2 cursor, Token model) {
    // falls back to an empty string when the column is absent or null
    model.setToken(cursor.h0("token", ""));
    // Both text columns read back as "" when absent or NULL, matching how null is written.
    model.setRefreshId(cursor.h0("refreshId", ""));
    final int index_expiresAt = cursor.getColumnIndex("expiresAt");
    // A missing or NULL expiresAt leaves the field as it was on the model.
    if (index_expiresAt != -1 && !cursor.isNull(index_expiresAt)) {
      model.setExpiresAt(dateConverter.getModelValue(cursor.getLong(index_expiresAt)));
    }
  }

  @Override
  public final Token newInstance() {
    return new Token();
  }

  @Override
  public final boolean delete(Token model) {
    // The entry is evicted before the row is deleted, so the cache does not serve a token that is
    // being removed.
    getModelCache().d(getCachingId(model));
    return super.delete(model);
  }

  @Override
  public final long insert(Token model) {
    // The cache is updated after the write whatever its result, so it holds this model even if the
    // insert reports failure.
    long result = super.insert(model);
    getModelCache().a(getCachingId(model), model);
    return result;
  }

  @Override
  public final boolean save(Token model) {
    boolean result = super.save(model);
    getModelCache().a(getCachingId(model), model);
    return result;
  }

  @Override
  public final boolean update(Token model) {
    boolean result = super.update(model);
    getModelCache().a(getCachingId(model), model);
    return result;
  }

  @Override
  public final boolean delete(Token model, i_2 wrapper) {
    getModelCache().d(getCachingId(model));
    return super.delete(model, wrapper);
  }

  @Override
  public final long insert(Token model, i_2 wrapper) {
    long result = super.insert(model, wrapper);
    getModelCache().a(getCachingId(model), model);
    return result;
  }

  @Override
  public final boolean save(Token model, i_2 wrapper) {
    boolean result = super.save(model, wrapper);
    getModelCache().a(getCachingId(model), model);
    return result;
  }

  @Override
  public final boolean update(Token model, i_2 wrapper) {
    boolean result = super.update(model, wrapper);
    getModelCache().a(getCachingId(model), model);
    return result;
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
}
