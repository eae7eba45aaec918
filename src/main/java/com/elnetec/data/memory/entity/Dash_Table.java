/*
 * Maps `Dash` model objects to and from the `Dash` SQLite table through DBFlow's ModelAdapter
 * hooks. It supplies the table's create, insert, update and delete SQL, and binds model fields
 * into statements or ContentValues in the column order those SQL strings declare. It also reads
 * cursor rows back into a model. Two array fields pass through converter instances owned by the
 * adapter, which the static type-converted properties reach via FlowManager. The media relation is
 * stored only as the foreign key `fkMedia_id`, and each insert, save, update and delete also
 * updates the model cache keyed by `id`.
 */
package com.elnetec.data.memory.entity;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import com.elnetec.data.memory.entity.converters.StringArrayConverter;
import com.elnetec.data.memory.entity.converters.TocItemArrayConverter;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

import com.raizlabs.android.dbflow.sql.queriable.ListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleModelLoader;

import com.raizlabs.android.dbflow.sql.saveable.ListModelSaver;

/**
 * DBFlow table adapter for {@link Dash}.
 */
public final class Dash_Table extends ModelAdapter<Dash> {
  /**
   * Primary key and the only caching column; getPrimaryConditionClause uses this same Property to
   * build the `id` match for exists().
   */
  public static final Property<String> id = new Property<String>(Dash.class, "id");

  public static final Property<String> keyId = new Property<String>(Dash.class, "keyId");

  public static final Property<String> url = new Property<String>(Dash.class, "url");

  public static final Property<String> sample_url = new Property<String>(Dash.class, "sample_url");

  public static final Property<Long> sizeInB = new Property<Long>(Dash.class, "sizeInB");

  public static final Property<Integer> sampleDurationInMs = new Property<Integer>(Dash.class, "sampleDurationInMs");

