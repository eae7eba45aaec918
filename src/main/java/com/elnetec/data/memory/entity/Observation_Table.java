/*
 * Maps Observation objects to and from rows of the Observation table and keeps a model cache keyed
 * by itemId in step with every write. Writes go through insert, save, update or delete, which call
 * the ModelTableAdapter versions and then add or remove the cache entry. The bind methods fill the
 * placeholders of the query strings here in one fixed column order. Reads go through
 * loadFromCursor, which turns column values back into fields and fetches the linked Product,
 * Author and Lector rows by id. The column order in the queries, the bind indices and
 * ALL_COLUMN_PROPERTIES must stay identical.
 */
package com.elnetec.data.memory.entity;

import android.content.ContentValues;

import com.elnetec.data.memory.entity.converters.ObservableTypeConverter;
import com.elnetec.data.memory.entity.enums.SyncState;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.Date;

import unnamed.BaseSqlStatement;
import unnamed.CachedRecordListLoader;
import unnamed.CachedRecordListSaver;
import unnamed.CachedSingleRecordLoader;
import unnamed.ColumnProperty;
import unnamed.ColumnPropertyRef;
import unnamed.ComparisonCondition;
import unnamed.ConditionGroup;
import unnamed.ConvertedColumnProperty;
import unnamed.ConverterProvider;
import unnamed.DatabaseHandle;
import unnamed.DatabaseRegistry;
import unnamed.DatabaseSpec;
import unnamed.DateValueConverter;
import unnamed.EnumColumnProperty;
import unnamed.ErrorReporter;
import unnamed.FromClause;
import unnamed.ModelTableAdapter;
import unnamed.QueryBuilder;
import unnamed.QueryCondition;
import unnamed.QueryRunner;
import unnamed.RecordListLoader;
import unnamed.RowCursor;
import unnamed.SelectClause;
import unnamed.SingleRecordLoader;
import unnamed.SqlQuoting;
import unnamed.SqlStatement;
import unnamed.ValueConverter;
import unnamed.WhereClause;

/**
 * The typed overloads hold the logic. The Object overloads further down only cast and forward, so
 * a model of any other class fails with ClassCastException.
 */
public final class Observation_Table extends ModelTableAdapter {
    /**
     * Column descriptors used to build queries. itemId is both the primary key and the cache key.
     */
    public static final ColumnProperty itemId = new ColumnProperty(Observation.class, "itemId");
    /**
     * type, createdAt and syncedAt are converted columns. Their provider does not hold a converter
     * of its own; it casts the adapter obtained through FlowManager to Observation_Table and reads
     * the instance converter through the static getters below.
     */
    public static final ConvertedColumnProperty type = new ConvertedColumnProperty(Observation.class, "type", new ConverterProvider() {
        @Override
        public ValueConverter getTypeConverter(Class<?> modelClass) {
            return Observation_Table.getObservableTypeConverter((Observation_Table) FlowManager.f(modelClass));
        }
    });
    public static final ColumnProperty isLoud = new ColumnProperty(Observation.class, "isLoud");
    public static final ConvertedColumnProperty createdAt = new ConvertedColumnProperty(Observation.class, "createdAt", new ConverterProvider() {
        @Override
        public ValueConverter getTypeConverter(Class<?> modelClass) {
            return Observation_Table.getDateConverter((Observation_Table) FlowManager.f(modelClass));
        }
    });
    /**
     * syncState is stored as the enum constant name, so SyncState.SYNCED is written as the text
     * "SYNCED".
     */
    public static final EnumColumnProperty syncState = new EnumColumnProperty(Observation.class, "syncState");
    public static final ConvertedColumnProperty syncedAt = new ConvertedColumnProperty(Observation.class, "syncedAt", new ConverterProvider() {
        @Override
        public ValueConverter getTypeConverter(Class<?> modelClass) {
            return Observation_Table.getDateConverter((Observation_Table) FlowManager.f(modelClass));
        }
    });
    /**
     * The three foreign-key columns hold only the id of the linked Product, Author or Lector. The
     * objects themselves are resolved by query when a row is loaded.
     */
    public static final ColumnProperty fkProduct_id = new ColumnProperty(Observation.class, "fkProduct_id");
    public static final ColumnProperty fkAuthor_id = new ColumnProperty(Observation.class, "fkAuthor_id");
    public static final ColumnProperty fkLector_id = new ColumnProperty(Observation.class, "fkLector_id");
    /**
     * Same order as the column lists in the INSERT and UPDATE queries and as the bind indices.
     */
    public static final ColumnPropertyRef[] ALL_COLUMN_PROPERTIES = {itemId, type, isLoud, createdAt, syncState, syncedAt, fkProduct_id, fkAuthor_id, fkLector_id};
    /**
     * Converter for the type column, used both when binding and when loading.
     */
    private final ObservableTypeConverter observableTypeConverter = new ObservableTypeConverter();
    /**
     * Set once in the constructor and read by the createdAt and syncedAt column providers.
     */
    private final DateValueConverter dateConverter;

