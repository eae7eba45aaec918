/*
 * Maps AudioFile objects to rows of the `AudioFile` SQLite table for DBFlow, and rows back to
 * objects. The static Property fields name the six columns for typed queries, and getProperty
 * resolves a column name to one of them. The bind methods fill statements or ContentValues in the
 * column order of the INSERT, UPDATE and DELETE strings. loadFromCursor and reloadRelationships
 * rebuild a model from a row. Every load and write also updates a model cache keyed by the text
 * id: loads, inserts, saves and updates add the model, and deletes remove it before the row goes.
 */
package com.elnetec.data.memory.entity;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.queriable.CacheableListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.CacheableModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.ListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleModelLoader;
import com.raizlabs.android.dbflow.sql.saveable.CacheableListModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class AudioFile_Table extends ModelAdapter<AudioFile> {
   public static final Property<String> id;

   public static final Property<Long> durationInMs;

   public static final Property<Long> sizeInB;

   public static final Property<String> linkStream;

   public static final Property<String> linkFile;

   public static final Property<String> fkAudioFiles_id;

   /**
    * Columns in table order, the same order the INSERT and UPDATE strings and the bind methods
    * use.
    */
   public static final IProperty[] ALL_COLUMN_PROPERTIES;

   static {
      id = new Property<>(AudioFile.class, "id");
      durationInMs = new Property<>(AudioFile.class, "durationInMs");
      sizeInB = new Property<>(AudioFile.class, "sizeInB");
      linkStream = new Property<>(AudioFile.class, "linkStream");
      linkFile = new Property<>(AudioFile.class, "linkFile");
      fkAudioFiles_id = new Property<>(AudioFile.class, "fkAudioFiles_id");
      ALL_COLUMN_PROPERTIES = new IProperty[] {
              id, durationInMs, sizeInB, linkStream, linkFile, fkAudioFiles_id };
   }

   public AudioFile_Table(DatabaseDefinition holder) {
      super(holder);
   }

   @Override
   public final Property getProperty(String columnName) {
      // quoteIfNeeded wraps a bare name in backticks, so both "id" and "`id`" reach the `id` case;
      // any other name, including a column of another table, throws.
      columnName = QueryBuilder.quoteIfNeeded(columnName);
      switch(columnName) {
         case "`durationInMs`":
            return durationInMs;
         case "`sizeInB`":
            return sizeInB;
         case "`linkStream`":
            return linkStream;
         case "`id`":
            return id;
         case "`fkAudioFiles_id`":
            return fkAudioFiles_id;
         case "`linkFile`":
            return linkFile;
         default:
            throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table\'s column");
      }
   }

   @Override
   public final void bindToInsertStatement(DatabaseStatement statement, AudioFile model, int start) {
      if(model.getId() != null) {
         statement.bindString(start + 1, model.getId());
      } else {
         statement.bindString(start + 1, "");
      }

      statement.bindLong(start + 2, model.getDurationInMs());
      statement.bindLong(start + 3, model.getSizeInB());
      if(model.getLinkStream() != null) {
         statement.bindString(start + 4, model.getLinkStream());
      } else {
         statement.bindString(start + 4, "");
      }

      if(model.getLinkFile() != null) {
         statement.bindString(start + 5, model.getLinkFile());
      } else {
         statement.bindString(start + 5, "");
      }

      // Only the parent's id is stored. A missing parent, or a parent with a null id, gives NULL
      // in fkAudioFiles_id.
      if(model.getFkAudioFiles() != null) {
         statement.bindStringOrNull(start + 6, model.getFkAudioFiles().getId());
      } else {
         statement.bindNull(start + 6);
      }

   }

   @Override
   public final void bindToInsertValues(ContentValues values, AudioFile model) {
      values.put("`id`", model.getId() != null?model.getId():"");
      values.put("`durationInMs`", Long.valueOf(model.getDurationInMs()));
      values.put("`sizeInB`", Long.valueOf(model.getSizeInB()));
      values.put("`linkStream`", model.getLinkStream() != null?model.getLinkStream():"");
      values.put("`linkFile`", model.getLinkFile() != null?model.getLinkFile():"");
      if(model.getFkAudioFiles() != null) {
         values.put("`fkAudioFiles_id`", model.getFkAudioFiles().getId());
      } else {
         values.putNull("`fkAudioFiles_id`");
      }

   }

   @Override
   public final void bindToUpdateStatement(DatabaseStatement statement, AudioFile model) {
      if(model.getId() != null) {
         statement.bindString(1, model.getId());
      } else {
         statement.bindString(1, "");
      }

      statement.bindLong(2, model.getDurationInMs());
      statement.bindLong(3, model.getSizeInB());
      if(model.getLinkStream() != null) {
         statement.bindString(4, model.getLinkStream());
      } else {
         statement.bindString(4, "");
      }

      if(model.getLinkFile() != null) {
         statement.bindString(5, model.getLinkFile());
      } else {
         statement.bindString(5, "");
      }

      if(model.getFkAudioFiles() != null) {
         statement.bindStringOrNull(6, model.getFkAudioFiles().getId());
      } else {
         statement.bindNull(6);
      }

      if(model.getId() != null) {
         statement.bindString(7, model.getId());
      } else {
         statement.bindString(7, "");
      }

   }

   @Override
   public final void bindToDeleteStatement(DatabaseStatement statement, AudioFile model) {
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
   public final Object getCachingColumnValueFromModel(AudioFile model) {
      return model.getId();
   }

   @Override
   public final Object getCachingColumnValueFromCursor(FlowCursor cursor) {
      // Takes the key from a row's id column, in the same form getCachingColumnValueFromModel
      // gives for a model.
      return cursor.getString(cursor.getColumnIndex("id"));
   }

   @Override
   public final String[] createCachingColumns() {
      return new String[]{"`id`"};
   }

   @Override
   public final Object getCachingId(AudioFile model) {
      return this.getCachingColumnValueFromModel(model);
   }

   @Override
   public final String getCreationQuery() {
      // The foreign key points at the AudioFiles table name as FlowManager resolves it. With NO
      // ACTION on update and delete, SQLite does not cascade a parent's changes to these rows.
      return "CREATE TABLE IF NOT EXISTS `AudioFile`(`id` TEXT, `durationInMs` INTEGER, `sizeInB` INTEGER, `linkStream` TEXT, `linkFile` TEXT, `fkAudioFiles_id` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`fkAudioFiles_id`) REFERENCES " + FlowManager.getTableName(AudioFiles.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
   }

   @Override
   public final String getTableName() {
      return "`AudioFile`";
   }

   @Override
   public final String getUpdateStatementQuery() {
      return "UPDATE `AudioFile` SET `id`=?,`durationInMs`=?,`sizeInB`=?,`linkStream`=?,`linkFile`=?,`fkAudioFiles_id`=? WHERE `id`=?";
   }

   @Override
   public final String getCompiledStatementQuery() {
      return "INSERT INTO `AudioFile`(`id`,`durationInMs`,`sizeInB`,`linkStream`,`linkFile`,`fkAudioFiles_id`) VALUES (?,?,?,?,?,?)";
   }

   @Override
   public final String getDeleteStatementQuery() {
      return "DELETE FROM `AudioFile` WHERE `id`=?";
   }

   @Override
   public final AudioFile newInstance() {
      return new AudioFile();
   }

   @Override
   public final void reloadRelationships(AudioFile model, FlowCursor cursor) {
      // Sets only a stub parent that holds the fkAudioFiles_id value; its other fields stay as a
      // new AudioFiles leaves them. A missing column or a NULL value clears the reference.
      int index_fkAudioFiles_id = cursor.getColumnIndex("fkAudioFiles_id");
      if(index_fkAudioFiles_id != -1 && !cursor.isNull(index_fkAudioFiles_id)) {
         model.setFkAudioFiles(new AudioFiles());
         model.getFkAudioFiles().setId(cursor.getString(index_fkAudioFiles_id));
      } else {
         model.setFkAudioFiles(null);
      }

   }

   @Override
   public final boolean exists(AudioFile model, DatabaseWrapper db) {
      // Counts the rows matching the model's id through the primary clause and reports whether the
      // query finds data.
      return SQLite.selectCountOf().from(AudioFile.class).where(this.getPrimaryConditionClause(model)).hasData(db);
   }

   @Override
   public final void loadFromCursor(FlowCursor cursor, AudioFile model) {
      // A missing or NULL text column comes back as "", which mirrors the "" written for null. The
      // two long columns take the cursor's default for missing or NULL values.
      model.setId(cursor.getStringOrDefault("id", ""));
      model.setDurationInMs(cursor.getLongOrDefault("durationInMs"));
      model.setSizeInB(cursor.getLongOrDefault("sizeInB"));
      model.setLinkStream(cursor.getStringOrDefault("linkStream", ""));
      model.setLinkFile(cursor.getStringOrDefault("linkFile", ""));
      int index_fkAudioFiles_id = cursor.getColumnIndex("fkAudioFiles_id");
      if(index_fkAudioFiles_id != -1 && !cursor.isNull(index_fkAudioFiles_id)) {
         model.setFkAudioFiles(new AudioFiles());
         model.getFkAudioFiles().setId(cursor.getString(index_fkAudioFiles_id));
      } else {
         model.setFkAudioFiles(null);
      }

   }

   @Override
   public final void load(AudioFile model, DatabaseWrapper databaseWrapper) {
      // After the base class reloads the model from its row, the model is cached under its id.
      super.load(model, databaseWrapper);
      this.getModelCache().addModel(getCachingId(model), model);
   }

   @Override
   public final IProperty[] getAllColumnProperties() {
      return ALL_COLUMN_PROPERTIES;
   }

   @Override
   public final Class<AudioFile> getModelClass() {
      return AudioFile.class;
   }

   @Override
   public final SingleModelLoader createSingleModelLoader() {
      // Both loaders are the cacheable kinds, so loading goes through the same id-keyed model
      // cache that the writes fill.
      return new CacheableModelLoader<>(this.getModelClass());
   }

   @Override
   public final ListModelLoader createListModelLoader() {
      return new CacheableListModelLoader<>(this.getModelClass());
   }

   @Override
   protected CacheableListModelSaver<AudioFile> createListModelSaver() {
      return new CacheableListModelSaver<>(this.getModelSaver());
   }

   @Override
   public final OperatorGroup getPrimaryConditionClause(AudioFile model) {
      // Matches on id alone, the single PRIMARY KEY column in the creation query.
      OperatorGroup clause = OperatorGroup.clause();
      clause.and(id.eq(model.getId()));
      return clause;
   }

   @Override
   public final boolean delete(AudioFile model) {
      this.getModelCache().removeModel(getCachingId(model));
      return super.delete(model);
   }

   @Override
   public final long insert(AudioFile model) {
      // Adds the model to the cache after the base insert, whatever row id that returns, and then
      // passes that id back unchanged. save and update follow the same pattern.
      long rotId = super.insert(model);
      this.getModelCache().addModel(getCachingId(model), model);
      return rotId;
   }

   @Override
   public final boolean save(AudioFile model) {
      boolean rotId = super.save(model);
      this.getModelCache().addModel(getCachingId(model), model);
      return rotId;
   }

   @Override
   public final boolean update(AudioFile model) {
      boolean rotId = super.update(model);
      this.getModelCache().addModel(getCachingId(model), model);
      return rotId;
   }

   @Override
   public final boolean delete(AudioFile model, DatabaseWrapper wrapper) {
      this.getModelCache().removeModel(getCachingId(model));
      return super.delete(model, wrapper);
   }

   @Override
   public final long insert(AudioFile model, DatabaseWrapper wrapper) {
      long rotId = super.insert(model, wrapper);
      this.getModelCache().addModel(getCachingId(model), model);
      return rotId;
   }

   @Override
   public final boolean save(AudioFile model, DatabaseWrapper wrapper) {
      boolean rotId = super.save(model, wrapper);
      this.getModelCache().addModel(getCachingId(model), model);
      return rotId;
   }

   @Override
   public final boolean update(AudioFile model, DatabaseWrapper wrapper) {
      boolean rotId = super.update(model, wrapper);
      this.getModelCache().addModel(getCachingId(model), model);
      return rotId;
   }
}
