/*
 * Maps Attachment objects to and from the SQLite table `Attachment` for DBFlow's ModelAdapter. The
 * static Property fields name each column for typed queries, the SQL strings define create,
 * insert, update and delete, and the bind methods fill those statements' placeholders in the same
 * column order as ALL_COLUMN_PROPERTIES. Rows are read back through loadFromCursor, which rebuilds
 * the audiobook reference as a stub holding only its id. Both Date columns go through one
 * DateConverter, taken from the database holder at construction and shared by the write and read
 * paths. Caching is on and keyed by id: every load, insert, save and update override adds the
 * model to the cache after calling the superclass, and each delete override removes the entry
 * before calling it.
 */
package com.elnetec.data.memory.entity;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.Date;

import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

import com.raizlabs.android.dbflow.sql.queriable.ListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleModelLoader;

import com.raizlabs.android.dbflow.sql.saveable.ListModelSaver;
import com.raizlabs.android.dbflow.sql.QueryBuilder;

public final class Attachment_Table extends ModelAdapter<Attachment> {
  public static final Property<String> title = new Property<>(Attachment.class, "title");

  public static final Property<String> description = new Property<>(Attachment.class, "description");

  public static final Property<String> imageUrl = new Property<>(Attachment.class, "imageUrl");

  public static final Property<String> buttonText = new Property<>(Attachment.class, "buttonText");

  public static final Property<String> buttonUrl = new Property<>(Attachment.class, "buttonUrl");

  public static final Property<String> button2Text = new Property<>(Attachment.class, "button2Text");

  public static final Property<String> button2Url = new Property<>(Attachment.class, "button2Url");

  public static final Property<Integer> startsAtInMs = new Property<>(Attachment.class, "startsAtInMs");

  public static final Property<Integer> stopsAtInMs = new Property<>(Attachment.class, "stopsAtInMs");

  /**
   * The column is stored as an INTEGER and exposed as a Date. The getter finds the converter
   * lazily by looking up the registered adapter for the table class and reading its dateConverter,
   * so it only works once FlowManager has created an instance of this adapter.
   */
  public static final TypeConvertedProperty<Long, Date> expiresAt = new TypeConvertedProperty<Long, Date>(Attachment.class, "expiresAt", true,
     new TypeConvertedProperty.TypeConverterGetter() {
          @Override
          public TypeConverter getTypeConverter(Class<?> table) {
              return getDateTypeConverter((Attachment_Table) FlowManager.getInstanceAdapter(table));
          }
      });

  public static final Property<String> fkAudiobook_id = new Property<>(Attachment.class, "fkAudiobook_id");

  public static final Property<String> id = new Property<>(Attachment.class, "id");

  public static final TypeConvertedProperty<Long, Date> storedAt = new TypeConvertedProperty<Long, Date>(Attachment.class, "storedAt", true,
     new TypeConvertedProperty.TypeConverterGetter() {
          @Override
          public TypeConverter getTypeConverter(Class<?> table) {
              return getDateTypeConverter((Attachment_Table) FlowManager.getInstanceAdapter(table));
          }
      });

  public static final Property<String> linkSelf = new Property<>(Attachment.class, "linkSelf");

  /**
   * This order matches the column list in getCompiledStatementQuery and the placeholder positions
   * 1 to 14 used by every bind method, so adding or moving a column means changing all of them
   * together.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{title,description,imageUrl,buttonText,buttonUrl,button2Text,button2Url,startsAtInMs,stopsAtInMs,expiresAt,fkAudiobook_id,id,storedAt,linkSelf};

  private final DateConverter dateConverter;

  public Attachment_Table(DatabaseHolder holder, DatabaseDefinition definition) {
    super(definition);
      // The cast assumes the holder's converter for Date is a DateConverter; both expiresAt and
      // storedAt depend on this field.
      this.dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  /**
   * This is static so the anonymous converter getters in the static property initializers can
   * reach the instance field through an adapter looked up at run time.
   */
  static DateConverter getDateTypeConverter(Attachment_Table row) {
      return row.dateConverter;
  }

  @Override
  public final boolean cachingEnabled() {
    return true;
  }