    public Observation_Table(DatabaseRegistry registry, DatabaseSpec database) {
        super(database);
        // The Date converter comes from the registry. If the registry returns a different
        // converter type for Date, the cast throws ClassCastException during construction.
        this.dateConverter = (DateValueConverter) registry.getTypeConverterForClass(Date.class);
    }

    /**
     * Static accessors that let the anonymous converter providers on the column fields reach the
     * per-instance converters.
     */
    public static DateValueConverter getDateConverter(Observation_Table table) {
        return table.dateConverter;
    }

    public static ObservableTypeConverter getObservableTypeConverter(Observation_Table table) {
        return table.observableTypeConverter;
    }

    /**
     * Fills the single placeholder of the DELETE query. A null itemId is bound as an empty string,
     * so the statement targets the row whose key is the empty string.
     */
    public final void bindToDeleteStatement(SqlStatement statement, Observation observation) {
        if (observation.getItemId() != null) {
            statement.bindString(1, observation.getItemId());
        } else {
            statement.bindString(1, "");
        }
    }

    /**
     * i is the offset before the first placeholder, so the nine columns go to i+1 through i+9.
     * With i = 0, itemId lands on 1 and fkLector_id on 9, matching the nine ? in
     * getCompiledStatementQuery.
     */
    public final void bindToInsertStatement(SqlStatement statement, Observation observation, int i) {
        if (observation.getItemId() != null) {
            statement.bindString(i + 1, observation.getItemId());
        } else {
            statement.bindString(i + 1, "");
        }
        // Nullable values use the OrNull binders, which exist on the concrete BaseSqlStatement,
        // hence the cast. A statement of another class throws ClassCastException.
        String typeValue = observation.getType() != null ? this.observableTypeConverter.getDBValue(observation.getType()) : null;
        BaseSqlStatement baseStatement = (BaseSqlStatement) statement;
        baseStatement.bindStringOrNull(i + 2, typeValue);
        // isLoud is stored as 1 or 0 because the column is INTEGER. loadFromCursor reads it back
        // with getBoolean.
        baseStatement.bindLong(i + 3, observation.isLoud() ? 1L : 0L);
        // Dates are stored as the Long produced by DateValueConverter.toDbValue, or as SQL NULL
        // when the field is null.
        Long createdAtValue = observation.getCreatedAt() != null ? DateValueConverter.toDbValue(observation.getCreatedAt()) : null;
        baseStatement.bindLongOrNull(i + 4, createdAtValue);
        baseStatement.bindStringOrNull(i + 5, observation.getSyncState() != null ? observation.getSyncState().name() : null);
        Long syncedAtValue = observation.getSyncedAt() != null ? DateValueConverter.toDbValue(observation.getSyncedAt()) : null;
        baseStatement.bindLongOrNull(i + 6, syncedAtValue);
        // Only the id of each linked object is bound. A missing object binds NULL to its
        // foreign-key column.
        if (observation.getFkProduct() != null) {
            baseStatement.bindStringOrNull(i + 7, observation.getFkProduct().getId());
        } else {
            baseStatement.bindNull(i + 7);
        }
        if (observation.getFkAuthor() != null) {
            baseStatement.bindStringOrNull(i + 8, observation.getFkAuthor().getId());
        } else {
            baseStatement.bindNull(i + 8);
        }
        if (observation.getFkLector() != null) {
            baseStatement.bindStringOrNull(i + 9, observation.getFkLector().getId());
            return;
        }
        baseStatement.bindNull(i + 9);
    }

