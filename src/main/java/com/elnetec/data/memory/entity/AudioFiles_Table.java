/*
 * Maps AudioFiles objects to rows of the `AudioFiles` table, and writes each model's list of
 * AudioFile items together with it. tocItems is stored as text through the TocItemArrayConverter
 * that each adapter creates. The bind and load code and the static tocItems property share that
 * same converter. The nullable Integer timing columns and the fkMedia_id reference use SQL NULL,
 * while a null id is stored as "". Each insert, save, update and delete first handles this row and
 * the id-keyed model cache. It then passes any non-null item list to the AudioFile adapter for the
 * matching bulk operation.
 */
package com.elnetec.data.memory.entity;

import android.content.ContentValues;

import com.elnetec.data.memory.entity.converters.TocItemArrayConverter;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.queriable.CacheableListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.CacheableModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.ListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleModelLoader;
import com.raizlabs.android.dbflow.sql.saveable.CacheableListModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class AudioFiles_Table extends ModelAdapter<AudioFiles> {
   public static final Property<String> id;

   public static final Property<Long> sizeInB;

   public static final Property<Integer> sampleDurationInMs;

   public static final TypeConvertedProperty<String, TocItem[]> tocItems;

   public static final Property<Integer> introStopsAtInMs;

   public static final Property<Integer> outroStartsAtInMs;

   public static final Property<String> fkMedia_id;

   /**
    * Columns in table order, matching the INSERT and UPDATE placeholders.
    */
   public static final IProperty[] ALL_COLUMN_PROPERTIES;

   static {
      id = new Property<>(AudioFiles.class, "id");
      sizeInB = new Property<>(AudioFiles.class, "sizeInB");
      sampleDurationInMs = new Property<>(AudioFiles.class, "sampleDurationInMs");
      // The getter finds its converter through the adapter that FlowManager holds for the model
      // class. Queries on tocItems therefore convert values with the same instance as this
      // adapter's bind and load code.
      tocItems = new TypeConvertedProperty<String, TocItem[]>(AudioFiles.class, "tocItems", true, new TypeConvertedProperty.TypeConverterGetter() {
         @Override
         public TypeConverter getTypeConverter(Class<?> modelClass) {
            return getTocItemConverter((AudioFiles_Table)FlowManager.getInstanceAdapter(modelClass));
         }
      });
      introStopsAtInMs = new Property<>(AudioFiles.class, "introStopsAtInMs");
      outroStartsAtInMs = new Property<>(AudioFiles.class, "outroStartsAtInMs");
      fkMedia_id = new Property<>(AudioFiles.class, "fkMedia_id");
      ALL_COLUMN_PROPERTIES = new IProperty[] {
              id, sizeInB, sampleDurationInMs, tocItems, introStopsAtInMs, outroStartsAtInMs, fkMedia_id };
   }

   /**
    * Created once in the constructor. getTocItemConverter hands it to the static tocItems
    * property.
    */
   private final TocItemArrayConverter typeConverterTocItemArrayConverter;

   public AudioFiles_Table(DatabaseDefinition holder) {
      super(holder);
      this.typeConverterTocItemArrayConverter = new TocItemArrayConverter();
   }

   @Override
   public final Property getProperty(String columnName) {
      // quoteIfNeeded adds backticks to a bare name, so quoted and unquoted names both match.
      // Names not in this table throw.
      columnName = QueryBuilder.quoteIfNeeded(columnName);
      switch(columnName) {
         case "`sizeInB`":
            return sizeInB;
         case "`tocItems`":
            return tocItems;
         case "`sampleDurationInMs`":
            return sampleDurationInMs;
         case "`id`":
            return id;
         case "`introStopsAtInMs`":
            return introStopsAtInMs;
         case "`fkMedia_id`":
            return fkMedia_id;
         case "`outroStartsAtInMs`":
            return outroStartsAtInMs;
         default:
            throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table\'s column");
      }
   }

   @Override
   public final void bindToInsertStatement(DatabaseStatement statement, AudioFiles model, int start) {
      if(model.getId() != null) {
         statement.bindString(start + 1, model.getId());
      } else {
         statement.bindString(start + 1, "");
      }

      statement.bindLong(start + 2, model.getSizeInB());
      statement.bindLong(start + 3, model.getSampleDurationInMs());
      statement.bindStringOrNull(start + 4, model.getTocItems() != null?this.typeConverterTocItemArrayConverter.getDBValue(model.getTocItems()):null);
      statement.bindNumberOrNull(start + 5, model.getIntroStopsAtInMs());
      statement.bindNumberOrNull(start + 6, model.getOutroStartsAtInMs());
      // Stores only the Media id. A missing Media, or one with a null id, gives NULL.
      if(model.getFkMedia() != null) {
         statement.bindStringOrNull(start + 7, model.getFkMedia().getId());
      } else {
         statement.bindNull(start + 7);
      }

   }

   @Override
   public final void bindToInsertValues(ContentValues values, AudioFiles model) {
      values.put("`id`", model.getId() != null?model.getId():"");
      values.put("`sizeInB`", Long.valueOf(model.getSizeInB()));
      values.put("`sampleDurationInMs`", Integer.valueOf(model.getSampleDurationInMs()));
      values.put("`tocItems`", model.getTocItems() != null?this.typeConverterTocItemArrayConverter.getDBValue(model.getTocItems()):null);
      values.put("`introStopsAtInMs`", model.getIntroStopsAtInMs());
      values.put("`outroStartsAtInMs`", model.getOutroStartsAtInMs());
      if(model.getFkMedia() != null) {
         values.put("`fkMedia_id`", model.getFkMedia().getId());
      } else {
         values.putNull("`fkMedia_id`");
      }

   }

   @Override
   public final void bindToUpdateStatement(DatabaseStatement statement, AudioFiles model) {
      if(model.getId() != null) {
         statement.bindString(1, model.getId());
      } else {
         statement.bindString(1, "");
      }

      statement.bindLong(2, model.getSizeInB());
      statement.bindLong(3, model.getSampleDurationInMs());
      statement.bindStringOrNull(4, model.getTocItems() != null?this.typeConverterTocItemArrayConverter.getDBValue(model.getTocItems()):null);
      statement.bindNumberOrNull(5, model.getIntroStopsAtInMs());
      statement.bindNumberOrNull(6, model.getOutroStartsAtInMs());
      if(model.getFkMedia() != null) {
         statement.bindStringOrNull(7, model.getFkMedia().getId());
      } else {
         statement.bindNull(7);
      }

      if(model.getId() != null) {
         statement.bindString(8, model.getId());
      } else {
         statement.bindString(8, "");
      }

   }

   @Override
   public final void bindToDeleteStatement(DatabaseStatement statement, AudioFiles model) {
      if(model.getId() != null) {
         statement.bindString(1, model.getId());
      } else {
         statement.bindString(1, "");
      }

   }

   @Override
   public final boolean cachingEnabled() {
      return true;
   }

   @Override
   public final Object getCachingColumnValueFromModel(AudioFiles model) {
      return model.getId();
   }

   @Override
   public final Object getCachingColumnValueFromCursor(FlowCursor cursor) {
      return cursor.getString(cursor.getColumnIndex("id"));
   }

   @Override
   public final String[] createCachingColumns() {
      return new String[]{"`id`"};
   }

   @Override
   public final Object getCachingId(AudioFiles model) {
      return this.getCachingColumnValueFromModel(model);
   }

   @Override
   public final String getCreationQuery() {
      // fkMedia_id references the Media table's id with NO ACTION. This table holds no column for
      // its items: the link runs from AudioFile.fkAudioFiles_id to this id.
      return "CREATE TABLE IF NOT EXISTS `AudioFiles`(`id` TEXT, `sizeInB` INTEGER, `sampleDurationInMs` INTEGER, `tocItems` TEXT, `introStopsAtInMs` INTEGER, `outroStartsAtInMs` INTEGER, `fkMedia_id` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`fkMedia_id`) REFERENCES " + FlowManager.getTableName(Media.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
   }

   @Override
   public final String getTableName() {
      return "`AudioFiles`";
   }

   @Override
   public final String getUpdateStatementQuery() {
      return "UPDATE `AudioFiles` SET `id`=?,`sizeInB`=?,`sampleDurationInMs`=?,`tocItems`=?,`introStopsAtInMs`=?,`outroStartsAtInMs`=?,`fkMedia_id`=? WHERE `id`=?";
   }

   @Override
   public final String getCompiledStatementQuery() {
      return "INSERT INTO `AudioFiles`(`id`,`sizeInB`,`sampleDurationInMs`,`tocItems`,`introStopsAtInMs`,`outroStartsAtInMs`,`fkMedia_id`) VALUES (?,?,?,?,?,?,?)";
   }

   @Override
   public final String getDeleteStatementQuery() {
      return "DELETE FROM `AudioFiles` WHERE `id`=?";
   }

   @Override
   public final AudioFiles newInstance() {
      return new AudioFiles();
   }

   @Override
   public final void reloadRelationships(AudioFiles model, FlowCursor cursor) {
      int index_fkMedia_id = cursor.getColumnIndex("fkMedia_id");
      if(index_fkMedia_id != -1 && !cursor.isNull(index_fkMedia_id)) {
         model.setFkMedia(new Media());
         model.getFkMedia().setId(cursor.getString(index_fkMedia_id));
      } else {
         model.setFkMedia(null);
      }

   }

   @Override
   public final boolean exists(AudioFiles model, DatabaseWrapper db) {
      // Reports whether a count query over rows with the model's id has data.
      return SQLite.selectCountOf().from(AudioFiles.class).where(this.getPrimaryConditionClause(model)).hasData(db);
   }

   @Override
   public final void loadFromCursor(FlowCursor cursor, AudioFiles model) {
      // id falls back to "", which mirrors the "" written for a null id. The primitive numeric
      // columns take the cursor's default.
      model.setId(cursor.getStringOrDefault("id", ""));
      model.setSizeInB(cursor.getLongOrDefault("sizeInB"));
      model.setSampleDurationInMs(cursor.getIntOrDefault("sampleDurationInMs"));
      // When the column is absent or NULL, the converter gives an empty TOC, so a reused instance
      // is cleared.
      int index_tocItems = cursor.getColumnIndex("tocItems");
      if(index_tocItems != -1 && !cursor.isNull(index_tocItems)) {
         model.setTocItems(this.typeConverterTocItemArrayConverter.getModelValue(cursor.getString(index_tocItems)));
      } else {
         model.setTocItems(this.typeConverterTocItemArrayConverter.getModelValue(null));
      }

      // A null default keeps these Integer fields null when the column is NULL or missing. So a
      // null written by bindNumberOrNull reads back as null rather than 0.
      model.setIntroStopsAtInMs(cursor.getIntOrDefault("introStopsAtInMs", null));
      model.setOutroStartsAtInMs(cursor.getIntOrDefault("outroStartsAtInMs", null));
      int index_fkMedia_id = cursor.getColumnIndex("fkMedia_id");
      if(index_fkMedia_id != -1 && !cursor.isNull(index_fkMedia_id)) {
         model.setFkMedia(new Media());
         model.getFkMedia().setId(cursor.getString(index_fkMedia_id));
      } else {
         model.setFkMedia(null);
      }

      // called for its side effect; the result is unused
      model.getItems();

   }

   @Override
   public final void load(AudioFiles model, DatabaseWrapper databaseWrapper) {
      super.load(model, databaseWrapper);
      this.getModelCache().addModel(getCachingId(model), model);
   }

   @Override
   public final IProperty[] getAllColumnProperties() {
      return ALL_COLUMN_PROPERTIES;
   }

   @Override
   public final Class<AudioFiles> getModelClass() {
      return AudioFiles.class;
   }

   @Override
   public final SingleModelLoader createSingleModelLoader() {
      // The cacheable loaders read through the id-keyed cache that the write methods keep up to
      // date.
      return new CacheableModelLoader<>(this.getModelClass());
   }

   @Override
   public final ListModelLoader createListModelLoader() {
      return new CacheableListModelLoader<>(this.getModelClass());
   }

   /**
    * Static accessor used by the tocItems property's converter getter, which can only reach the
    * adapter through FlowManager.
    */
   static TocItemArrayConverter getTocItemConverter(AudioFiles_Table adapter) {
      return adapter.typeConverterTocItemArrayConverter;
   }

   @Override
   protected CacheableListModelSaver<AudioFiles> createListModelSaver() {
      return new CacheableListModelSaver<>(this.getModelSaver());
   }

   @Override
   public final OperatorGroup getPrimaryConditionClause(AudioFiles model) {
      // Matches on id alone, the only PRIMARY KEY column.
      OperatorGroup clause = OperatorGroup.clause();
      clause.and(id.eq(model.getId()));
      return clause;
   }

   @Override
   public final boolean delete(AudioFiles model) {
      this.getModelCache().removeModel(getCachingId(model));
      boolean rotId = super.delete(model);
      if(model.getItems() != null) {
         FlowManager.getModelAdapter(AudioFile.class).deleteAll(model.getItems());
      }

      model.setItems(null);
      return rotId;
   }

   @Override
   public final long insert(AudioFiles model) {
      long rotId = super.insert(model);
      this.getModelCache().addModel(getCachingId(model), model);
      if(model.getItems() != null) {
         FlowManager.getModelAdapter(AudioFile.class).insertAll(model.getItems());
      }

      return rotId;
   }

   @Override
   public final boolean save(AudioFiles model) {
      boolean rotId = super.save(model);
      this.getModelCache().addModel(getCachingId(model), model);
      if(model.getItems() != null) {
         FlowManager.getModelAdapter(AudioFile.class).saveAll(model.getItems());
      }

      return rotId;
   }

   @Override
   public final boolean update(AudioFiles model) {
      boolean rotId = super.update(model);
      this.getModelCache().addModel(getCachingId(model), model);
      if(model.getItems() != null) {
         FlowManager.getModelAdapter(AudioFile.class).updateAll(model.getItems());
      }

      return rotId;
   }

   @Override
   public final long insert(AudioFiles model, DatabaseWrapper wrapper) {
      long rotId = super.insert(model, wrapper);
      this.getModelCache().addModel(getCachingId(model), model);
      if(model.getItems() != null) {
         FlowManager.getModelAdapter(AudioFile.class).insertAll(model.getItems(), wrapper);
      }

      return rotId;
   }

   @Override
   public final boolean save(AudioFiles model, DatabaseWrapper wrapper) {
      boolean rotId = super.save(model, wrapper);
      this.getModelCache().addModel(getCachingId(model), model);
      if(model.getItems() != null) {
         FlowManager.getModelAdapter(AudioFile.class).saveAll(model.getItems(), wrapper);
      }

      return rotId;
   }

   @Override
   public final boolean update(AudioFiles model, DatabaseWrapper wrapper) {
      boolean rotId = super.update(model, wrapper);
      this.getModelCache().addModel(getCachingId(model), model);
      if(model.getItems() != null) {
         FlowManager.getModelAdapter(AudioFile.class).updateAll(model.getItems(), wrapper);
      }

      return rotId;
   }

   @Override
   public final boolean delete(AudioFiles model, DatabaseWrapper wrapper) {
      this.getModelCache().removeModel(getCachingId(model));
      boolean rotId = super.delete(model, wrapper);
      if(model.getItems() != null) {
         FlowManager.getModelAdapter(AudioFile.class).deleteAll(model.getItems(), wrapper);
      }

      model.setItems(null);
      return rotId;
   }
}
