/*
 * Maps Pack models onto the Pack table, a twelve-column table keyed by the text column id. It also
 * keeps an in-memory cache of Pack instances keyed by that id, and cascades every write of a pack
 * to its review list through the ProductReview adapter. Null strings are written as empty strings,
 * dates as longs via the DateConverter taken from the database holder, and the type enum as its
 * name. Insert, save and update first perform the base write, then cache the model, then write the
 * reviews. Delete removes the cache entry before deleting the row and its reviews.
 */
package com.elnetec.data.memory.entity;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import com.elnetec.data.memory.entity.enums.PackType;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.Date;

import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.sql.language.property.WrapperProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

import com.raizlabs.android.dbflow.sql.queriable.ListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleModelLoader;

import com.raizlabs.android.dbflow.sql.saveable.ListModelSaver;

public final class Pack_Table extends ModelAdapter<Pack> {
   public static final Property<String> name = new Property<>(Pack.class, "name");
   public static final Property<String> description = new Property<>(Pack.class, "description");
   public static final Property<Float> rating = new Property<>(Pack.class, "rating");
   public static final Property<Integer> ratingCount = new Property<>(Pack.class, "ratingCount");
   public static final Property<String> imageUrl = new Property<>(Pack.class, "imageUrl");
   public static final Property<Integer> count = new Property<>(Pack.class, "count");
   /**
    * The converter getter fetches the adapter registered for the model class and reads its
    * dateConverter. This only works once a Pack_Table has been built and registered with
    * FlowManager.
    */
   public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty<>(Pack.class, "updatedAt", true, new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
         return Pack_Table.getDateConverter((Pack_Table)FlowManager.getInstanceAdapter(modelClass));
      }
   });
   /**
    * The column stores the PackType name as a string. loadFromCursor turns it back with valueOf.
    */
   public static final WrapperProperty<String, PackType> type = new WrapperProperty<>(Pack.class, "type");
   public static final Property<String> linkProductList = new Property<>(Pack.class, "linkProductList");
   public static final Property<String> id = new Property<>(Pack.class, "id");
   public static final TypeConvertedProperty<Long, Date> storedAt = new TypeConvertedProperty<>(Pack.class, "storedAt", true, new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
         return Pack_Table.getDateConverter((Pack_Table)FlowManager.getInstanceAdapter(modelClass));
      }
   });
   public static final Property<String> linkSelf = new Property<>(Pack.class, "linkSelf");
   /**
    * This order is relied on by the INSERT column list and by bind positions start+1 through
    * start+12.
    */
   public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{name, description, rating, ratingCount, imageUrl, count, updatedAt, type, linkProductList, id, storedAt, linkSelf};
   private final DateConverter dateConverter;

   public Pack_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
      super(databaseDefinition);
      // The cast to DateConverter throws ClassCastException if the holder returns a different
      // converter type for Date.
      this.dateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
   }

   // Gives the date columns' converter getters access to this table's converter.
   static DateConverter getDateConverter(Pack_Table table) {
      return table.dateConverter;
   }

   @Override
   public final boolean cachingEnabled() {
      // With caching enabled, instances are kept per id, so a load can return the same object that
      // a write put into the cache.
      return true;
   }

   @Override
   public final String[] createCachingColumns() {
      // The cache key is the id column alone, matching the table's single-column primary key.
      return new String[]{"`id`"};
   }

   @Override
   public final ListModelLoader createListModelLoader() {
      return new ListModelLoader<>(this.getModelClass());
   }

   @Override
   public final SingleModelLoader createSingleModelLoader() {
      return new SingleModelLoader<>(this.getModelClass());
   }

   @Override
   public final IProperty[] getAllColumnProperties() {
      return ALL_COLUMN_PROPERTIES;
   }

   @Override
   public final Object getCachingColumnValueFromCursor(FlowCursor cursor) {
      // Reads the id as the cache key straight from the cursor. This expects id to be in the
      // query's projection.
      return cursor.getString(cursor.getColumnIndex("id"));
   }

   @Override
   public final String getCompiledStatementQuery() {
      // Twelve placeholders follow ALL_COLUMN_PROPERTIES. For example, id is placeholder 10 and
      // linkSelf is placeholder 12.
      return "INSERT INTO `Pack`(`name`,`description`,`rating`,`ratingCount`,`imageUrl`,`count`,`updatedAt`,`type`,`linkProductList`,`id`,`storedAt`,`linkSelf`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final String getCreationQuery() {
      // Only id is constrained, as the primary key. No column is NOT NULL, yet the binders store
      // empty strings instead of NULL for string fields.
      return "CREATE TABLE IF NOT EXISTS `Pack`(`name` TEXT, `description` TEXT, `rating` REAL, `ratingCount` INTEGER, `imageUrl` TEXT, `count` INTEGER, `updatedAt` INTEGER, `type` TEXT, `linkProductList` TEXT, `id` TEXT, `storedAt` INTEGER, `linkSelf` TEXT, PRIMARY KEY(`id`))";
   }

   @Override
   public final String getDeleteStatementQuery() {
      return "DELETE FROM `Pack` WHERE `id`=?";
   }

   @Override
   public final Class<Pack> getModelClass() {
      return Pack.class;
   }

   @Override
   public final Property getProperty(String columnName) {
      columnName = QueryBuilder.quoteIfNeeded(columnName);
      switch(columnName) {
      case "`count`":
         return count;
      case "`name`":
         return name;
      case "`type`":
         return type;
      case "`updatedAt`":
         return updatedAt;
      case "`description`":
         return description;
      case "`id`":
         return id;
      case "`storedAt`":
         return storedAt;
      case "`ratingCount`":
         return ratingCount;
      case "`rating`":
         return rating;
      case "`linkSelf`":
         return linkSelf;
      case "`linkProductList`":
         return linkProductList;
      case "`imageUrl`":
         return imageUrl;
      }

      throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
   }

   @Override
   public final String getTableName() {
      return "`Pack`";
   }

   @Override
   public final String getUpdateStatementQuery() {
      // Placeholders 1–12 set every column and placeholder 13 selects the row by id. Both id slots
      // are bound from the same getId(), so an update never moves a row to another key.
      return "UPDATE `Pack` SET `name`=?,`description`=?,`rating`=?,`ratingCount`=?,`imageUrl`=?,`count`=?,`updatedAt`=?,`type`=?,`linkProductList`=?,`id`=?,`storedAt`=?,`linkSelf`=? WHERE `id`=?";
   }

   @Override
   public final void bindToDeleteStatement(DatabaseStatement statement, Pack pack) {
      // A pack with no id is deleted by matching the empty-string id, the same value the insert
      // path stores for it.
      if(pack.getId() != null) {
         statement.bindString(1, pack.getId());
      } else {
         statement.bindString(1, "");
      }

   }

   @Override
   public final void bindToInsertStatement(DatabaseStatement statement, Pack pack, int start) {
      // String fields turn null into "", so a pack with no name stores '' and reads back as "".
      // Dates and type, by contrast, are bound as NULL.
      if(pack.getName() != null) {
         statement.bindString(start + 1, pack.getName());
      } else {
         statement.bindString(start + 1, "");
      }

      if(pack.getDescription() != null) {
         statement.bindString(start + 2, pack.getDescription());
      } else {
         statement.bindString(start + 2, "");
      }

      // The float rating is bound through bindDouble and the integer counts through bindLong.
      statement.bindDouble(start + 3, pack.getRating());
      statement.bindLong(start + 4, pack.getRatingCount());
      if(pack.getImageUrl() != null) {
         statement.bindString(start + 5, pack.getImageUrl());
      } else {
         statement.bindString(start + 5, "");
      }

      statement.bindLong(start + 6, pack.getCount());
      Long updatedAtValue;
      if(pack.getUpdatedAt() != null) {
         // The Date is turned into its stored long by the converter. A null date leaves
         // updatedAtValue null, which bindNumberOrNull writes as NULL.
         updatedAtValue = this.dateConverter.getDBValue(pack.getUpdatedAt());
      } else {
         updatedAtValue = null;
      }

      statement.bindNumberOrNull(start + 7, updatedAtValue);
      String typeName;
      if(pack.getType() != null) {
         // Only the enum constant's name is stored, so renaming a PackType constant changes how
         // older rows load.
         typeName = pack.getType().name();
      } else {
         typeName = null;
      }

      statement.bindStringOrNull(start + 8, typeName);
      if(pack.getLinkProductList() != null) {
         statement.bindString(start + 9, pack.getLinkProductList());
      } else {
         statement.bindString(start + 9, "");
      }

      if(pack.getId() != null) {
         statement.bindString(start + 10, pack.getId());
      } else {
         statement.bindString(start + 10, "");
      }

      Long storedAtValue;
      if(pack.getStoredAt() != null) {
         storedAtValue = this.dateConverter.getDBValue(pack.getStoredAt());
      } else {
         storedAtValue = null;
      }

      statement.bindNumberOrNull(start + 11, storedAtValue);
      if(pack.getLinkSelf() != null) {
         statement.bindString(start + 12, pack.getLinkSelf());
      } else {
         statement.bindString(start + 12, "");
      }

   }

   @Override
   public final void bindToInsertValues(ContentValues values, Pack pack) {
      // One local variable is reused for every string column. Each branch reassigns it before the
      // next put.
      String value;
      if(pack.getName() != null) {
         value = pack.getName();
      } else {
         value = "";
      }

      values.put("`name`", value);
      if(pack.getDescription() != null) {
         value = pack.getDescription();
      } else {
         value = "";
      }

      values.put("`description`", value);
      values.put("`rating`", pack.getRating());
      values.put("`ratingCount`", pack.getRatingCount());
      if(pack.getImageUrl() != null) {
         value = pack.getImageUrl();
      } else {
         value = "";
      }

      values.put("`imageUrl`", value);
      // Boxed explicitly so the Integer overload of put is used.
      values.put("`count`", Integer.valueOf(pack.getCount()));
      Long dateValue;
      if(pack.getUpdatedAt() != null) {
         dateValue = this.dateConverter.getDBValue(pack.getUpdatedAt());
      } else {
         dateValue = null;
      }

      // A null dateValue is put as is, so the ContentValues column holds null rather than a
      // number.
      values.put("`updatedAt`", dateValue);
      if(pack.getType() != null) {
         value = pack.getType().name();
      } else {
         value = null;
      }

      // A null type is put as a null string, matching bindStringOrNull in the statement binders.
      values.put("`type`", value);
      if(pack.getLinkProductList() != null) {
         value = pack.getLinkProductList();
      } else {
         value = "";
      }

      values.put("`linkProductList`", value);
      if(pack.getId() != null) {
         value = pack.getId();
      } else {
         value = "";
      }

      values.put("`id`", value);
      if(pack.getStoredAt() != null) {
         dateValue = this.dateConverter.getDBValue(pack.getStoredAt());
      } else {
         dateValue = null;
      }

      values.put("`storedAt`", dateValue);
      if(pack.getLinkSelf() != null) {
         value = pack.getLinkSelf();
      } else {
         value = "";
      }

      values.put("`linkSelf`", value);
   }

   @Override
   public final void bindToUpdateStatement(DatabaseStatement statement, Pack pack) {
      if(pack.getName() != null) {
         statement.bindString(1, pack.getName());
      } else {
         statement.bindString(1, "");
      }

      if(pack.getDescription() != null) {
         statement.bindString(2, pack.getDescription());
      } else {
         statement.bindString(2, "");
      }

      // Positions here are fixed (start is effectively 0) but otherwise mirror
      // bindToInsertStatement.
      statement.bindDouble(3, pack.getRating());
      statement.bindLong(4, pack.getRatingCount());
      if(pack.getImageUrl() != null) {
         statement.bindString(5, pack.getImageUrl());
      } else {
         statement.bindString(5, "");
      }

      statement.bindLong(6, pack.getCount());
      Long updatedAtValue;
      if(pack.getUpdatedAt() != null) {
         updatedAtValue = this.dateConverter.getDBValue(pack.getUpdatedAt());
      } else {
         updatedAtValue = null;
      }

      statement.bindNumberOrNull(7, updatedAtValue);
      String typeName;
      if(pack.getType() != null) {
         typeName = pack.getType().name();
      } else {
         typeName = null;
      }

      statement.bindStringOrNull(8, typeName);
      if(pack.getLinkProductList() != null) {
         statement.bindString(9, pack.getLinkProductList());
      } else {
         statement.bindString(9, "");
      }

      if(pack.getId() != null) {
         statement.bindString(10, pack.getId());
      } else {
         statement.bindString(10, "");
      }

      Long storedAtValue;
      if(pack.getStoredAt() != null) {
         storedAtValue = this.dateConverter.getDBValue(pack.getStoredAt());
      } else {
         storedAtValue = null;
      }

      statement.bindNumberOrNull(11, storedAtValue);
      if(pack.getLinkSelf() != null) {
         statement.bindString(12, pack.getLinkSelf());
      } else {
         statement.bindString(12, "");
      }

      // Position 13 is the WHERE id. A null id is matched as "", the same as on insert and delete.
      if(pack.getId() != null) {
         statement.bindString(13, pack.getId());
      } else {
         statement.bindString(13, "");
      }

   }

   @Override
   protected ListModelSaver<Pack> createListModelSaver() {
      // The list saver wraps this adapter's single-model saver, so saving a list goes through the
      // same saver as saving one model.
      return new ListModelSaver<>(this.getModelSaver());
   }

   @Override
   public final boolean exists(Pack pack, DatabaseWrapper wrapper) {
      // Existence is a count query on the id clause from getPrimaryConditionClause.
      return SQLite.selectCountOf().from(Pack.class).where(this.getPrimaryConditionClause(pack)).hasData(wrapper);
   }

   @Override
   public final Object getCachingColumnValueFromModel(Pack pack) {
      // Same key as getCachingColumnValueFromCursor, so entries added on write and those found on
      // read line up.
      return pack.getId();
   }

   @Override
   public final Object getCachingId(Pack pack) {
      return this.getCachingColumnValueFromModel(pack);
   }

   @Override
   public final OperatorGroup getPrimaryConditionClause(Pack pack) {
      OperatorGroup clause = OperatorGroup.clause();
      // The clause compares only id, the table's primary key.
      clause.and(id.eq(pack.getId()));
      return clause;
   }

   @Override
   public final void load(Pack pack, DatabaseWrapper wrapper) {
      // After the base reload, the instance is stored in the cache under its id, replacing any
      // entry with that key.
      super.load(pack, wrapper);
      this.getModelCache().addModel(this.getCachingId(pack), pack);
   }

   @Override
   public final void loadFromCursor(FlowCursor cursor, Pack pack) {
      // Missing or NULL string columns become "", mirroring the write side. rating and ratingCount
      // receive null as their default, and count gets the helper's default when the column is
      // absent.
      pack.setName(cursor.getStringOrDefault("name", ""));
      pack.setDescription(cursor.getStringOrDefault("description", ""));
      pack.setRating(cursor.getFloatOrDefault("rating", null));
      pack.setRatingCount(cursor.getIntOrDefault("ratingCount", null));
      pack.setImageUrl(cursor.getStringOrDefault("imageUrl", ""));
      pack.setCount(cursor.getIntOrDefault("count"));
      int index = cursor.getColumnIndex("updatedAt");
      // A missing or NULL date leaves whatever value the instance already had; it is not cleared.
      if(index != -1 && !cursor.isNull(index)) {
         pack.setUpdatedAt(this.dateConverter.getModelValue(Long.valueOf(cursor.getLong(index))));
      }

      index = cursor.getColumnIndex("type");
      // A NULL type column leaves the instance's type unchanged.
      if(index != -1 && !cursor.isNull(index)) {
         PackType packType;
         // valueOf throws for an unknown name. Catching it makes an unrecognised stored name load
         // as PODCAST, the non-null field's default, instead of failing the whole read.
         try {
            packType = PackType.valueOf(cursor.getString(index));
         } catch (IllegalArgumentException e) {
            packType = PackType.PODCAST;
         }

         pack.setType(packType);
      }

      pack.setLinkProductList(cursor.getStringOrDefault("linkProductList", ""));
      pack.setId(cursor.getStringOrDefault("id", ""));
      index = cursor.getColumnIndex("storedAt");
      if(index != -1 && !cursor.isNull(index)) {
         pack.setStoredAt(this.dateConverter.getModelValue(Long.valueOf(cursor.getLong(index))));
      }

      pack.setLinkSelf(cursor.getStringOrDefault("linkSelf", ""));
      pack.getReviews();
   }

   @Override
   public final Pack newInstance() {
      return new Pack();
   }

   @Override
   public final boolean delete(Pack pack) {
      // The cache entry is dropped before the row is deleted. The review list is then deleted
      // through its own adapter and detached from the pack. The returned flag reflects only the
      // pack row's delete.
      this.getModelCache().removeModel(this.getCachingId(pack));
      boolean deleted = super.delete(pack);
      if(pack.getReviews() != null) {
         FlowManager.getModelAdapter(ProductReview.class).deleteAll(pack.getReviews());
      }

      pack.setReviews(null);
      return deleted;
   }

   @Override
   public final long insert(Pack pack) {
      // Order is row insert, cache entry, then insertAll for reviews. The returned value is the
      // base insert's result, unaffected by the reviews.
      long inserted = super.insert(pack);
      this.getModelCache().addModel(this.getCachingId(pack), pack);
      if(pack.getReviews() != null) {
         FlowManager.getModelAdapter(ProductReview.class).insertAll(pack.getReviews());
      }

      return inserted;
   }

   @Override
   public final boolean save(Pack pack) {
      // Like insert, but it saves the row and the reviews, so each is inserted or updated
      // according to the base save logic.
      boolean saved = super.save(pack);
      this.getModelCache().addModel(this.getCachingId(pack), pack);
      if(pack.getReviews() != null) {
         FlowManager.getModelAdapter(ProductReview.class).saveAll(pack.getReviews());
      }

      return saved;
   }

   @Override
   public final boolean update(Pack pack) {
      // Updates the row, refreshes the cache entry, then updates each review. Reviews are left
      // alone when the list is null.
      boolean updated = super.update(pack);
      this.getModelCache().addModel(this.getCachingId(pack), pack);
      if(pack.getReviews() != null) {
         FlowManager.getModelAdapter(ProductReview.class).updateAll(pack.getReviews());
      }

      return updated;
   }

   @Override
   public final long insert(Pack pack, DatabaseWrapper wrapper) {
      // Passing the same wrapper to insertAll makes the review inserts run on the database handle
      // the caller supplied.
      long inserted = super.insert(pack, wrapper);
      this.getModelCache().addModel(this.getCachingId(pack), pack);
      if(pack.getReviews() != null) {
         FlowManager.getModelAdapter(ProductReview.class).insertAll(pack.getReviews(), wrapper);
      }

      return inserted;
   }

   @Override
   public final boolean save(Pack pack, DatabaseWrapper wrapper) {
      // Same order as save(Pack): row, cache, then reviews, all through the given wrapper.
      boolean saved = super.save(pack, wrapper);
      this.getModelCache().addModel(this.getCachingId(pack), pack);
      if(pack.getReviews() != null) {
         FlowManager.getModelAdapter(ProductReview.class).saveAll(pack.getReviews(), wrapper);
      }

      return saved;
   }

   @Override
   public final boolean update(Pack pack, DatabaseWrapper wrapper) {
      // Reviews are updated through the given wrapper, after the pack row and the cache have been
      // updated.
      boolean updated = super.update(pack, wrapper);
      this.getModelCache().addModel(this.getCachingId(pack), pack);
      if(pack.getReviews() != null) {
         FlowManager.getModelAdapter(ProductReview.class).updateAll(pack.getReviews(), wrapper);
      }

      return updated;
   }

   @Override
   public final boolean delete(Pack pack, DatabaseWrapper wrapper) {
      // Matches delete(Pack): cache removal first, then the row and the reviews through the given
      // wrapper, and finally the review list is cleared on the instance.
      this.getModelCache().removeModel(this.getCachingId(pack));
      boolean deleted = super.delete(pack, wrapper);
      if(pack.getReviews() != null) {
         FlowManager.getModelAdapter(ProductReview.class).deleteAll(pack.getReviews(), wrapper);
      }

      pack.setReviews(null);
      return deleted;
   }
}