    /**
     * ContentValues form of the insert binding. Keys are the backtick-quoted column names, and
     * isLoud goes in as an Integer 1 or 0.
     */
    public final void bindToInsertValues(ContentValues contentValues, Observation observation) {
        // A null itemId becomes the empty string here too, as in the statement binders.
        contentValues.put("`itemId`", observation.getItemId() != null ? observation.getItemId() : "");
        contentValues.put("`type`", observation.getType() != null ? this.observableTypeConverter.getDBValue(observation.getType()) : null);
        contentValues.put("`isLoud`", Integer.valueOf(observation.isLoud() ? 1 : 0));
        Long createdAtValue = observation.getCreatedAt() != null ? DateValueConverter.toDbValue(observation.getCreatedAt()) : null;
        contentValues.put("`createdAt`", createdAtValue);
        contentValues.put("`syncState`", observation.getSyncState() != null ? observation.getSyncState().name() : null);
        Long syncedAtValue = observation.getSyncedAt() != null ? DateValueConverter.toDbValue(observation.getSyncedAt()) : null;
        contentValues.put("`syncedAt`", syncedAtValue);
        if (observation.getFkProduct() != null) {
            contentValues.put("`fkProduct_id`", observation.getFkProduct().getId());
        } else {
            contentValues.putNull("`fkProduct_id`");
        }
        if (observation.getFkAuthor() != null) {
            contentValues.put("`fkAuthor_id`", observation.getFkAuthor().getId());
        } else {
            contentValues.putNull("`fkAuthor_id`");
        }
        if (observation.getFkLector() != null) {
            contentValues.put("`fkLector_id`", observation.getFkLector().getId());
        } else {
            contentValues.putNull("`fkLector_id`");
        }
    }

    /**
     * Positions 1 to 9 are the SET columns in insert order, and position 10 is the WHERE key. Both
     * positions 1 and 10 receive the current itemId, so the key column is rewritten with its own
     * value.
     */
    public final void bindToUpdateStatement(SqlStatement statement, Observation observation) {
        if (observation.getItemId() != null) {
            statement.bindString(1, observation.getItemId());
        } else {
            statement.bindString(1, "");
        }
        String typeValue = observation.getType() != null ? this.observableTypeConverter.getDBValue(observation.getType()) : null;
        BaseSqlStatement baseStatement = (BaseSqlStatement) statement;
        baseStatement.bindStringOrNull(2, typeValue);
        baseStatement.bindLong(3, observation.isLoud() ? 1L : 0L);
        Long createdAtValue = observation.getCreatedAt() != null ? DateValueConverter.toDbValue(observation.getCreatedAt()) : null;
        baseStatement.bindLongOrNull(4, createdAtValue);
        baseStatement.bindStringOrNull(5, observation.getSyncState() != null ? observation.getSyncState().name() : null);
        Long syncedAtValue = observation.getSyncedAt() != null ? DateValueConverter.toDbValue(observation.getSyncedAt()) : null;
        baseStatement.bindLongOrNull(6, syncedAtValue);
        if (observation.getFkProduct() != null) {
            baseStatement.bindStringOrNull(7, observation.getFkProduct().getId());
        } else {
            baseStatement.bindNull(7);
        }
        if (observation.getFkAuthor() != null) {
            baseStatement.bindStringOrNull(8, observation.getFkAuthor().getId());
        } else {
            baseStatement.bindNull(8);
        }
        if (observation.getFkLector() != null) {
            baseStatement.bindStringOrNull(9, observation.getFkLector().getId());
        } else {
            baseStatement.bindNull(9);
        }
        // primary key for the WHERE clause
        if (observation.getItemId() != null) {
            baseStatement.bindString(10, observation.getItemId());
        } else {
            baseStatement.bindString(10, "");
        }
    }

    /**
     * Turns on the model cache that the load, insert, save, update and delete overrides maintain.
     * createCachingColumns names itemId as the only cache key column.
     */
    @Override
    public final boolean cachingEnabled() {
        return true;
    }

