/*
 * Maps UserTaste objects to and from a SQLite table named UserTaste, on top of the
 * TableModelAdapter base class. The table's primary key is the userId text column. Static column
 * properties describe the seventeen columns for query building. Fixed SQL strings give the create,
 * insert, update and delete statements, and the bind methods must fill their placeholders in the
 * same order. Fourteen fields pass through one StringIntMapConverter held by the adapter: they are
 * turned into TEXT when written and parsed back in loadFromCursor. Caching is switched on and
 * keyed by userId, so the write and load overrides at the end add the model to, or drop it from,
 * the model cache around each call to the base class.
 */
package com.elnetec.data.memory.entity;

import android.content.ContentValues;

import com.elnetec.data.memory.entity.converters.StringIntMapConverter;
import com.raizlabs.android.dbflow.config.FlowManager;

import unnamed.BaseSqlStatement;
import unnamed.CachingListRowLoader;
import unnamed.CachingListSaver;
import unnamed.CachingSingleRowLoader;
import unnamed.ColumnProperty;
import unnamed.ConditionGroup;
import unnamed.ConvertedColumnProperty;
import unnamed.ConverterGetter;
import unnamed.DatabaseConnection;
import unnamed.DatabaseDescriptor;
import unnamed.DbCursor;
import unnamed.ErrorHelper;
import unnamed.FromClause;
import unnamed.ListRowLoader;
import unnamed.QueryChecks;
import unnamed.QueryFactory;
import unnamed.QueryProperty;
import unnamed.QuoteUtils;
import unnamed.SelectQuery;
import unnamed.SingleRowLoader;
import unnamed.SqlCondition;
import unnamed.SqlStatement;
import unnamed.TableModelAdapter;
import unnamed.ValueConverter;

public final class UserTaste_Table extends TableModelAdapter<UserTaste> {
  /**
   * Key column of the table; getPrimaryConditionClause builds its userId equality condition from
   * this property, and the update and delete statements filter on the same column.
   */
  public static final ColumnProperty userId = new ColumnProperty(UserTaste.class, "userId");

  public static final ColumnProperty version = new ColumnProperty(UserTaste.class, "version");

  public static final ColumnProperty createdAtInMs = new ColumnProperty(UserTaste.class, "createdAtInMs");

  /**
   * Converted column: the anonymous ConverterGetter asks for its ValueConverter when one is needed
   * instead of holding it. The same pattern repeats for all fourteen converted columns, and each
   * returns the single converter instance held by the table adapter.
   */
  public static final ConvertedColumnProperty categoryMinutes = new ConvertedColumnProperty(UserTaste.class, "categoryMinutes", new ConverterGetter() {
    @Override
    public final ValueConverter getTypeConverter(Class<?> __dbType) {
      // The result of FlowManager.f for __dbType is cast to UserTaste_Table, so it must be an
      // instance of this class or the cast throws ClassCastException. Its converter is then read
      // through the static getStringIntMapConverter accessor.
      return UserTaste_Table.getStringIntMapConverter((UserTaste_Table) FlowManager.f(__dbType));
    }
  });

  public static final ConvertedColumnProperty categoryFavouriteCounts = new ConvertedColumnProperty(UserTaste.class, "categoryFavouriteCounts", new ConverterGetter() {
    @Override
    public final ValueConverter getTypeConverter(Class<?> __dbType) {
      return UserTaste_Table.getStringIntMapConverter((UserTaste_Table) FlowManager.f(__dbType));
    }
  });

  public static final ConvertedColumnProperty categoryObservedCounts = new ConvertedColumnProperty(UserTaste.class, "categoryObservedCounts", new ConverterGetter() {
    @Override
    public final ValueConverter getTypeConverter(Class<?> __dbType) {
      return UserTaste_Table.getStringIntMapConverter((UserTaste_Table) FlowManager.f(__dbType));
    }
  });

  public static final ConvertedColumnProperty categoryShelfCounts = new ConvertedColumnProperty(UserTaste.class, "categoryShelfCounts", new ConverterGetter() {
    @Override
    public final ValueConverter getTypeConverter(Class<?> __dbType) {
      return UserTaste_Table.getStringIntMapConverter((UserTaste_Table) FlowManager.f(__dbType));
    }
  });

