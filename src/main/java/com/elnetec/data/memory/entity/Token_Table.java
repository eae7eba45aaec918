/*
 * Stores Token objects in a SQLite table keyed by the token string, with a refresh id as text and
 * an expiry date kept as an integer through the holder's DateConverter. Insert, update and delete
 * statements take their placeholder values from the bind methods in column order, and
 * loadFromCursor rebuilds a Token from a row. Single-model writes and loads add the model to a
 * cache keyed by token after the database call, deletes remove the cache entry first, and list
 * saves go through the cacheable list saver.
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
import com.raizlabs.android.dbflow.sql.saveable.CacheableListModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ListModelSaver;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

/**
 * Table adapter for {@link Token}; rows are cached by their token value.
 */
public final class Token_Table extends ModelAdapter<Token> {
  /**
   * Key column and cache key.
   */
  public static final Property<String> token = new Property<>(Token.class, "token");

  public static final Property<String> refreshId = new Property<>(Token.class, "refreshId");

  /**
   * The expiry converter is an instance field, so this static property gets it through the
   * registered adapter when needed.
   */
  public static final TypeConvertedProperty<Long, Date> expiresAt = new TypeConvertedProperty(Token.class, "expiresAt", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> typeConverterClass) {
          // The cast succeeds only when FlowManager returns this adapter for typeConverterClass.
          return ((Token_Table)FlowManager.getInstanceAdapter(typeConverterClass)).dateConverter;
        }
      });

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{token,refreshId,expiresAt};

  private final DateConverter dateConverter;

  public Token_Table(DatabaseHolder holder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // Uses the converter the holder has registered for Date; if it is not a DateConverter, the
    // cast throws during construction.
    dateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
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
    // Token is the primary key, so each distinct token string, including "", has one row.
    return "CREATE TABLE IF NOT EXISTS `Token`(`token` TEXT, `refreshId` TEXT, `expiresAt` INTEGER, PRIMARY KEY(`token`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Token` WHERE `token`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The fourth placeholder gets the same token as the first, so the row is found by its key and
    // the key stays unchanged.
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
    return new String[]{"`token`"};
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quotes bare names so "token" and "`token`" resolve to the same property; unknown names throw
    // IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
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
  public final Object getCachingColumnValueFromCursor(FlowCursor cursor) {
    // The unquoted name matches the cursor's column labels.
    return cursor.getString(cursor.getColumnIndex("token"));
  }

  @Override
  public final Object getCachingColumnValueFromModel(Token model) {
    return model.getToken();
  }

  @Override
  public final Object getCachingId(Token model) {
    // The cache id equals the token string, so a second model with the same token replaces the
    // first in the cache.
    return getCachingColumnValueFromModel(model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Token model, int start) {
    // A null token is stored as "".
    if (model.getToken() != null) {
      statement.bindString(1 + start, model.getToken());
    } else {
      statement.bindString(1 + start, "");
    }
    // Unlike the date, a null refresh id is stored as "" rather than NULL, and loadFromCursor
    // reads it back as "", so a null and an empty refresh id look the same after a round trip.
    if (model.getRefreshId() != null) {
      statement.bindString(2 + start, model.getRefreshId());
    } else {
      statement.bindString(2 + start, "");
    }
    // Expiry is converted to a number, and a null date stays NULL.
    statement.bindNumberOrNull(3 + start, model.getExpiresAt() != null ? dateConverter.getDBValue(model.getExpiresAt()) : null);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Token model) {
    if (model.getToken() != null) {
      statement.bindString(1, model.getToken());
    } else {
      statement.bindString(1, "");
    }
    if (model.getRefreshId() != null) {
      statement.bindString(2, model.getRefreshId());
    } else {
      statement.bindString(2, "");
    }
    statement.bindNumberOrNull(3, model.getExpiresAt() != null ? dateConverter.getDBValue(model.getExpiresAt()) : null);
    // Row selector, same value as position 1.
    if (model.getToken() != null) {
      statement.bindString(4, model.getToken());
    } else {
      statement.bindString(4, "");
    }
  }

  @Override
  protected ListModelSaver<Token> createListModelSaver() {
    // Cacheable list saver, which also adds each saved model to the model cache.
    return new CacheableListModelSaver<>(getModelSaver());
  }

  @Override
  public final boolean exists(Token model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf().from(Token.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Token model) {
    if (model.getToken() != null) {
      statement.bindString(1, model.getToken());
    } else {
      statement.bindString(1, "");
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Token model) {
    // Same null rules as statement binding: empty string for token and refresh id, NULL for a
    // missing date.
    values.put("`token`", model.getToken() != null ? model.getToken() : "");
    values.put("`refreshId`", model.getRefreshId() != null ? model.getRefreshId() : "");
    values.put("`expiresAt`", model.getExpiresAt() != null ? dateConverter.getDBValue(model.getExpiresAt()) : null);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Token model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Row identity is the token column alone.
    clause.and(token.eq(model.getToken()));
    return clause;
  }

  @Override
  public final void load(Token model, DatabaseWrapper wrapper) {
    super.load(model, wrapper);
    // After loading, the model is cached under its token.
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Token model) {
    // falls back to an empty string when the column is absent or null
    model.setToken(cursor.getStringOrDefault("token", ""));
    model.setRefreshId(cursor.getStringOrDefault("refreshId", ""));
    final int index_expiresAt = cursor.getColumnIndex("expiresAt");
    // A missing or NULL expiry leaves the model's current value in place.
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
    // The cache entry is removed before the database delete, regardless of the delete's outcome.
    getModelCache().removeModel(getCachingId(model));
    return super.delete(model);
  }

  @Override
  public final long insert(Token model) {
    // The model is cached whatever row id the insert returned.
    long result = super.insert(model);
    getModelCache().addModel(getCachingId(model), model);
    return result;
  }

  @Override
  public final boolean save(Token model) {
    boolean result = super.save(model);
    getModelCache().addModel(getCachingId(model), model);
    return result;
  }

  @Override
  public final boolean update(Token model) {
    boolean result = super.update(model);
    getModelCache().addModel(getCachingId(model), model);
    return result;
  }

  @Override
  public final boolean delete(Token model, DatabaseWrapper wrapper) {
    getModelCache().removeModel(getCachingId(model));
    return super.delete(model, wrapper);
  }

  @Override
  public final long insert(Token model, DatabaseWrapper wrapper) {
    long result = super.insert(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return result;
  }

  @Override
  public final boolean save(Token model, DatabaseWrapper wrapper) {
    boolean result = super.save(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return result;
  }

  @Override
  public final boolean update(Token model, DatabaseWrapper wrapper) {
    boolean result = super.update(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return result;
  }

  @Override
  public final SingleKeyCacheableListModelLoader createListModelLoader() {
    // List and single loaders that work with the token-keyed model cache.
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
}