    @Override
    public final String[] createCachingColumns() {
        return new String[]{"`itemId`"};
    }

    /**
     * The list loader, list saver and single loader factories return the cached variants to match
     * cachingEnabled.
     */
    @Override
    public final RecordListLoader createListModelLoader() {
        return new CachedRecordListLoader(getModelClass());
    }

    @Override
    public CachedRecordListSaver createListModelSaver() {
        return new CachedRecordListSaver(getModelSaver());
    }

    @Override
    public final SingleRecordLoader createSingleModelLoader() {
        return new CachedSingleRecordLoader(getModelClass());
    }

    /**
     * The cache entry is removed before the row is deleted, and it stays removed even if
     * super.delete returns false.
     */
    public final boolean delete(Observation observation) {
        getModelCache().removeModel(getCachingId(observation));
        return super.delete(observation);
    }

    /**
     * Runs a SELECT on the Observation table filtered by the primary-key condition and reports
     * whether any row came back. Only itemId is read from the model.
     */
    public final boolean exists(Observation observation, DatabaseHandle database) {
        SelectClause select = QueryBuilder.select();
        FromClause from = new FromClause(select, Observation.class);
        QueryCondition[] conditions = new QueryCondition[1];
        conditions[0] = getPrimaryConditionClause(observation);
        return QueryRunner.hasResults(from, conditions, database);
    }