  public static final ConvertedColumnProperty authorMinutes = new ConvertedColumnProperty(UserTaste.class, "authorMinutes", new ConverterGetter() {
    @Override
    public final ValueConverter getTypeConverter(Class<?> __dbType) {
      return UserTaste_Table.getStringIntMapConverter((UserTaste_Table) FlowManager.f(__dbType));
    }
  });

  public static final ConvertedColumnProperty authorFavouriteCounts = new ConvertedColumnProperty(UserTaste.class, "authorFavouriteCounts", new ConverterGetter() {
    @Override
    public final ValueConverter getTypeConverter(Class<?> __dbType) {
      return UserTaste_Table.getStringIntMapConverter((UserTaste_Table) FlowManager.f(__dbType));
    }
  });

  public static final ConvertedColumnProperty authorObservedCounts = new ConvertedColumnProperty(UserTaste.class, "authorObservedCounts", new ConverterGetter() {
    @Override
    public final ValueConverter getTypeConverter(Class<?> __dbType) {
      return UserTaste_Table.getStringIntMapConverter((UserTaste_Table) FlowManager.f(__dbType));
    }
  });

  public static final ConvertedColumnProperty authorObservedDirectCounts = new ConvertedColumnProperty(UserTaste.class, "authorObservedDirectCounts", new ConverterGetter() {
    @Override
    public final ValueConverter getTypeConverter(Class<?> __dbType) {
      return UserTaste_Table.getStringIntMapConverter((UserTaste_Table) FlowManager.f(__dbType));
    }
  });

  public static final ConvertedColumnProperty authorShelfCounts = new ConvertedColumnProperty(UserTaste.class, "authorShelfCounts", new ConverterGetter() {
    @Override
    public final ValueConverter getTypeConverter(Class<?> __dbType) {
      return UserTaste_Table.getStringIntMapConverter((UserTaste_Table) FlowManager.f(__dbType));
    }
  });

  public static final ConvertedColumnProperty lectorMinutes = new ConvertedColumnProperty(UserTaste.class, "lectorMinutes", new ConverterGetter() {
    @Override
    public final ValueConverter getTypeConverter(Class<?> __dbType) {
      return UserTaste_Table.getStringIntMapConverter((UserTaste_Table) FlowManager.f(__dbType));
    }
  });

  public static final ConvertedColumnProperty lectorFavouriteCounts = new ConvertedColumnProperty(UserTaste.class, "lectorFavouriteCounts", new ConverterGetter() {
    @Override
    public final ValueConverter getTypeConverter(Class<?> __dbType) {
      return UserTaste_Table.getStringIntMapConverter((UserTaste_Table) FlowManager.f(__dbType));
    }
  });

  public static final ConvertedColumnProperty lectorObservedCounts = new ConvertedColumnProperty(UserTaste.class, "lectorObservedCounts", new ConverterGetter() {
    @Override
    public final ValueConverter getTypeConverter(Class<?> __dbType) {
      return UserTaste_Table.getStringIntMapConverter((UserTaste_Table) FlowManager.f(__dbType));
    }
  });

  public static final ConvertedColumnProperty lectorObservedDirectCounts = new ConvertedColumnProperty(UserTaste.class, "lectorObservedDirectCounts", new ConverterGetter() {
    @Override
    public final ValueConverter getTypeConverter(Class<?> __dbType) {
      return UserTaste_Table.getStringIntMapConverter((UserTaste_Table) FlowManager.f(__dbType));
    }
  });

  public static final ConvertedColumnProperty lectorShelfCounts = new ConvertedColumnProperty(UserTaste.class, "lectorShelfCounts", new ConverterGetter() {
    @Override
    public final ValueConverter getTypeConverter(Class<?> __dbType) {
      return UserTaste_Table.getStringIntMapConverter((UserTaste_Table) FlowManager.f(__dbType));
    }
  });

  /**
   * Lists the columns in the same order as the CREATE, INSERT and UPDATE strings and the bind
   * positions 1 to 17. A new column has to be added to this array, to each SQL string, to every
   * bind method, to getProperty and to loadFromCursor, all in the same position.
   */
  public static final QueryProperty[] ALL_COLUMN_PROPERTIES = new QueryProperty[]{userId,version,createdAtInMs,categoryMinutes,categoryFavouriteCounts,categoryObservedCounts,categoryShelfCounts,authorMinutes,authorFavouriteCounts,authorObservedCounts,authorObservedDirectCounts,authorShelfCounts,lectorMinutes,lectorFavouriteCounts,lectorObservedCounts,lectorObservedDirectCounts,lectorShelfCounts};

