/*
 * Maps the Pack_Product join table, which links products to packs, onto Pack_Product models. Each
 * row holds only two ids, taken from the model's product and pack references. Insert, update,
 * delete, exists and the primary-key clause all derive the same id pair. A null reference is
 * written as SQL NULL and matched with IS NULL. Loading a row runs one extra single-row query for
 * each non-null column to rebuild the referenced Product or Pack object.
 */
package com.elnetec.data.memory.entity;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import com.elnetec.data.memory.entity.base.HalBaseModel;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class Pack_Product_Table extends ModelAdapter<Pack_Product> {
   /**
    * Column handles used when building queries against this table. Each column stores the id of
    * the referenced object, not the object itself.
    */
   public static final Property<String> product_id = new Property<>(Pack_Product.class, "product_id");
   public static final Property<String> pack_id = new Property<>(Pack_Product.class, "pack_id");
   public static final IProperty[] ALL_COLUMN_PROPERTIES;

   static {
      // The order here matches the column order of the INSERT statement and of the bind positions
      // used in bindToInsertStatement.
      ALL_COLUMN_PROPERTIES = new IProperty[]{product_id, pack_id};
   }

   public Pack_Product_Table(DatabaseDefinition databaseDefinition) {
      super(databaseDefinition);
   }

   @Override
   public final IProperty[] getAllColumnProperties() {
      return ALL_COLUMN_PROPERTIES;
   }

   @Override
   public final String getCompiledStatementQuery() {
      // Placeholder 1 is product_id and placeholder 2 is pack_id. bindToInsertStatement fills them
      // at start+1 and start+2.
      return "INSERT INTO `Pack_Product`(`product_id`,`pack_id`) VALUES (?,?)";
   }

   @Override
   public final String getCreationQuery() {
      // The two ids together form the primary key. The referenced table names are looked up
      // through FlowManager each time this is called. NO ACTION means deleting a Product or Pack
      // does not remove its rows here.
      StringBuilder query = (new StringBuilder("CREATE TABLE IF NOT EXISTS `Pack_Product`(`product_id` TEXT, `pack_id` TEXT, PRIMARY KEY(`product_id`, `pack_id`), FOREIGN KEY(`product_id`) REFERENCES ")).append(FlowManager.getTableName(Product.class)).append("(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`pack_id`) REFERENCES ");
      String packTable = FlowManager.getTableName(Pack.class);
      return query.append(packTable).append("(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);").toString();
   }

   @Override
   public final String getDeleteStatementQuery() {
      return "DELETE FROM `Pack_Product` WHERE `product_id`=? AND `pack_id`=?";
   }

   @Override
   public final Class<Pack_Product> getModelClass() {
      return Pack_Product.class;
   }

   @Override
   public final Property getProperty(String columnName) {
      // Quoting first lets both product_id and `product_id` reach the backtick-quoted cases. Any
      // other name falls through to the exception.
      columnName = QueryBuilder.quoteIfNeeded(columnName);
      switch(columnName) {
      case "`product_id`":
         return product_id;
      case "`pack_id`":
         return pack_id;
      }

      throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
   }

   @Override
   public final String getTableName() {
      return "`Pack_Product`";
   }

   @Override
   public final String getUpdateStatementQuery() {
      // Placeholders 1–2 hold the new values and 3–4 hold the key of the row to change.
      // bindToUpdateStatement binds the same model ids to both pairs, so an update rewrites the
      // row with an identical key.
      return "UPDATE `Pack_Product` SET `product_id`=?,`pack_id`=? WHERE `product_id`=? AND `pack_id`=?";
   }

   @Override
   public final void bindToDeleteStatement(DatabaseStatement statement, Pack_Product model) {
      // Binding order follows the WHERE clause: product_id at position 1, then pack_id at position
      // 2.
      HalBaseModel product = model.product;
      if(product != null) {
         statement.bindStringOrNull(1, product.getId());
      } else {
         statement.bindNull(1);
      }

      HalBaseModel pack = model.pack;
      if(pack != null) {
         statement.bindStringOrNull(2, pack.getId());
      } else {
         statement.bindNull(2);
      }

   }

   @Override
   public final void bindToInsertStatement(DatabaseStatement statement, Pack_Product model, int start) {
      HalBaseModel product = model.product;
      if(product != null) {
         // Positions are offset by start. For example, start 0 binds product_id at 1 and pack_id
         // at 2.
         statement.bindStringOrNull(start + 1, product.getId());
      } else {
         statement.bindNull(start + 1);
      }

      HalBaseModel pack = model.pack;
      if(pack != null) {
         statement.bindStringOrNull(start + 2, pack.getId());
      } else {
         statement.bindNull(start + 2);
      }

   }

   @Override
   public final void bindToInsertValues(ContentValues values, Pack_Product model) {
      HalBaseModel product = model.product;
      if(product != null) {
         // ContentValues keys use the same backtick-quoted names as the SQL statements.
         values.put("`product_id`", product.getId());
      } else {
         values.putNull("`product_id`");
      }

      HalBaseModel pack = model.pack;
      if(pack != null) {
         values.put("`pack_id`", pack.getId());
      } else {
         values.putNull("`pack_id`");
      }

   }

   @Override
   public final void bindToUpdateStatement(DatabaseStatement statement, Pack_Product model) {
      HalBaseModel product = model.product;
      if(product != null) {
         statement.bindStringOrNull(1, product.getId());
      } else {
         statement.bindNull(1);
      }

      HalBaseModel pack = model.pack;
      if(pack != null) {
         statement.bindStringOrNull(2, pack.getId());
      } else {
         statement.bindNull(2);
      }

      // The references are read again to fill the WHERE placeholders 3 and 4, so the old key
      // equals the new values.
      product = model.product;
      if(product != null) {
         statement.bindStringOrNull(3, product.getId());
      } else {
         statement.bindNull(3);
      }

      pack = model.pack;
      if(pack != null) {
         statement.bindStringOrNull(4, pack.getId());
      } else {
         statement.bindNull(4);
      }

   }

   @Override
   public final boolean exists(Pack_Product model, DatabaseWrapper wrapper) {
      // A row exists when the count query with the two-column key clause returns data.
      return SQLite.selectCountOf().from(Pack_Product.class).where(this.getPrimaryConditionClause(model)).hasData(wrapper);
   }

   @Override
   public final OperatorGroup getPrimaryConditionClause(Pack_Product model) {
      OperatorGroup clause = OperatorGroup.clause();
      HalBaseModel product = model.product;
      if(product != null) {
         clause.and(product_id.eq(product.getId()));
      } else {
         // IS NULL is needed because SQL comparisons with = NULL never match. A model without a
         // product therefore still finds rows whose product_id is NULL.
         clause.and(product_id.is(null));
      }

      HalBaseModel pack = model.pack;
      if(pack != null) {
         clause.and(pack_id.eq(pack.getId()));
      } else {
         clause.and(pack_id.is(null));
      }

      return clause;
   }

   @Override
   public final void loadFromCursor(FlowCursor cursor, Pack_Product model) {
      // getColumnIndex returns -1 when the column is not in the cursor's projection. In that case,
      // as with a NULL value, the reference is set to null.
      int index = cursor.getColumnIndex("product_id");
      if(index != -1 && !cursor.isNull(index)) {
         // A separate query runs for every loaded row, so loading many join rows issues up to two
         // extra queries each.
         model.product = SQLite.select().from(Product.class).where().and(Product_Table.id.eq(cursor.getString(index))).querySingle();
      } else {
         model.product = null;
      }

      index = cursor.getColumnIndex("pack_id");
      if(index != -1 && !cursor.isNull(index)) {
         model.pack = SQLite.select().from(Pack.class).where().and(Pack_Table.id.eq(cursor.getString(index))).querySingle();
      } else {
         model.pack = null;
      }

   }

   @Override
   public final Pack_Product newInstance() {
      return new Pack_Product();
   }
}