  @Override
  public final String[] createCachingColumns() {
    return new String[]{
      "`id`"};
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
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final Object getCachingColumnValueFromCursor(FlowCursor cursor) {
    return cursor.getString(cursor.getColumnIndex("id"));
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Attachment`(`title`,`description`,`imageUrl`,`buttonText`,`buttonUrl`,`button2Text`,`button2Url`,`startsAtInMs`,`stopsAtInMs`,`expiresAt`,`fkAudiobook_id`,`id`,`storedAt`,`linkSelf`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The primary key is id. The referenced table name comes from FlowManager when this runs, and
    // NO ACTION means that deleting or re-keying an audiobook does not cascade to its attachments.
    return "CREATE TABLE IF NOT EXISTS `Attachment`(`title` TEXT, `description` TEXT, `imageUrl` TEXT, `buttonText` TEXT, `buttonUrl` TEXT, `button2Text` TEXT, `button2Url` TEXT, `startsAtInMs` INTEGER, `stopsAtInMs` INTEGER, `expiresAt` INTEGER, `fkAudiobook_id` TEXT, `id` TEXT, `storedAt` INTEGER, `linkSelf` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`fkAudiobook_id`) REFERENCES " + FlowManager.getTableName(Audiobook.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // bindToDeleteStatement fills the single placeholder with the model's id.
    return "DELETE FROM `Attachment` WHERE `id`=?";
  }

  @Override
  public final Class<Attachment> getModelClass() {
    return Attachment.class;
  }

  @Override
  public final Property getProperty(String columnName) {
    // The name is quoted with backticks first, so "title" and "`title`" both match; any name
    // outside this table's 14 columns throws.
    String realColumnName = QueryBuilder.quoteIfNeeded(columnName);
    switch(realColumnName) {
            case "`startsAtInMs`": {
                return startsAtInMs;
            }
            case "`title`": {
                return title;
            }
            case "`expiresAt`": {
                return expiresAt;
            }
            case "`buttonUrl`": {
                return buttonUrl;
            }
            case "`fkAudiobook_id`": {
                return fkAudiobook_id;
            }
            case "`description`": {
                return description;
            }
            case "`id`": {
                return id;
            }
            case "`storedAt`": {
                return storedAt;
            }
            case "`stopsAtInMs`": {
                return stopsAtInMs;
            }
            case "`linkSelf`": {
                return linkSelf;
            }
            case "`imageUrl`": {
                return imageUrl;
            }
            case "`button2Text`": {
                return button2Text;
            }
            case "`button2Url`": {
                return button2Url;
            }
            case "`buttonText`": {
                return buttonText;
            }
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
     }
  }

  @Override
  public final String getTableName() {
    return "`Attachment`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // There are 15 placeholders: the 14 columns in ALL_COLUMN_PROPERTIES order, then the id again
    // for the WHERE clause.
    return "UPDATE `Attachment` SET `title`=?,`description`=?,`imageUrl`=?,`buttonText`=?,`buttonUrl`=?,`button2Text`=?,`button2Url`=?,`startsAtInMs`=?,`stopsAtInMs`=?,`expiresAt`=?,`fkAudiobook_id`=?,`id`=?,`storedAt`=?,`linkSelf`=? WHERE `id`=?";
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement stmt, Attachment model) {
    // A null id is bound as an empty string, the same way the insert paths write it, so a model
    // saved without an id can still be matched for deletion.
    if (model.getId() != null) {
      stmt.bindString(1, model.getId());
    } else {
      stmt.bindString(1, "");
    }
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement stmt, Attachment model, int start) {
    // The title and button fields keep SQL NULL for null. Description, imageUrl, id and linkSelf
    // bind an empty string instead, and loadFromCursor applies the same empty-string defaults on
    // read.
    stmt.bindStringOrNull(1 + start, model.getTitle());
    if (model.getDescription() != null) {
      stmt.bindString(2 + start, model.getDescription());
    } else {
      stmt.bindString(2 + start, "");
    }
    if (model.getImageUrl() != null) {
      stmt.bindString(3 + start, model.getImageUrl());
    } else {
      stmt.bindString(3 + start, "");
    }
    stmt.bindStringOrNull(4 + start, model.getButtonText());
    stmt.bindStringOrNull(5 + start, model.getButtonUrl());
    stmt.bindStringOrNull(6 + start, model.getButton2Text());
    stmt.bindStringOrNull(7 + start, model.getButton2Url());
    stmt.bindNumberOrNull(8 + start, model.getStartsAtInMs());
    stmt.bindNumberOrNull(9 + start, model.getStopsAtInMs());
    {
      // A null Date binds NULL without calling the converter; otherwise the converter turns the
      // Date into the Long that is stored.
      Long temp = model.getExpiresAt() != null ? dateConverter.getDBValue(model.getExpiresAt()) : null;
      stmt.bindNumberOrNull(10 + start, temp);
    }
    // Only the referenced audiobook's id is written, and that audiobook's own row is not saved
    // here. If an audiobook is present but its id is null, bindStringOrNull stores NULL.
    if (model.getFkAudiobook() != null) {
      stmt.bindStringOrNull(11 + start, model.getFkAudiobook().getId());
    } else {
      stmt.bindNull(11 + start);
    }
    if (model.getId() != null) {
      stmt.bindString(12 + start, model.getId());
    } else {
      stmt.bindString(12 + start, "");
    }
    {
      Long temp = model.getStoredAt() != null ? dateConverter.getDBValue(model.getStoredAt()) : null;
      stmt.bindNumberOrNull(13 + start, temp);
    }
    if (model.getLinkSelf() != null) {
      stmt.bindString(14 + start, model.getLinkSelf());
    } else {
      stmt.bindString(14 + start, "");
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Attachment model) {
    values.put("`title`", model.getTitle());
    values.put("`description`", model.getDescription() != null ? model.getDescription() : "");
    values.put("`imageUrl`", model.getImageUrl() != null ? model.getImageUrl() : "");
    values.put("`buttonText`", model.getButtonText());
    values.put("`buttonUrl`", model.getButtonUrl());
    values.put("`button2Text`", model.getButton2Text());
    values.put("`button2Url`", model.getButton2Url());
    values.put("`startsAtInMs`", model.getStartsAtInMs());
    values.put("`stopsAtInMs`", model.getStopsAtInMs());
    {
      Long temp = model.getExpiresAt() != null ? dateConverter.getDBValue(model.getExpiresAt()) : null;
      values.put("`expiresAt`", temp);
    }
    if (model.getFkAudiobook() != null) {
      // Here a present audiobook with a null id puts a null value into the column.
      values.put("`fkAudiobook_id`", model.getFkAudiobook().getId());  
    } else {
      values.putNull("`fkAudiobook_id`");
    }
    values.put("`id`", model.getId() != null ? model.getId() : "");
    {
      Long temp = model.getStoredAt() != null ? dateConverter.getDBValue(model.getStoredAt()) : null;
      values.put("`storedAt`", temp);
    }
    values.put("`linkSelf`", model.getLinkSelf() != null ? model.getLinkSelf() : "");
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement stmt, Attachment model) {
    stmt.bindStringOrNull(1 , model.getTitle());
    if (model.getDescription() != null) {
      stmt.bindString(2 , model.getDescription());
    } else {
      stmt.bindString(2 , "");
    }
    if (model.getImageUrl() != null) {
      stmt.bindString(3 , model.getImageUrl());
    } else {
      stmt.bindString(3 , "");
    }
    stmt.bindStringOrNull(4 , model.getButtonText());
    stmt.bindStringOrNull(5 , model.getButtonUrl());
    stmt.bindStringOrNull(6 , model.getButton2Text());
    stmt.bindStringOrNull(7 , model.getButton2Url());
    stmt.bindNumberOrNull(8 , model.getStartsAtInMs());
    stmt.bindNumberOrNull(9 , model.getStopsAtInMs());
    {
      Long temp = model.getExpiresAt() != null ? dateConverter.getDBValue(model.getExpiresAt()) : null;
      stmt.bindNumberOrNull(10 , temp);
    }
    if (model.getFkAudiobook() != null) {
      stmt.bindStringOrNull(11 , model.getFkAudiobook().getId());
    } else {
      stmt.bindNull(11 );
    }
    if (model.getId() != null) {
      stmt.bindString(12 , model.getId());
    } else {
      stmt.bindString(12 , "");
    }
    {
      Long temp = model.getStoredAt() != null ? dateConverter.getDBValue(model.getStoredAt()) : null;
      stmt.bindNumberOrNull(13 , temp);
    }
    if (model.getLinkSelf() != null) {
      stmt.bindString(14 , model.getLinkSelf());
    } else {
      stmt.bindString(14 , "");
    }
    // Position 15 fills WHERE `id`=?. It binds the same id as position 12, so an update rewrites
    // the row in place and cannot give it a new key.
    if (model.getId() != null) {
      stmt.bindString(15 , model.getId());
    } else {
      stmt.bindString(15 , "");
    }
  }

  @Override
  protected ListModelSaver<Attachment> createListModelSaver() {
    return new ListModelSaver<>(getModelSaver());
  }

  @Override
  public final boolean exists(Attachment model, DatabaseWrapper db) {
   // The row is matched only by id, through getPrimaryConditionClause.
   return SQLite.selectCountOf()
   .from(Attachment.class)
   .where(getPrimaryConditionClause(model)).hasData(db);
  }

  @Override
  public final Object getCachingColumnValueFromModel(Attachment model) {
    return model.getId();
  }

  @Override
  public final Object getCachingId(Attachment model) {
    // The cache key is just the model's id.
    return getCachingColumnValueFromModel(model);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Attachment model) {
    OperatorGroup clause = OperatorGroup.clause();
    // id alone identifies a row; exists uses this clause, and so does the superclass wherever it
    // needs to find this model's row.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final void load(Attachment model, DatabaseWrapper database) {
    // After the superclass fills the model from the database, the model is put in the cache under
    // its id.
    super.load(model, database);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Attachment model) {
    // Columns read without an explicit default come back null when missing or NULL. Description,
    // imageUrl, id and linkSelf fall back to an empty string, matching what the write paths store
    // for null.
    model.setTitle(cursor.getStringOrDefault("title"));
    model.setDescription(cursor.getStringOrDefault("description", ""));
    model.setImageUrl(cursor.getStringOrDefault("imageUrl", ""));
    model.setButtonText(cursor.getStringOrDefault("buttonText"));
    model.setButtonUrl(cursor.getStringOrDefault("buttonUrl"));
    model.setButton2Text(cursor.getStringOrDefault("button2Text"));
    model.setButton2Url(cursor.getStringOrDefault("button2Url"));
    // Passing null as the default gives a null Integer when the column is missing from the cursor
    // or holds NULL.
    model.setStartsAtInMs(cursor.getIntOrDefault("startsAtInMs",null));
    model.setStopsAtInMs(cursor.getIntOrDefault("stopsAtInMs",null));
    int index_expiresAt = cursor.getColumnIndex("expiresAt");
    // An index of -1 means the cursor's projection lacks the column, for example after a partial
    // select. In that case, and for a NULL value, the model gets whatever the converter returns
    // for null.
    if(index_expiresAt != -1 && !cursor.isNull(index_expiresAt)) {
      model.setExpiresAt(dateConverter.getModelValue(cursor.getLong(index_expiresAt)));
    } else {
      model.setExpiresAt(dateConverter.getModelValue(null));
    }
    int index_fkAudiobook_id = cursor.getColumnIndex("fkAudiobook_id");
    if(index_fkAudiobook_id != -1 && !cursor.isNull(index_fkAudiobook_id)) {
      // The Audiobook is a new stub carrying only its id; none of its other fields are loaded
      // here.
      model.setFkAudiobook(new Audiobook());
      model.getFkAudiobook().setId(cursor.getString(index_fkAudiobook_id));
    } else {
      model.setFkAudiobook(null);
    }
    model.setId(cursor.getStringOrDefault("id", ""));
    int index_storedAt = cursor.getColumnIndex("storedAt");
    if(index_storedAt != -1 && !cursor.isNull(index_storedAt)) {
      model.setStoredAt(dateConverter.getModelValue(cursor.getLong(index_storedAt)));
    }
    model.setLinkSelf(cursor.getStringOrDefault("linkSelf", ""));
  }

  @Override
  public final Attachment newInstance() {
    return new Attachment();
  }

  @Override
  public final void reloadRelationships(Attachment model, FlowCursor cursor) {
    // This repeats the foreign-key step of loadFromCursor, refreshing only the audiobook reference
    // from the current cursor row.
    int index_fkAudiobook_id = cursor.getColumnIndex("fkAudiobook_id");
    if(index_fkAudiobook_id != -1 && !cursor.isNull(index_fkAudiobook_id)) {
      model.setFkAudiobook(new Audiobook());
      model.getFkAudiobook().setId(cursor.getString(index_fkAudiobook_id));
    } else {
      model.setFkAudiobook(null);
    }
  }

    @Override
    public final boolean delete(Attachment model) {
      // The cache entry is removed before the delete runs, so it is gone even if the delete fails.
      getModelCache().removeModel(getCachingId(model));
      return super.delete(model);
    }

    @Override
    public final long insert(Attachment model) {
      // The row is inserted first and then cached; the cache entry is added whatever row id the
      // superclass returns.
      long id = super.insert(model);
      getModelCache().addModel(getCachingId(model), model);
      return id;
    }

    @Override
    public final boolean save(Attachment model) {
      // The model is cached after the save whether success is true or false.
      boolean success = super.save(model);
      getModelCache().addModel(getCachingId(model), model);
      return success;
    }

    @Override
    public final boolean update(Attachment model) {
      // As with save, the cache entry is refreshed whatever the update returns.
      boolean success = super.update(model);
      getModelCache().addModel(getCachingId(model), model);
      return success;
    }

  @Override
  public final boolean delete(Attachment model, DatabaseWrapper wrapper) {
    getModelCache().removeModel(getCachingId(model));
    return super.delete(model, wrapper);
  }

  @Override
  public final long insert(Attachment model, DatabaseWrapper wrapper) {
    // The wrapper variant inserts through the given database and then caches the model under its
    // id.
    long id = super.insert(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return id;
  }

  @Override
  public final boolean save(Attachment model, DatabaseWrapper wrapper) {
    // The model is cached after the save through the given wrapper, regardless of the result.
    boolean success = super.save(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return success;
  }

  @Override
  public final boolean update(Attachment model, DatabaseWrapper wrapper) {
    // The model is cached after the update through the given wrapper, regardless of the result.
    boolean success = super.update(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return success;
  }
}
