/*
 * Maps `Author` objects to rows of the `Author` SQLite table (name, linkProductList, id, storedAt,
 * linkSelf), keyed by `id`. Writes go through the binding methods, which fill statement parameters
 * in the same column order as the SQL strings at the end of the class. Reads go through
 * loadFromCursor. The Date in storedAt is stored as an INTEGER through a DateConverter taken from
 * the database holder. Because caching is on, every load, insert, save and update puts the model
 * into the model cache under its id, and each delete removes it first.
 */
package com.elnetec.data.memory.entity;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.queriable.ListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleModelLoader;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Date;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;


import com.raizlabs.android.dbflow.sql.saveable.ListModelSaver;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

public final class Author_Table extends ModelAdapter<Author> {
  /**
   * Converter between Date and the long stored in `storedAt`, looked up once in the constructor;
   * used by both reading and binding.
   */
  private final DateConverter dateConverter;

  public static final Property<String> name = new Property<>(Author.class, "name");

  public static final Property<String> linkProductList = new Property<>(Author.class, "linkProductList");

  public static final Property<String> id = new Property<>(Author.class, "id");

  /**
   * The converter is found lazily by asking FlowManager for the adapter of the given type and
   * casting it to Author_Table, so it only works once that adapter instance has been built.
   */
  public static final TypeConvertedProperty<Long, Date> storedAt
      = new TypeConvertedProperty<>(Author.class, "storedAt", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override public TypeConverter getTypeConverter(Class<?> type) {
          return Author_Table.getDateConverter(
              (Author_Table) FlowManager.getInstanceAdapter(type));
        }
      });

  public static final Property<String> linkSelf = new Property<>(Author.class, "linkSelf");

  /**
   * Order matches the column order of the CREATE, INSERT and UPDATE statements below.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{name, linkProductList, id, storedAt, linkSelf};

  /**
   * Static accessor so the storedAt property's getter can reach the private converter of an
   * adapter instance.
   */
  static DateConverter getDateConverter(Author_Table authorTable) {
    return authorTable.dateConverter;
  }

  public Author_Table(DatabaseHolder databaseHolder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast assumes the holder registered a DateConverter for Date; another converter type
    // would throw ClassCastException here.
    dateConverter = (DateConverter) databaseHolder.getTypeConverterForClass(Date.class);
  }

  /**
   * Returning true makes the cache calls in load, insert, save, update and delete take effect.
   */
  @Override
  public final boolean cachingEnabled() {
    return true;
  }

  @Override
  public final String getTableName() {
    return "`Author`";
  }

  @Override
  protected ListModelSaver<Author> createListModelSaver() {
    return new ListModelSaver<>(getModelSaver());
  }

  @Override
  public final ListModelLoader createListModelLoader() {
    return new ListModelLoader<>(getModelClass());
  }

  @Override
  public final SingleModelLoader createSingleModelLoader() {
    return new SingleModelLoader<>(getModelClass());
  }

  @Override
  public final Class<Author> getModelClass() {
    return Author.class;
  }

  @Override
  public final boolean exists(Author author, DatabaseWrapper wrapper) {
    // Runs a COUNT query restricted by the id clause; true when a row with this model's id is
    // present.
    return SQLite.selectCountOf().from(Author.class).where(getPrimaryConditionClause(author)).hasData(wrapper);
  }

  @Override
  public final Object getCachingColumnValueFromModel(Author author) {
    return author.getId();
  }

  @Override
  public final Object getCachingColumnValueFromCursor(FlowCursor cursor) {
    // Reads the id column as the cache key for a cursor row, so cursor lookups and model lookups
    // use the same key as getCachingId.
    return cursor.getString(cursor.getColumnIndex("id"));
  }

  @Override
  public final Object getCachingId(Author author) {
    return getCachingColumnValueFromModel(author);
  }

  @Override
  public final String[] createCachingColumns() {
    return new String[]{"`id`"};
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Author author) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(author.getId()));
    return clause;
  }

  @Override
  public final void load(Author author, DatabaseWrapper wrapper) {
    // The model is added to the cache only after the superclass load has filled it, so the cached
    // object holds the loaded values.
    super.load(author, wrapper);
    getModelCache().addModel(getCachingId(author), author);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Author model) {
    // name, id and linkSelf fall back to "" when missing or null; linkProductList uses the
    // one-argument form without that default.
    model.setName(cursor.getStringOrDefault("name", ""));
    model.setLinkProductList(cursor.getStringOrDefault("linkProductList"));
    model.setId(cursor.getStringOrDefault("id", ""));
    int index_storedAt = cursor.getColumnIndex("storedAt");
    // If the column is absent (-1) or SQL NULL, storedAt is left untouched, so the model keeps
    // whatever value it had.
    if (index_storedAt != -1 && !cursor.isNull(index_storedAt)) {
      model.setStoredAt(this.dateConverter.getModelValue(cursor.getLong(index_storedAt)));
    }
    model.setLinkSelf(cursor.getStringOrDefault("linkSelf", ""));
  }

  @Override
  public final boolean delete(Author model) {
    // The cache entry is removed before the row delete, so it is gone even when delete returns
    // false.
    getModelCache().removeModel(getCachingId(model));
    return super.delete(model);
  }

  @Override
  public final boolean delete(Author model, DatabaseWrapper wrapper) {
    getModelCache().removeModel(getCachingId(model));
    return super.delete(model, wrapper);
  }

  @Override
  public final long insert(Author model) {
    // The row id from the insert is returned unchanged; the cache is updated whatever that value
    // is.
    long rowId = super.insert(model);
    getModelCache().addModel(getCachingId(model), model);
    return rowId;
  }

  @Override
  public final long insert(Author model, DatabaseWrapper wrapper) {
    long rowId = super.insert(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return rowId;
  }

  @Override
  public final boolean save(Author model) {
    // Same pattern as insert: persist first, then cache under the id.
    boolean rows = super.save(model);
    getModelCache().addModel(getCachingId(model), model);
    return rows;
  }

  @Override
  public final boolean save(Author model, DatabaseWrapper wrapper) {
    boolean rows = super.save(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return rows;
  }

  @Override
  public final boolean update(Author model) {
    boolean rows = super.update(model);
    getModelCache().addModel(getCachingId(model), model);
    return rows;
  }

  @Override
  public final boolean update(Author model, DatabaseWrapper wrapper) {
    boolean rows = super.update(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return rows;
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Author model, int start) {
    if (model.getName() != null) {
      statement.bindString(start + 1, model.getName());
    } else {
      statement.bindString(start + 1, "");
    }
    statement.bindStringOrNull(start + 2, model.getLinkProductList());
    if (model.getId() != null) {
      statement.bindString(start + 3, model.getId());
    } else {
      statement.bindString(start + 3, "");
    }
    // storedAt becomes the converter's long, or SQL NULL when the model has no date.
    statement.bindNumberOrNull(start + 4, model.getStoredAt() != null ? dateConverter.getDBValue(model.getStoredAt()) : null);
    if (model.getLinkSelf() != null) {
      statement.bindString(start + 5, model.getLinkSelf());
    } else {
      statement.bindString(start + 5, "");
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Author model) {
    // Same null rules as the insert statement: empty strings for name, id and linkSelf, null
    // allowed for linkProductList and storedAt.
    values.put("`name`", model.getName() != null ? model.getName() : "");
    values.put("`linkProductList`", model.getLinkProductList());
    values.put("`id`", model.getId() != null ? model.getId() : "");
    values.put("`storedAt`", model.getStoredAt() != null ? dateConverter.getDBValue(model.getStoredAt()) : null);
    values.put("`linkSelf`", model.getLinkSelf() != null ? model.getLinkSelf() : "");
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Author model) {
    // Parameters 1 to 5 follow the SET list of getUpdateStatementQuery, so id is also rewritten
    // with its own value.
    if (model.getName() != null) {
      statement.bindString(1, model.getName());
    } else {
      statement.bindString(1, "");
    }
    statement.bindStringOrNull(2, model.getLinkProductList());
    if (model.getId() != null) {
      statement.bindString(3, model.getId());
    } else {
      statement.bindString(3, "");
    }
    statement.bindNumberOrNull(4, model.getStoredAt() != null ? dateConverter.getDBValue(model.getStoredAt()) : null);
    if (model.getLinkSelf() != null) {
      statement.bindString(5, model.getLinkSelf());
    } else {
      statement.bindString(5, "");
    }
    // Parameter 6 is the WHERE `id`=? match, bound with the same "" rule as in SET so the updated
    // row is found.
    if (model.getId() != null) {
      statement.bindString(6, model.getId());
    } else {
      statement.bindString(6, "");
    }
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Author model) {
    // Single parameter for DELETE ... WHERE `id`=?, with a null id sent as "".
    if (model.getId() != null) {
      statement.bindString(1, model.getId());
    } else {
      statement.bindString(1, "");
    }
  }

  @Override
  public final Author newInstance() {
    return new Author();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded adds backticks when missing, so "storedAt" and "`storedAt`" both return
    // storedAt; any other name throws IllegalArgumentException.
    String name = QueryBuilder.quoteIfNeeded(columnName);
    switch (name) {
      case "`name`": {
        return Author_Table.name;
      }
      case "`linkProductList`": {
        return linkProductList;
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
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getCreationQuery() {
    // `id` is the primary key, which matches the id-only condition clause and the single caching
    // column.
    return "CREATE TABLE IF NOT EXISTS `Author`(`name` TEXT, `linkProductList` TEXT, `id` TEXT, `storedAt` INTEGER, `linkSelf` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Author`(`name`,`linkProductList`,`id`,`storedAt`,`linkSelf`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Six placeholders: five SET values plus the id in WHERE, matching bindToUpdateStatement.
    return "UPDATE `Author` SET `name`=?,`linkProductList`=?,`id`=?,`storedAt`=?,`linkSelf`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Author` WHERE `id`=?";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }
}