  /**
   * One converter instance per adapter. All fourteen converted columns share it, both when binding
   * values for writes and when reading rows back in loadFromCursor.
   */
  private final StringIntMapConverter typeConverterStringIntMapConverter;

  /**
   * The converter is created here, so getStringIntMapConverter and the column getters only return
   * a usable value after an adapter has been constructed.
   */
  public UserTaste_Table(DatabaseDescriptor holder) {
    super(holder);
    typeConverterStringIntMapConverter = new StringIntMapConverter();
  }

  @Override
  public final SingleRowLoader createSingleModelLoader() {
    // Single-row and list loaders both use the caching variants, matching cachingEnabled returning
    // true, so loaded rows go through the model cache keyed by userId.
    return new CachingSingleRowLoader(getModelClass());
  }

  @Override
  public final ListRowLoader createListModelLoader() {
    return new CachingListRowLoader(getModelClass());
  }

  @Override
  public CachingListSaver createListModelSaver() {
    // The list saver wraps this adapter's own model saver, so batch saves use the same binding
    // code as single saves.
    return new CachingListSaver(getModelSaver());
  }

  @Override
  public final boolean cachingEnabled() {
    return true;
  }

  @Override
  public final String[] createCachingColumns() {
    // The caching column is given backtick-quoted, as in the SQL strings, while
    // getCachingColumnValueFromCursor looks the same column up by its bare name.
    return new String[]{"`userId`"};
  }

  @Override
  public final Object getCachingColumnValueFromModel(UserTaste model) {
    // The cache key is the model's userId as it stands in memory; a null userId is not replaced
    // here, unlike in the bind methods, which write an empty string instead.
    return model.getUserId();
  }

  @Override
  public final Object getCachingId(UserTaste model) {
    // Cache ids come straight from the caching column value, so a model and the row loaded for it
    // share one key exactly when their userId strings match.
    return getCachingColumnValueFromModel(model);
  }

  @Override
  public final Object getCachingColumnValueFromCursor(DbCursor cursor) {
    // Reads the key from a cursor row by the unquoted column name, the form the cursor's column
    // lookup is used with elsewhere in this class.
    return cursor.getString(cursor.getColumnIndex("userId"));
  }

  @Override
  public final String getTableName() {
    return "`UserTaste`";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Seventeen placeholders in column order; bindToInsertStatement fills them at positions 1 +
    // start through 17 + start.
    return "INSERT INTO `UserTaste`(`userId`,`version`,`createdAtInMs`,`categoryMinutes`,`categoryFavouriteCounts`,`categoryObservedCounts`,`categoryShelfCounts`,`authorMinutes`,`authorFavouriteCounts`,`authorObservedCounts`,`authorObservedDirectCounts`,`authorShelfCounts`,`lectorMinutes`,`lectorFavouriteCounts`,`lectorObservedCounts`,`lectorObservedDirectCounts`,`lectorShelfCounts`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The fourteen converted columns are declared TEXT, since the converter's database value is a
    // String. version and createdAtInMs are INTEGER, and userId is TEXT and the primary key.
    return "CREATE TABLE IF NOT EXISTS `UserTaste`(`userId` TEXT, `version` INTEGER, `createdAtInMs` INTEGER, `categoryMinutes` TEXT, `categoryFavouriteCounts` TEXT, `categoryObservedCounts` TEXT, `categoryShelfCounts` TEXT, `authorMinutes` TEXT, `authorFavouriteCounts` TEXT, `authorObservedCounts` TEXT, `authorObservedDirectCounts` TEXT, `authorShelfCounts` TEXT, `lectorMinutes` TEXT, `lectorFavouriteCounts` TEXT, `lectorObservedCounts` TEXT, `lectorObservedDirectCounts` TEXT, `lectorShelfCounts` TEXT, PRIMARY KEY(`userId`))";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Eighteen placeholders in all: the seventeen SET values, then the userId in the WHERE clause.
    // bindToUpdateStatement therefore binds userId twice, at positions 1 and 18.
    return "UPDATE `UserTaste` SET `userId`=?,`version`=?,`createdAtInMs`=?,`categoryMinutes`=?,`categoryFavouriteCounts`=?,`categoryObservedCounts`=?,`categoryShelfCounts`=?,`authorMinutes`=?,`authorFavouriteCounts`=?,`authorObservedCounts`=?,`authorObservedDirectCounts`=?,`authorShelfCounts`=?,`lectorMinutes`=?,`lectorFavouriteCounts`=?,`lectorObservedCounts`=?,`lectorObservedDirectCounts`=?,`lectorShelfCounts`=? WHERE `userId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // One placeholder, filled by bindToDeleteStatement with the userId, or an empty string when
    // the model's userId is null.
    return "DELETE FROM `UserTaste` WHERE `userId`=?";
  }