  /**
   * Stored as TEXT through StringArrayConverter. The getter looks up the adapter FlowManager has
   * registered for the class and returns that adapter's converter, so the cast requires the
   * registered adapter for Dash to be a Dash_Table.
   */
  public static final TypeConvertedProperty<String, String[]> protectionSystems = new TypeConvertedProperty<>(Dash.class, "protectionSystems",
      true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> className) {
          return Dash_Table.getStringArrayConverter((Dash_Table)FlowManager.getInstanceAdapter(className));
        }
      });

  public static final Property<Long> declaredDurationInMs = new Property<Long>(Dash.class, "declaredDurationInMs");

  /**
   * Same lookup as protectionSystems, but resolves to the adapter's TocItemArrayConverter and
   * stores the array as TEXT.
   */
  public static final TypeConvertedProperty<String, TocItem[]> tocItems = new TypeConvertedProperty<>(Dash.class, "tocItems", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> className) {
      return Dash_Table.getTocItemArrayConverter((Dash_Table)FlowManager.getInstanceAdapter(className));
    }
  });

  /**
   * This column and outroStartsAtInMs are bound with bindNumberOrNull and loaded with a null
   * default, so unlike the other numeric columns they can hold NULL.
   */
  public static final Property<Integer> introStopsAtInMs = new Property<Integer>(Dash.class, "introStopsAtInMs");

  public static final Property<Integer> outroStartsAtInMs = new Property<Integer>(Dash.class, "outroStartsAtInMs");

  /**
   * Holds only the id of the related Media row; loadFromCursor turns it back into a Media that
   * carries just that id.
   */
  public static final Property<String> fkMedia_id = new Property<String>(Dash.class, "fkMedia_id");

  /**
   * Order matches the column list in getCreationQuery and the INSERT statement.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,keyId,url,sample_url,sizeInB,sampleDurationInMs,protectionSystems,declaredDurationInMs,tocItems,introStopsAtInMs,outroStartsAtInMs,fkMedia_id};

  /**
   * Instance fields, so each adapter owns its own converters; the static getters at the end hand
   * them to the type-converted properties.
   */
  private final TocItemArrayConverter typeConverterTocItemArrayConverter = new TocItemArrayConverter();

  private final StringArrayConverter typeConverterStringArrayConverter = new StringArrayConverter();

  public Dash_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Dash> getModelClass() {
    return Dash.class;
  }

  @Override
  public final String getTableName() {
    return "`Dash`";
  }

  @Override
  public final boolean cachingEnabled() {
    return true;
  }

  /**
   * Caching is keyed on the single `id` column, matching cachingEnabled returning true.
   */
  @Override
  public final String[] createCachingColumns() {
    return new String[] {"`id`"};
  }

  /**
   * Reads the row's `id` by its unquoted name, the same key getCachingColumnValueFromModel takes
   * from a model, so cache entries built from rows and from models line up.
   */
  @Override
  public final Object getCachingColumnValueFromCursor(FlowCursor cursor) {
    return cursor.getString(cursor.getColumnIndex("id"));
  }

  @Override
  public final Object getCachingColumnValueFromModel(Dash model) {
    return model.getId();
  }

  @Override
  public final Object getCachingId(Dash model) {
    return getCachingColumnValueFromModel(model);
  }

  /**
   * quoteIfNeeded normalizes the name so both "sample_url" and "`sample_url`" reach the
   * "`sample_url`" case and return sample_url.
   */
  @Override
  public final Property getProperty(String columnName) {
    final String name = QueryBuilder.quoteIfNeeded(columnName);
    switch (name) {
      case "`id`": {
        return id;
      }
      case "`keyId`": {
        return keyId;
      }
      case "`url`": {
        return url;
      }
      case "`sample_url`": {
        return sample_url;
      }
      case "`sizeInB`": {
        return sizeInB;
      }
      case "`sampleDurationInMs`": {
        return sampleDurationInMs;
      }
      case "`protectionSystems`": {
        return protectionSystems;
      }
      case "`declaredDurationInMs`": {
        return declaredDurationInMs;
      }
      case "`tocItems`": {
        return tocItems;
      }
      case "`introStopsAtInMs`": {
        return introStopsAtInMs;
      }
      case "`outroStartsAtInMs`": {
        return outroStartsAtInMs;
      }
      case "`fkMedia_id`": {
        return fkMedia_id;
      }
      default: {
        // A name that matches none of the backtick-quoted cases after QueryBuilder.quoteIfNeeded throws here.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  /**
   * The referenced table name is resolved through FlowManager at call time, so Media's adapter
   * must be registered first. NO ACTION means deleting or updating a Media does not cascade to its
   * Dash rows.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Dash`(`id` TEXT, `keyId` TEXT, `url` TEXT, `sample_url` TEXT, `sizeInB` INTEGER, `sampleDurationInMs` INTEGER, `protectionSystems` TEXT, `declaredDurationInMs` INTEGER, `tocItems` TEXT, `introStopsAtInMs` INTEGER, `outroStartsAtInMs` INTEGER, `fkMedia_id` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`fkMedia_id`) REFERENCES " + FlowManager.getTableName(Media.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  /**
   * Fills the single placeholder of getDeleteStatementQuery. A null id binds "", so the delete
   * targets a row whose id is the empty string.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Dash model) {
    if (model.getId() != null) {
      statement.bindString(1, model.getId());
    } else {
      statement.bindString(1, "");
    }
  }

  /**
   * start offsets every index; with start 0, positions 1 to 12 follow the INSERT column list. Null
   * values in the four text fields become "", while null arrays, intro/outro values and a missing
   * Media become SQL NULL.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Dash model, int start) {
    if (model.getId() != null) {
      statement.bindString(start + 1, model.getId());
    } else {
      statement.bindString(start + 1, "");
    }
    if (model.getKeyId() != null) {
      statement.bindString(start + 2, model.getKeyId());
    } else {
      statement.bindString(start + 2, "");
    }
    if (model.getUrl() != null) {
      statement.bindString(start + 3, model.getUrl());
    } else {
      statement.bindString(start + 3, "");
    }
    if (model.getSampleUrl() != null) {
      statement.bindString(start + 4, model.getSampleUrl());
    } else {
      statement.bindString(start + 4, "");
    }
    statement.bindLong(start + 5, model.getSizeInB());
    statement.bindLong(start + 6, model.getSampleDurationInMs());
    // The converter runs only for a non-null array; a null array is bound as NULL rather than
    // converted.
    String refprotectionSystems = model.getProtectionSystems() != null ? typeConverterStringArrayConverter.getDBValue(model.getProtectionSystems()) : null;
    statement.bindStringOrNull(start + 7, refprotectionSystems);
    statement.bindLong(start + 8, model.getDeclaredDurationInMs());
    String reftocItems = model.getTocItems() != null ? typeConverterTocItemArrayConverter.getDBValue(model.getTocItems()) : null;
    statement.bindStringOrNull(start + 9, reftocItems);
    statement.bindNumberOrNull(start + 10, model.getIntroStopsAtInMs());
    statement.bindNumberOrNull(start + 11, model.getOutroStartsAtInMs());
    // Only the related Media's id is written; the Media object itself is not saved by this
    // adapter.
    if (model.getFkMedia() != null) {
      statement.bindStringOrNull(start + 12, model.getFkMedia().getId());
    } else {
      statement.bindNull(start + 12);
    }
  }

  /**
   * Same field-to-column mapping and null handling as bindToInsertStatement, but keyed by the
   * quoted column names for a ContentValues insert.
   */
  @Override
  public final void bindToInsertValues(ContentValues contentValues, Dash model) {
    contentValues.put("`id`", model.getId() != null ? model.getId() : "");
    contentValues.put("`keyId`", model.getKeyId() != null ? model.getKeyId() : "");
    contentValues.put("`url`", model.getUrl() != null ? model.getUrl() : "");
    contentValues.put("`sample_url`", model.getSampleUrl() != null ? model.getSampleUrl() : "");
    contentValues.put("`sizeInB`", model.getSizeInB());
    contentValues.put("`sampleDurationInMs`", model.getSampleDurationInMs());
    String refprotectionSystems = model.getProtectionSystems() != null ? typeConverterStringArrayConverter.getDBValue(model.getProtectionSystems()) : null;
    contentValues.put("`protectionSystems`", refprotectionSystems);
    contentValues.put("`declaredDurationInMs`", model.getDeclaredDurationInMs());
    String reftocItems = model.getTocItems() != null ? typeConverterTocItemArrayConverter.getDBValue(model.getTocItems()) : null;
    contentValues.put("`tocItems`", reftocItems);
    contentValues.put("`introStopsAtInMs`", model.getIntroStopsAtInMs());
    contentValues.put("`outroStartsAtInMs`", model.getOutroStartsAtInMs());
    if (model.getFkMedia() != null) {
      contentValues.put("`fkMedia_id`", model.getFkMedia().getId());
    } else {
      contentValues.putNull("`fkMedia_id`");
    }
  }

  /**
   * Positions 1 to 12 follow the SET list of getUpdateStatementQuery and position 13 fills its
   * WHERE. Because `id` is both set and matched from the same getter, the row keeps its key.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Dash model) {
    if (model.getId() != null) {
      statement.bindString(1, model.getId());
    } else {
      statement.bindString(1, "");
    }
    if (model.getKeyId() != null) {
      statement.bindString(2, model.getKeyId());
    } else {
      statement.bindString(2, "");
    }
    if (model.getUrl() != null) {
      statement.bindString(3, model.getUrl());
    } else {
      statement.bindString(3, "");
    }
    if (model.getSampleUrl() != null) {
      statement.bindString(4, model.getSampleUrl());
    } else {
      statement.bindString(4, "");
    }
    statement.bindLong(5, model.getSizeInB());
    statement.bindLong(6, model.getSampleDurationInMs());
    String refprotectionSystems = model.getProtectionSystems() != null ? typeConverterStringArrayConverter.getDBValue(model.getProtectionSystems()) : null;
    statement.bindStringOrNull(7, refprotectionSystems);
    statement.bindLong(8, model.getDeclaredDurationInMs());
    String reftocItems = model.getTocItems() != null ? typeConverterTocItemArrayConverter.getDBValue(model.getTocItems()) : null;
    statement.bindStringOrNull(9, reftocItems);
    statement.bindNumberOrNull(10, model.getIntroStopsAtInMs());
    statement.bindNumberOrNull(11, model.getOutroStartsAtInMs());
    if (model.getFkMedia() != null) {
      statement.bindStringOrNull(12, model.getFkMedia().getId());
    } else {
      statement.bindNull(12);
    }
    // primary key for the WHERE clause
    if (model.getId() != null) {
      statement.bindString(13, model.getId());
    } else {
      statement.bindString(13, "");
    }
  }

  /**
   * Saves a list by reusing the single-model saver for each element.
   */
  @Override
  protected ListModelSaver<Dash> createListModelSaver() {
    return new ListModelSaver<Dash>(getModelSaver());
  }

  /**
   * Counts rows whose `id` equals the model's id and reports whether any exist.
   */
  @Override
  public final boolean exists(Dash model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf().from(Dash.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * The clause holds one condition, `id` equal to the model's id, because `id` is the sole primary
   * key.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(Dash model) {
    final OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  /**
   * Twelve placeholders, filled by bindToInsertStatement in this exact order.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Dash`(`id`,`keyId`,`url`,`sample_url`,`sizeInB`,`sampleDurationInMs`,`protectionSystems`,`declaredDurationInMs`,`tocItems`,`introStopsAtInMs`,`outroStartsAtInMs`,`fkMedia_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Thirteen placeholders: twelve SET values followed by the `id` for WHERE, matching
   * bindToUpdateStatement.
   */
  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Dash` SET `id`=?,`keyId`=?,`url`=?,`sample_url`=?,`sizeInB`=?,`sampleDurationInMs`=?,`protectionSystems`=?,`declaredDurationInMs`=?,`tocItems`=?,`introStopsAtInMs`=?,`outroStartsAtInMs`=?,`fkMedia_id`=? WHERE `id`=?";
  }

  /**
   * One placeholder, filled by bindToDeleteStatement.
   */
  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Dash` WHERE `id`=?";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final Dash newInstance() {
    return new Dash();
  }

  @Override
  public final SingleModelLoader createSingleModelLoader() {
    return new SingleModelLoader<Dash>(getModelClass());
  }

  @Override
  public final ListModelLoader createListModelLoader() {
    return new ListModelLoader<Dash>(getModelClass());
  }

  /**
   * Text columns that are missing or NULL become "", and numeric ones fall back to the cursor's
   * default. For the two array columns the setter is skipped when the column is missing or NULL,
   * so the model keeps whatever value it already had.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, Dash model) {
    model.setId(cursor.getStringOrDefault("id", ""));
    model.setKeyId(cursor.getStringOrDefault("keyId", ""));
    model.setUrl(cursor.getStringOrDefault("url", ""));
    model.setSampleUrl(cursor.getStringOrDefault("sample_url", ""));
    model.setSizeInB(cursor.getLongOrDefault("sizeInB"));
    model.setSampleDurationInMs(cursor.getIntOrDefault("sampleDurationInMs"));
    int index_protectionSystems = cursor.getColumnIndex("protectionSystems");
    if (index_protectionSystems != -1 && !cursor.isNull(index_protectionSystems)) {
      // The stored TEXT goes back through the same StringArrayConverter that produced it when
      // binding.
      model.setProtectionSystems(typeConverterStringArrayConverter.getModelValue(cursor.getString(index_protectionSystems)));
    }
    model.setDeclaredDurationInMs(cursor.getLongOrDefault("declaredDurationInMs"));
    int index_tocItems = cursor.getColumnIndex("tocItems");
    if (index_tocItems != -1 && !cursor.isNull(index_tocItems)) {
      model.setTocItems(typeConverterTocItemArrayConverter.getModelValue(cursor.getString(index_tocItems)));
    }
    // Passing null as the default lets these fields stay null when the column holds NULL, matching
    // how they are bound.
    model.setIntroStopsAtInMs(cursor.getIntOrDefault("introStopsAtInMs", null));
    model.setOutroStartsAtInMs(cursor.getIntOrDefault("outroStartsAtInMs", null));
    int index_fkMedia_id = cursor.getColumnIndex("fkMedia_id");
    if (index_fkMedia_id != -1 && !cursor.isNull(index_fkMedia_id)) {
      // A fresh Media carrying only the id is attached; its other fields are not loaded here. A
      // missing or NULL key clears the relation instead.
      model.setFkMedia(new Media());
      model.getFkMedia().setId(cursor.getString(index_fkMedia_id));
    } else {
      model.setFkMedia(null);
    }
  }

  /**
   * Repeats the foreign-key step of loadFromCursor without touching the other fields.
   */
  @Override
  public final void reloadRelationships(Dash model, FlowCursor cursor) {
    int index_fkMedia_id = cursor.getColumnIndex("fkMedia_id");
    if (index_fkMedia_id != -1 && !cursor.isNull(index_fkMedia_id)) {
      model.setFkMedia(new Media());
      model.getFkMedia().setId(cursor.getString(index_fkMedia_id));
    } else {
      model.setFkMedia(null);
    }
  }

  @Override
  public final boolean delete(Dash model) {
    // The cache entry is removed before the database delete and regardless of whether the delete
    // succeeds.
    getModelCache().removeModel(getCachingId(model));
    return super.delete(model);
  }

  @Override
  public final long insert(Dash model) {
    // The model is cached under its `id` after the insert, whatever row id the insert returns.
    long id = super.insert(model);
    getModelCache().addModel(getCachingId(model),model);
    return id;
  }

  @Override
  public final boolean save(Dash model) {
    // The model is cached even when the save reports failure, so the cache can hold a model that
    // is not in the table.
    boolean successful = super.save(model);
    getModelCache().addModel(getCachingId(model),model);
    return successful;
  }

  @Override
  public final boolean update(Dash model) {
    // Same caching rule as save: the model is added whether or not the update succeeded.
    boolean successful = super.update(model);
    getModelCache().addModel(getCachingId(model),model);
    return successful;
  }

  @Override
  public final boolean delete(Dash model, DatabaseWrapper wrapper) {
    // Wrapper variants follow the same cache order as the single-argument overloads above.
    getModelCache().removeModel(getCachingId(model));
    return super.delete(model, wrapper);
  }

  @Override
  public final long insert(Dash model, DatabaseWrapper wrapper) {
    long id = super.insert(model, wrapper);
    getModelCache().addModel(getCachingId(model),model);
    return id;
  }

  @Override
  public final boolean save(Dash model, DatabaseWrapper wrapper) {
    boolean successful = super.save(model, wrapper);
    getModelCache().addModel(getCachingId(model),model);
    return successful;
  }

  @Override
  public final boolean update(Dash model, DatabaseWrapper wrapper) {
    boolean successful = super.update(model, wrapper);
    getModelCache().addModel(getCachingId(model),model);
    return successful;
  }

  // Lets the type-converted properties reach this adapter's converters.
  static StringArrayConverter getStringArrayConverter(Dash_Table adapter) {
    return adapter.typeConverterStringArrayConverter;}

  /**
   * Counterpart of getStringArrayConverter for the tocItems property's converter lookup.
   */
  static TocItemArrayConverter getTocItemArrayConverter(Dash_Table adapter) {
    return adapter.typeConverterTocItemArrayConverter;}
}