    public final ColumnPropertyRef[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * The cache id is the raw itemId and may be null for a model that has none set.
     */
    public final Object getCachingColumnValueFromModel(Observation observation) {
        return observation.getItemId();
    }

    @Override
    public final Object getCachingColumnValueFromCursor(RowCursor cursor) {
        // Reads the key by column name, so the result does not depend on where itemId sits in the
        // row.
        return cursor.getString(cursor.getColumnIndex("itemId"));
    }

    public final Object getCachingId(Observation observation) {
        return getCachingColumnValueFromModel(observation);
    }

    /**
     * Object-typed forms of the cache id lookups, delegating to the typed versions.
     */
    @Override
    public Object getCachingColumnValueFromModel(Object model) {
        return getCachingColumnValueFromModel((Observation) model);
    }

    @Override
    public Object getCachingId(Object model) {
        return getCachingId((Observation) model);
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Nine placeholders, bound in this order by bindToInsertStatement.
        return "INSERT INTO `Observation`(`itemId`,`type`,`isLoud`,`createdAt`,`syncState`,`syncedAt`,`fkProduct_id`,`fkAuthor_id`,`fkLector_id`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // itemId is the primary key. Each foreign key names its target table through
        // FlowManager.getTableName, references that table's id column, and uses NO ACTION for both
        // update and delete.
        return "CREATE TABLE IF NOT EXISTS `Observation`(`itemId` TEXT, `type` TEXT, `isLoud` INTEGER, `createdAt` INTEGER, `syncState` TEXT, `syncedAt` INTEGER, `fkProduct_id` TEXT, `fkAuthor_id` TEXT, `fkLector_id` TEXT, PRIMARY KEY(`itemId`), FOREIGN KEY(`fkProduct_id`) REFERENCES " + FlowManager.getTableName(Product.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`fkAuthor_id`) REFERENCES " + FlowManager.getTableName(Author.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`fkLector_id`) REFERENCES " + FlowManager.getTableName(Lector.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final String getDeleteStatementQuery() {
        // One placeholder, filled with the itemId by bindToDeleteStatement.
        return "DELETE FROM `Observation` WHERE `itemId`=?";
    }

    @Override
    public final Class<Observation> getModelClass() {
        return Observation.class;
    }

    /**
     * Builds the condition itemId = model.itemId that exists uses to find the row.
     */
    public final ConditionGroup getPrimaryConditionClause(Observation observation) {
        ConditionGroup conditionGroup = new ConditionGroup();
        conditionGroup.and(itemId.eq(observation.getItemId()));
        return conditionGroup;
    }

    /**
     * Maps a column name to its descriptor. The name goes through SqlQuoting.quoteIfNeeded first
     * because the cases are written in backtick-quoted form.
     */
    public final ColumnProperty getProperty(String columnName) {
        String quotedName = SqlQuoting.quoteIfNeeded(columnName);
        switch (quotedName) {
            case "`type`":
                return type;
            case "`fkLector_id`":
                return fkLector_id;
            case "`syncedAt`":
                return syncedAt;
            case "`fkAuthor_id`":
                return fkAuthor_id;
            case "`fkProduct_id`":
                return fkProduct_id;
            case "`createdAt`":
                return createdAt;
            case "`syncState`":
                return syncState;
            case "`isLoud`":
                return isLoud;
            case "`itemId`":
                return itemId;
            default:
                // An unknown name is reported through ErrorReporter.fail. If that call returns,
                // the method returns null.
                ErrorReporter.fail("Invalid column name passed. Ensure you are calling the correct table's column");
                return null;
        }
    }

    @Override
    public final String getTableName() {
        return "`Observation`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Ten placeholders: nine SET values followed by the WHERE key, matching
        // bindToUpdateStatement.
        return "UPDATE `Observation` SET `itemId`=?,`type`=?,`isLoud`=?,`createdAt`=?,`syncState`=?,`syncedAt`=?,`fkProduct_id`=?,`fkAuthor_id`=?,`fkLector_id`=? WHERE `itemId`=?";
    }

    /**
     * The cache is updated after the insert, whatever row id comes back.
     */
    public final long insert(Observation observation) {
        long insert = super.insert(observation);
        getModelCache().addModel(getCachingId(observation), observation);
        return insert;
    }

    /**
     * After the base load fills the model, it is stored in the cache under its itemId.
     */
    public final void load(Observation observation, DatabaseHandle database) {
        super.load(observation, database);
        getModelCache().addModel(getCachingId(observation), observation);
    }

    /**
     * Each column is looked up by name and skipped when absent (-1) or NULL. In that case type,
     * createdAt and syncState keep their previous values, isLoud falls back to false, and syncedAt
     * and the three links are set to null.
     */
    public final void loadFromCursor(RowCursor cursor, Observation observation) {
        // itemId is read without the absent-or-NULL check that the other columns get.
        observation.setItemId(cursor.getStringByName("itemId"));
        int columnIndex = cursor.getColumnIndex("type");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            observation.setType(this.observableTypeConverter.getModelValue(cursor.getString(columnIndex)));
        }
        int columnIndex1 = cursor.getColumnIndex("isLoud");
        if (columnIndex1 != -1 && !cursor.isNull(columnIndex1)) {
            observation.setLoud(cursor.getBoolean(columnIndex1));
        } else {
            observation.setLoud(false);
        }
        int columnIndex2 = cursor.getColumnIndex("createdAt");
        if (columnIndex2 != -1 && !cursor.isNull(columnIndex2)) {
            // Reverse of the binding: the stored Long is turned back into a Date by
            // DateValueConverter.toModelValue.
            observation.setCreatedAt(DateValueConverter.toModelValue(Long.valueOf(cursor.getLong(columnIndex2))));
        }
        int columnIndex3 = cursor.getColumnIndex("syncState");
        if (columnIndex3 != -1 && !cursor.isNull(columnIndex3)) {
            try {
                // syncState is stored by enum constant name. Renaming or removing a constant makes
                // older rows load as SYNCED (the field is non-null) instead of throwing.
                observation.setSyncState(SyncState.valueOf(cursor.getString(columnIndex3)));
            } catch (IllegalArgumentException e) {
                observation.setSyncState(SyncState.SYNCED);
            }
        }
        int columnIndex4 = cursor.getColumnIndex("syncedAt");
        if (columnIndex4 != -1 && !cursor.isNull(columnIndex4)) {
            observation.setSyncedAt(DateValueConverter.toModelValue(Long.valueOf(cursor.getLong(columnIndex4))));
        } else {
            observation.setSyncedAt(null);
        }
        // Each non-null foreign-key id costs one extra SELECT on the linked table, filtered by
        // that table's id column. A single row can therefore trigger up to three more queries.
        int columnIndex5 = cursor.getColumnIndex("fkProduct_id");
        if (columnIndex5 != -1 && !cursor.isNull(columnIndex5)) {
            SelectClause select = new SelectClause(new ColumnPropertyRef[0]);
            FromClause from = new FromClause(select, Product.class);
            QueryCondition[] conditions = new QueryCondition[0];
            WhereClause where = new WhereClause(from, conditions);
            ComparisonCondition idCondition = Product_Table.id.eq(cursor.getString(columnIndex5));
            where.conditions.and(idCondition);
            // The querySingle result is cast to the linked model type and stored as is.
            observation.setFkProduct((Product) where.querySingle());
        } else {
            observation.setFkProduct(null);
        }
        int columnIndex6 = cursor.getColumnIndex("fkAuthor_id");
        if (columnIndex6 != -1 && !cursor.isNull(columnIndex6)) {
            SelectClause select = new SelectClause(new ColumnPropertyRef[0]);
            FromClause from = new FromClause(select, Author.class);
            QueryCondition[] conditions = new QueryCondition[0];
            WhereClause where = new WhereClause(from, conditions);
            ComparisonCondition idCondition = Author_Table.id.eq(cursor.getString(columnIndex6));
            where.conditions.and(idCondition);
            observation.setFkAuthor((Author) where.querySingle());
        } else {
            observation.setFkAuthor(null);
        }
        int columnIndex7 = cursor.getColumnIndex("fkLector_id");
        if (columnIndex7 != -1 && !cursor.isNull(columnIndex7)) {
            SelectClause select = new SelectClause(new ColumnPropertyRef[0]);
            FromClause from = new FromClause(select, Lector.class);
            QueryCondition[] conditions = new QueryCondition[0];
            WhereClause where = new WhereClause(from, conditions);
            ComparisonCondition idCondition = Lector_Table.id.eq(cursor.getString(columnIndex7));
            where.conditions.and(idCondition);
            observation.setFkLector((Lector) where.querySingle());
            return;
        }
        observation.setFkLector(null);
    }

    @Override
    public final Observation newInstance() {
        return new Observation();
    }

    /**
     * Repeats the foreign-key part of loadFromCursor. It re-queries Product, Author and Lector by
     * the ids in the cursor and leaves the other fields untouched.
     */
    public final void reloadRelationships(Observation observation, RowCursor cursor) {
        int columnIndex = cursor.getColumnIndex("fkProduct_id");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            SelectClause select = new SelectClause(new ColumnPropertyRef[0]);
            FromClause from = new FromClause(select, Product.class);
            QueryCondition[] conditions = new QueryCondition[0];
            WhereClause where = new WhereClause(from, conditions);
            ComparisonCondition idCondition = Product_Table.id.eq(cursor.getString(columnIndex));
            where.conditions.and(idCondition);
            observation.setFkProduct((Product) where.querySingle());
        } else {
            observation.setFkProduct(null);
        }
        int columnIndex1 = cursor.getColumnIndex("fkAuthor_id");
        if (columnIndex1 != -1 && !cursor.isNull(columnIndex1)) {
            SelectClause select = new SelectClause(new ColumnPropertyRef[0]);
            FromClause from = new FromClause(select, Author.class);
            QueryCondition[] conditions = new QueryCondition[0];
            WhereClause where = new WhereClause(from, conditions);
            ComparisonCondition idCondition = Author_Table.id.eq(cursor.getString(columnIndex1));
            where.conditions.and(idCondition);
            observation.setFkAuthor((Author) where.querySingle());
        } else {
            observation.setFkAuthor(null);
        }
        int columnIndex2 = cursor.getColumnIndex("fkLector_id");
        if (columnIndex2 != -1 && !cursor.isNull(columnIndex2)) {
            SelectClause select = new SelectClause(new ColumnPropertyRef[0]);
            FromClause from = new FromClause(select, Lector.class);
            QueryCondition[] conditions = new QueryCondition[0];
            WhereClause where = new WhereClause(from, conditions);
            ComparisonCondition idCondition = Lector_Table.id.eq(cursor.getString(columnIndex2));
            where.conditions.and(idCondition);
            observation.setFkLector((Lector) where.querySingle());
            return;
        }
        observation.setFkLector(null);
    }

    /**
     * Adds the model to the cache after the base save, regardless of the boolean it returns.
     */
    public final boolean save(Observation observation) {
        boolean save = super.save(observation);
        getModelCache().addModel(getCachingId(observation), observation);
        return save;
    }

    /**
     * Saves each linked object that is set, in the order Product, Author, Lector, through its own
     * save with the same database handle. Null links are skipped.
     */
    public final void saveForeignKeys(Observation observation, DatabaseHandle database) {
        if (observation.getFkProduct() != null) {
            observation.getFkProduct().save(database);
        }
        if (observation.getFkAuthor() != null) {
            observation.getFkAuthor().save(database);
        }
        if (observation.getFkLector() != null) {
            observation.getFkLector().save(database);
        }
    }

    /**
     * Same cache step as save: the entry is added after the base update whatever it returns.
     */
    public final boolean update(Observation observation) {
        boolean update = super.update(observation);
        getModelCache().addModel(getCachingId(observation), observation);
        return update;
    }

    /**
     * Object-typed overrides that cast to Observation and forward to the typed methods in this
     * class.
     */
    @Override
    public void load(Object model, DatabaseHandle database) {
        load((Observation) model, database);
    }

    @Override
    public boolean delete(Object model, DatabaseHandle database) {
        return delete((Observation) model, database);
    }

    @Override
    public long insert(Object model, DatabaseHandle database) {
        return insert((Observation) model, database);
    }

    @Override
    public boolean save(Object model, DatabaseHandle database) {
        return save((Observation) model, database);
    }

    @Override
    public boolean update(Object model, DatabaseHandle database) {
        return update((Observation) model, database);
    }

    @Override
    public boolean delete(Object model) {
        return delete((Observation) model);
    }

    @Override
    public long insert(Object model) {
        return insert((Observation) model);
    }

    @Override
    public boolean save(Object model) {
        return save((Observation) model);
    }

    @Override
    public boolean update(Object model) {
        return update((Observation) model);
    }

    /**
     * The handle-taking variants mirror the plain ones: delete clears the cache entry first, and
     * insert, save and update add it after the base call.
     */
    public final boolean delete(Observation observation, DatabaseHandle database) {
        getModelCache().removeModel(getCachingId(observation));
        return super.delete(observation, database);
    }

    public final long insert(Observation observation, DatabaseHandle database) {
        long insert = super.insert(observation, database);
        getModelCache().addModel(getCachingId(observation), observation);
        return insert;
    }

    public final boolean save(Observation observation, DatabaseHandle database) {
        boolean save = super.save(observation, database);
        getModelCache().addModel(getCachingId(observation), observation);
        return save;
    }

    public final boolean update(Observation observation, DatabaseHandle database) {
        boolean update = super.update(observation, database);
        getModelCache().addModel(getCachingId(observation), observation);
        return update;
    }

    /**
     * Object-typed bridges for conditions, binding, existence checks, foreign keys and cursor
     * loading, each casting to Observation.
     */
    @Override
    public ConditionGroup getPrimaryConditionClause(Object model) {
        return getPrimaryConditionClause((Observation) model);
    }

    @Override
    public void bindToDeleteStatement(SqlStatement statement, Object model) {
        bindToDeleteStatement(statement, (Observation) model);
    }

    @Override
    public boolean exists(Object model, DatabaseHandle database) {
        return exists((Observation) model, database);
    }

    @Override
    public void saveForeignKeys(Object model, DatabaseHandle database) {
        saveForeignKeys((Observation) model, database);
    }

    @Override
    public void reloadRelationships(Object model, RowCursor cursor) {
        reloadRelationships((Observation) model, cursor);
    }

    @Override
    public void bindToInsertValues(ContentValues contentValues, Object model) {
        bindToInsertValues(contentValues, (Observation) model);
    }

    @Override
    public void bindToInsertStatement(SqlStatement statement, Object model, int i) {
        bindToInsertStatement(statement, (Observation) model, i);
    }

    @Override
    public void bindToUpdateStatement(SqlStatement statement, Object model) {
        bindToUpdateStatement(statement, (Observation) model);
    }

    @Override
    public void loadFromCursor(RowCursor cursor, Object model) {
        loadFromCursor(cursor, (Observation) model);
    }
}