  @Override
  public final Class<UserTaste> getModelClass() {
    return UserTaste.class;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(UserTaste model) {
    // Builds a condition on userId only, matching the single-column primary key declared in
    // getCreationQuery.
    ConditionGroup clause = new ConditionGroup();
    clause.and(userId.eq(model.getUserId()));
    return clause;
  }

  @Override
  public final boolean exists(UserTaste model, DatabaseConnection wrapper) {
    // Checks for the model's row with a SELECT COUNT over UserTaste restricted by the primary
    // condition, so only userId decides whether the row exists.
    SelectQuery select = QueryFactory.selectCount();
    return QueryChecks.hasData(new FromClause(select, UserTaste.class), new SqlCondition[]{getPrimaryConditionClause(model)}, wrapper);
  }

  public final QueryProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final UserTaste newInstance() {
    return new UserTaste();
  }

  @SuppressWarnings("unchecked")
  public final ColumnProperty getProperty(String columnName) {
    // Every case below matches a backtick-quoted name, so the name passed in must come out of
    // quoteIfNeeded in that form to find its property.
    columnName = QuoteUtils.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`userId`": {
        return userId;
      }
      case "`version`": {
        return version;
      }
      case "`createdAtInMs`": {
        return createdAtInMs;
      }
      case "`categoryMinutes`": {
        return categoryMinutes;
      }
      case "`categoryFavouriteCounts`": {
        return categoryFavouriteCounts;
      }
      case "`categoryObservedCounts`": {
        return categoryObservedCounts;
      }
      case "`categoryShelfCounts`": {
        return categoryShelfCounts;
      }
      case "`authorMinutes`": {
        return authorMinutes;
      }
      case "`authorFavouriteCounts`": {
        return authorFavouriteCounts;
      }
      case "`authorObservedCounts`": {
        return authorObservedCounts;
      }
      case "`authorObservedDirectCounts`": {
        return authorObservedDirectCounts;
      }
      case "`authorShelfCounts`": {
        return authorShelfCounts;
      }
      case "`lectorMinutes`": {
        return lectorMinutes;
      }
      case "`lectorFavouriteCounts`": {
        return lectorFavouriteCounts;
      }
      case "`lectorObservedCounts`": {
        return lectorObservedCounts;
      }
      case "`lectorObservedDirectCounts`": {
        return lectorObservedDirectCounts;
      }
      case "`lectorShelfCounts`": {
        return lectorShelfCounts;
      }
      default:
        // Reached for any name outside the seventeen columns; null is what the caller receives if
        // illegalArgument returns rather than throwing.
        ErrorHelper.illegalArgument("Invalid column name passed. Ensure you are calling the correct table's column");
        return null;
    }
  }

  /**
   * Static accessor used by the ConverterGetter callbacks above, which only receive an adapter
   * found at run time and not this instance.
   */
  public static StringIntMapConverter getStringIntMapConverter(
      UserTaste_Table adapter) {
    return adapter.typeConverterStringIntMapConverter;
  }

  /**
   * start offsets every position, so the insert values can follow other parameters in a larger
   * statement. With start 0, userId is bound at 1, version at 2, and lectorShelfCounts at 17; with
   * start 17, they are bound at 18 through 34.
   */
  @Override
  public final void bindToInsertStatement(SqlStatement statement, UserTaste model, int start) {
    // A null userId is bound as an empty string rather than SQL NULL, so the primary-key column
    // never receives NULL from this method.
    if (model.getUserId() != null) {
      statement.bindString(1 + start, model.getUserId());
    } else {
      statement.bindString(1 + start, "");
    }
    // version and createdAtInMs are bound with bindLong, and their getter values are passed with
    // no null check.
    statement.bindLong(2 + start, model.getVersion());
    statement.bindLong(3 + start, model.getCreatedAtInMs());
    // A null field stays null instead of going through the converter. bindStringOrNull then writes
    // SQL NULL for it, and loadFromCursor later skips such columns.
    String refStr = model.getCategoryMinutes() != null ? typeConverterStringIntMapConverter.getDBValue(model.getCategoryMinutes()) : null;
    // The statement is cast to BaseSqlStatement to reach bindStringOrNull, so the caller must pass
    // that type or a ClassCastException is thrown after the first three columns have been bound.
    BaseSqlStatement nullableStatement = (BaseSqlStatement) statement;
    nullableStatement.bindStringOrNull(4 + start, refStr);
    refStr = model.getCategoryFavouriteCounts() != null ? typeConverterStringIntMapConverter.getDBValue(model.getCategoryFavouriteCounts()) : null;
    nullableStatement.bindStringOrNull(5 + start, refStr);
    refStr = model.getCategoryObservedCounts() != null ? typeConverterStringIntMapConverter.getDBValue(model.getCategoryObservedCounts()) : null;
    nullableStatement.bindStringOrNull(6 + start, refStr);
    refStr = model.getCategoryShelfCounts() != null ? typeConverterStringIntMapConverter.getDBValue(model.getCategoryShelfCounts()) : null;
    nullableStatement.bindStringOrNull(7 + start, refStr);
    refStr = model.getAuthorMinutes() != null ? typeConverterStringIntMapConverter.getDBValue(model.getAuthorMinutes()) : null;
    nullableStatement.bindStringOrNull(8 + start, refStr);
    refStr = model.getAuthorFavouriteCounts() != null ? typeConverterStringIntMapConverter.getDBValue(model.getAuthorFavouriteCounts()) : null;
    nullableStatement.bindStringOrNull(9 + start, refStr);
    refStr = model.getAuthorObservedCounts() != null ? typeConverterStringIntMapConverter.getDBValue(model.getAuthorObservedCounts()) : null;
    nullableStatement.bindStringOrNull(10 + start, refStr);
    refStr = model.getAuthorObservedDirectCounts() != null ? typeConverterStringIntMapConverter.getDBValue(model.getAuthorObservedDirectCounts()) : null;
    nullableStatement.bindStringOrNull(11 + start, refStr);
    refStr = model.getAuthorShelfCounts() != null ? typeConverterStringIntMapConverter.getDBValue(model.getAuthorShelfCounts()) : null;
    nullableStatement.bindStringOrNull(12 + start, refStr);
    refStr = model.getLectorMinutes() != null ? typeConverterStringIntMapConverter.getDBValue(model.getLectorMinutes()) : null;
    nullableStatement.bindStringOrNull(13 + start, refStr);
    refStr = model.getLectorFavouriteCounts() != null ? typeConverterStringIntMapConverter.getDBValue(model.getLectorFavouriteCounts()) : null;
    nullableStatement.bindStringOrNull(14 + start, refStr);
    refStr = model.getLectorObservedCounts() != null ? typeConverterStringIntMapConverter.getDBValue(model.getLectorObservedCounts()) : null;
    nullableStatement.bindStringOrNull(15 + start, refStr);
    refStr = model.getLectorObservedDirectCounts() != null ? typeConverterStringIntMapConverter.getDBValue(model.getLectorObservedDirectCounts()) : null;
    nullableStatement.bindStringOrNull(16 + start, refStr);
    refStr = model.getLectorShelfCounts() != null ? typeConverterStringIntMapConverter.getDBValue(model.getLectorShelfCounts()) : null;
    nullableStatement.bindStringOrNull(17 + start, refStr);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, UserTaste model) {
    if (model.getUserId() != null) {
      values.put("`userId`", model.getUserId());
    } else {
      values.put("`userId`", "");
    }
    values.put("`version`", model.getVersion());
    values.put("`createdAtInMs`", model.getCreatedAtInMs());
    String refValue = model.getCategoryMinutes() != null ? typeConverterStringIntMapConverter.getDBValue(model.getCategoryMinutes()) : null;
    values.put("`categoryMinutes`", refValue);
    refValue = model.getCategoryFavouriteCounts() != null ? typeConverterStringIntMapConverter.getDBValue(model.getCategoryFavouriteCounts()) : null;
    values.put("`categoryFavouriteCounts`", refValue);
    refValue = model.getCategoryObservedCounts() != null ? typeConverterStringIntMapConverter.getDBValue(model.getCategoryObservedCounts()) : null;
    values.put("`categoryObservedCounts`", refValue);
    refValue = model.getCategoryShelfCounts() != null ? typeConverterStringIntMapConverter.getDBValue(model.getCategoryShelfCounts()) : null;
    values.put("`categoryShelfCounts`", refValue);
    refValue = model.getAuthorMinutes() != null ? typeConverterStringIntMapConverter.getDBValue(model.getAuthorMinutes()) : null;
    values.put("`authorMinutes`", refValue);
    refValue = model.getAuthorFavouriteCounts() != null ? typeConverterStringIntMapConverter.getDBValue(model.getAuthorFavouriteCounts()) : null;
    values.put("`authorFavouriteCounts`", refValue);
    refValue = model.getAuthorObservedCounts() != null ? typeConverterStringIntMapConverter.getDBValue(model.getAuthorObservedCounts()) : null;
    values.put("`authorObservedCounts`", refValue);
    refValue = model.getAuthorObservedDirectCounts() != null ? typeConverterStringIntMapConverter.getDBValue(model.getAuthorObservedDirectCounts()) : null;
    values.put("`authorObservedDirectCounts`", refValue);
    refValue = model.getAuthorShelfCounts() != null ? typeConverterStringIntMapConverter.getDBValue(model.getAuthorShelfCounts()) : null;
    values.put("`authorShelfCounts`", refValue);
    refValue = model.getLectorMinutes() != null ? typeConverterStringIntMapConverter.getDBValue(model.getLectorMinutes()) : null;
    values.put("`lectorMinutes`", refValue);
    refValue = model.getLectorFavouriteCounts() != null ? typeConverterStringIntMapConverter.getDBValue(model.getLectorFavouriteCounts()) : null;
    values.put("`lectorFavouriteCounts`", refValue);
    refValue = model.getLectorObservedCounts() != null ? typeConverterStringIntMapConverter.getDBValue(model.getLectorObservedCounts()) : null;
    values.put("`lectorObservedCounts`", refValue);
    refValue = model.getLectorObservedDirectCounts() != null ? typeConverterStringIntMapConverter.getDBValue(model.getLectorObservedDirectCounts()) : null;
    values.put("`lectorObservedDirectCounts`", refValue);
    refValue = model.getLectorShelfCounts() != null ? typeConverterStringIntMapConverter.getDBValue(model.getLectorShelfCounts()) : null;
    values.put("`lectorShelfCounts`", refValue);
  }

  @Override
  public final void bindToUpdateStatement(SqlStatement statement, UserTaste model) {
    if (model.getUserId() != null) {
      statement.bindString(1, model.getUserId());
    } else {
      statement.bindString(1, "");
    }
    statement.bindLong(2, model.getVersion());
    statement.bindLong(3, model.getCreatedAtInMs());
    // The conversion and null handling for positions 4 to 17 mirror bindToInsertStatement,
    // including the cast to BaseSqlStatement, which has the same requirement on the caller.
    String refStr = model.getCategoryMinutes() != null ? typeConverterStringIntMapConverter.getDBValue(model.getCategoryMinutes()) : null;
    BaseSqlStatement nullableStatement = (BaseSqlStatement) statement;
    nullableStatement.bindStringOrNull(4, refStr);
    refStr = model.getCategoryFavouriteCounts() != null ? typeConverterStringIntMapConverter.getDBValue(model.getCategoryFavouriteCounts()) : null;
    nullableStatement.bindStringOrNull(5, refStr);
    refStr = model.getCategoryObservedCounts() != null ? typeConverterStringIntMapConverter.getDBValue(model.getCategoryObservedCounts()) : null;
    nullableStatement.bindStringOrNull(6, refStr);
    refStr = model.getCategoryShelfCounts() != null ? typeConverterStringIntMapConverter.getDBValue(model.getCategoryShelfCounts()) : null;
    nullableStatement.bindStringOrNull(7, refStr);
    refStr = model.getAuthorMinutes() != null ? typeConverterStringIntMapConverter.getDBValue(model.getAuthorMinutes()) : null;
    nullableStatement.bindStringOrNull(8, refStr);
    refStr = model.getAuthorFavouriteCounts() != null ? typeConverterStringIntMapConverter.getDBValue(model.getAuthorFavouriteCounts()) : null;
    nullableStatement.bindStringOrNull(9, refStr);
    refStr = model.getAuthorObservedCounts() != null ? typeConverterStringIntMapConverter.getDBValue(model.getAuthorObservedCounts()) : null;
    nullableStatement.bindStringOrNull(10, refStr);
    refStr = model.getAuthorObservedDirectCounts() != null ? typeConverterStringIntMapConverter.getDBValue(model.getAuthorObservedDirectCounts()) : null;
    nullableStatement.bindStringOrNull(11, refStr);
    refStr = model.getAuthorShelfCounts() != null ? typeConverterStringIntMapConverter.getDBValue(model.getAuthorShelfCounts()) : null;
    nullableStatement.bindStringOrNull(12, refStr);
    refStr = model.getLectorMinutes() != null ? typeConverterStringIntMapConverter.getDBValue(model.getLectorMinutes()) : null;
    nullableStatement.bindStringOrNull(13, refStr);
    refStr = model.getLectorFavouriteCounts() != null ? typeConverterStringIntMapConverter.getDBValue(model.getLectorFavouriteCounts()) : null;
    nullableStatement.bindStringOrNull(14, refStr);
    refStr = model.getLectorObservedCounts() != null ? typeConverterStringIntMapConverter.getDBValue(model.getLectorObservedCounts()) : null;
    nullableStatement.bindStringOrNull(15, refStr);
    refStr = model.getLectorObservedDirectCounts() != null ? typeConverterStringIntMapConverter.getDBValue(model.getLectorObservedDirectCounts()) : null;
    nullableStatement.bindStringOrNull(16, refStr);
    refStr = model.getLectorShelfCounts() != null ? typeConverterStringIntMapConverter.getDBValue(model.getLectorShelfCounts()) : null;
    nullableStatement.bindStringOrNull(17, refStr);
    // Position 18 is the WHERE userId placeholder. It uses the same null-to-empty-string rule as
    // position 1, so a model with a null userId updates the row whose key is an empty string.
    if (model.getUserId() != null) {
      statement.bindString(18, model.getUserId());
    } else {
      statement.bindString(18, "");
    }
  }

  @Override
  public final void bindToDeleteStatement(SqlStatement statement, UserTaste model) {
    if (model.getUserId() != null) {
      statement.bindString(1, model.getUserId());
    } else {
      statement.bindString(1, "");
    }
  }

  @Override
  public final void loadFromCursor(DbCursor cursor, UserTaste model) {
    // The three plain columns go through the OrDefault cursor helpers and are set on every call.
    // The converted columns below are set only when present.
    model.setUserId(cursor.getStringOrDefault("userId"));
    model.setVersion(cursor.getIntOrDefault("version"));
    model.setCreatedAtInMs(cursor.getLongOrDefault("createdAtInMs"));
    // A column index of -1 means the cursor lacks that column. In that case, or when the stored
    // value is SQL NULL, the setter is skipped and the model keeps its current value, for example
    // whatever newInstance left there.
    int index = cursor.getColumnIndex("categoryMinutes");
    if (index != -1 && !cursor.isNull(index)) {
      model.setCategoryMinutes(typeConverterStringIntMapConverter.getModelValue(cursor.getString(index)));
    }
    index = cursor.getColumnIndex("categoryFavouriteCounts");
    if (index != -1 && !cursor.isNull(index)) {
      model.setCategoryFavouriteCounts(typeConverterStringIntMapConverter.getModelValue(cursor.getString(index)));
    }
    index = cursor.getColumnIndex("categoryObservedCounts");
    if (index != -1 && !cursor.isNull(index)) {
      model.setCategoryObservedCounts(typeConverterStringIntMapConverter.getModelValue(cursor.getString(index)));
    }
    index = cursor.getColumnIndex("categoryShelfCounts");
    if (index != -1 && !cursor.isNull(index)) {
      model.setCategoryShelfCounts(typeConverterStringIntMapConverter.getModelValue(cursor.getString(index)));
    }
    index = cursor.getColumnIndex("authorMinutes");
    if (index != -1 && !cursor.isNull(index)) {
      model.setAuthorMinutes(typeConverterStringIntMapConverter.getModelValue(cursor.getString(index)));
    }
    index = cursor.getColumnIndex("authorFavouriteCounts");
    if (index != -1 && !cursor.isNull(index)) {
      model.setAuthorFavouriteCounts(typeConverterStringIntMapConverter.getModelValue(cursor.getString(index)));
    }
    index = cursor.getColumnIndex("authorObservedCounts");
    if (index != -1 && !cursor.isNull(index)) {
      model.setAuthorObservedCounts(typeConverterStringIntMapConverter.getModelValue(cursor.getString(index)));
    }
    index = cursor.getColumnIndex("authorObservedDirectCounts");
    if (index != -1 && !cursor.isNull(index)) {
      model.setAuthorObservedDirectCounts(typeConverterStringIntMapConverter.getModelValue(cursor.getString(index)));
    }
    index = cursor.getColumnIndex("authorShelfCounts");
    if (index != -1 && !cursor.isNull(index)) {
      model.setAuthorShelfCounts(typeConverterStringIntMapConverter.getModelValue(cursor.getString(index)));
    }
    index = cursor.getColumnIndex("lectorMinutes");
    if (index != -1 && !cursor.isNull(index)) {
      model.setLectorMinutes(typeConverterStringIntMapConverter.getModelValue(cursor.getString(index)));
    }
    index = cursor.getColumnIndex("lectorFavouriteCounts");
    if (index != -1 && !cursor.isNull(index)) {
      model.setLectorFavouriteCounts(typeConverterStringIntMapConverter.getModelValue(cursor.getString(index)));
    }
    index = cursor.getColumnIndex("lectorObservedCounts");
    if (index != -1 && !cursor.isNull(index)) {
      model.setLectorObservedCounts(typeConverterStringIntMapConverter.getModelValue(cursor.getString(index)));
    }
    index = cursor.getColumnIndex("lectorObservedDirectCounts");
    if (index != -1 && !cursor.isNull(index)) {
      model.setLectorObservedDirectCounts(typeConverterStringIntMapConverter.getModelValue(cursor.getString(index)));
    }
    index = cursor.getColumnIndex("lectorShelfCounts");
    if (index != -1 && !cursor.isNull(index)) {
      model.setLectorShelfCounts(typeConverterStringIntMapConverter.getModelValue(cursor.getString(index)));
    }
  }

  // Write operations keep the model cache in sync with the table.
  @Override
  public final boolean delete(UserTaste model) {
    // The cache entry is removed before the base delete runs, and it is removed whatever the
    // delete returns.
    getModelCache().removeModel(getCachingId(model));
    return super.delete(model);
  }

  @Override
  public final boolean delete(UserTaste model, DatabaseConnection wrapper) {
    getModelCache().removeModel(getCachingId(model));
    return super.delete(model, wrapper);
  }

  @Override
  public final long insert(UserTaste model) {
    // The model is added to the cache after the base insert, whatever row id or failure value it
    // returned.
    long insert = super.insert(model);
    getModelCache().addModel(getCachingId(model), model);
    return insert;
  }

  @Override
  public final long insert(UserTaste model, DatabaseConnection wrapper) {
    long insert = super.insert(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return insert;
  }

  @Override
  public final void load(UserTaste model, DatabaseConnection wrapper) {
    // After the base class loads the row into the model, the model is cached under its userId as
    // it now stands.
    super.load(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final boolean save(UserTaste model) {
    // As with insert, the cache is updated after the base save whatever its boolean result.
    boolean save = super.save(model);
    getModelCache().addModel(getCachingId(model), model);
    return save;
  }

  @Override
  public final boolean save(UserTaste model, DatabaseConnection wrapper) {
    boolean save = super.save(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return save;
  }

  @Override
  public final boolean update(UserTaste model) {
    // Adds the model to the cache after the base update, regardless of whether any row was
    // changed.
    boolean update = super.update(model);
    getModelCache().addModel(getCachingId(model), model);
    return update;
  }

  @Override
  public final boolean update(UserTaste model, DatabaseConnection wrapper) {
    boolean update = super.update(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return update;
  }
}
