/*
 * Maps AppConfig objects to rows of the SQLite table `AppConfig` and back, and keeps a model cache
 * keyed by id in step with the writes made through this adapter. The INSERT, UPDATE and DELETE
 * strings fix the placeholder order that the bind methods fill. Insert binds nine values after a
 * caller-given offset, update binds nine SET values plus the id again for its WHERE, and delete
 * binds only the id. loadFromCursor copies a row back into a model. The typed save, insert, update
 * and load methods call the base class and then put the model in the cache; the delete methods
 * remove it from the cache first. The Object-typed overrides only cast and forward to the typed
 * versions.
 */
package com.elnetec.data.memory.entity;

import android.content.ContentValues;

import unnamed.ConditionGroup;
import unnamed.CursorReader;
import unnamed.DatabaseStatement;
import unnamed.DatabaseWrapper;
import unnamed.Exists;
import unnamed.From;
import unnamed.IListModelLoader;
import unnamed.IProperty;
import unnamed.ISingleModelLoader;
import unnamed.IntegerBindStatement;
import unnamed.ListModelLoader;
import unnamed.ListModelSaver;
import unnamed.Logger;
import unnamed.ModelAdapter;
import unnamed.Property;
import unnamed.SQLOperator;
import unnamed.SQLite;
import unnamed.Select;
import unnamed.SingleModelLoader;
import unnamed.StringUtils;
import unnamed.WriteOptions;

public final class AppConfig_Table extends ModelAdapter {
    /**
     * Each Property names one column; the nine fields appear in the same order as the columns of
     * the INSERT and UPDATE strings, which the bind methods also follow.
     */
    public static final Property<Integer> id = new Property((Class) AppConfig.class, "id");
    public static final Property<String> minSupportedVersion = new Property((Class) AppConfig.class, "minSupportedVersion");
    public static final Property<String> currentVersion = new Property((Class) AppConfig.class, "currentVersion");
    public static final Property<Integer> currentVersionMinSdk = new Property((Class) AppConfig.class, "currentVersionMinSdk");
    public static final Property<Integer> offlineAudiobookCountLimit = new Property((Class) AppConfig.class, "offlineAudiobookCountLimit");
    public static final Property<Integer> playerPollIntervalInSeconds = new Property((Class) AppConfig.class, "playerPollIntervalInSeconds");
    public static final Property<Integer> registrationBannerPlaybackMinutesLimit = new Property((Class) AppConfig.class, "registrationBannerPlaybackMinutesLimit");
    public static final Property<Integer> registrationBannerClickOnPlayCountLimit = new Property((Class) AppConfig.class, "registrationBannerClickOnPlayCountLimit");
    public static final Property<Integer> registrationBannerDisplayCountLimit = new Property((Class) AppConfig.class, "registrationBannerDisplayCountLimit");
    /**
     * Shared array returned as-is by getAllColumnProperties, so callers see the same instance and
     * must not change its entries.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, minSupportedVersion, currentVersion, currentVersionMinSdk, offlineAudiobookCountLimit, playerPollIntervalInSeconds, registrationBannerPlaybackMinutesLimit, registrationBannerClickOnPlayCountLimit, registrationBannerDisplayCountLimit};

    /**
     * Returning true turns on the base adapter's model cache; the write and load overrides below
     * keep that cache current.
     */
    @Override
    public final boolean cachingEnabled() {
        return true;
    }

    public AppConfig_Table(DatabaseWrapper database) {
        super(database);
    }

    @Override
    public final Class<AppConfig> getModelClass() {
        return AppConfig.class;
    }

    /**
     * The cache key is the single `id` column, backtick-quoted as in the SQL strings.
     */
    @Override
    public final String createCachingColumns()[] {
        return new String[]{"`id`"};
    }

    /**
     * Reads the key straight from the cursor row by column index, so a cached model can be found
     * before one is built. It yields an Integer like getCachingColumnValueFromModel, so a row with
     * id 3 and a model with id 3 give equal keys.
     */
    @Override
    public final Object getCachingColumnValueFromCursor(CursorReader cursorResult) {
        return Integer.valueOf(cursorResult.getInt(cursorResult.getColumnIndex("id")));
    }

    public final Object getCachingColumnValueFromModel(AppConfig appConfig) {
        return Integer.valueOf(appConfig.getId());
    }

    /**
     * Builds the condition `id` = model id; exists uses it to look up the model's row.
     */
    public final ConditionGroup getPrimaryConditionClause(AppConfig appConfig) {
        ConditionGroup conditionGroup = new ConditionGroup();
        conditionGroup.and(id.eq(appConfig.getId()));
        return conditionGroup;
    }

    /**
     * Placeholders are 1-based and shifted by i: with i = 0, id goes to 1 and
     * registrationBannerDisplayCountLimit to 9; with i = 9 the same values fill 10 to 18. The
     * order must match the column list in getCompiledStatementQuery.
     */
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, AppConfig appConfig, int i) {
        databaseStatement.bindLong(i + 1, (long) appConfig.getId());
        // A null version string is written as an empty string, so a null read as "" on the next
        // load rather than null.
        if (appConfig.getMinSupportedVersion() != null) {
            databaseStatement.bindString(i + 2, appConfig.getMinSupportedVersion());
        } else {
            databaseStatement.bindString(i + 2, "");
        }
        if (appConfig.getCurrentVersion() != null) {
            databaseStatement.bindString(i + 3, appConfig.getCurrentVersion());
        } else {
            databaseStatement.bindString(i + 3, "");
        }
        databaseStatement.bindLong(i + 4, (long) appConfig.getCurrentVersionMinSdk());
        databaseStatement.bindLong(i + 5, (long) appConfig.getOfflineAudiobookCountLimit());
        databaseStatement.bindLong(i + 6, (long) appConfig.getPlayerPollIntervalInSeconds());
        // The three banner limits are Integer and may be null; bindNullableInt lets them reach the
        // column as NULL. The cast needs the statement to implement IntegerBindStatement, or a
        // ClassCastException is thrown.
        Integer registrationBannerPlaybackMinutesLimit = appConfig.getRegistrationBannerPlaybackMinutesLimit();
        IntegerBindStatement integerBindStatement = (IntegerBindStatement) databaseStatement;
        integerBindStatement.bindNullableInt(i + 7, registrationBannerPlaybackMinutesLimit);
        integerBindStatement.bindNullableInt(i + 8, appConfig.getRegistrationBannerClickOnPlayCountLimit());
        integerBindStatement.bindNullableInt(i + 9, appConfig.getRegistrationBannerDisplayCountLimit());
    }

    /**
     * Positions 1 to 9 follow the SET list of getUpdateStatementQuery, with the same empty-string
     * rule for null versions as on insert.
     */
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, AppConfig appConfig) {
        databaseStatement.bindLong(1, (long) appConfig.getId());
        if (appConfig.getMinSupportedVersion() != null) {
            databaseStatement.bindString(2, appConfig.getMinSupportedVersion());
        } else {
            databaseStatement.bindString(2, "");
        }
        if (appConfig.getCurrentVersion() != null) {
            databaseStatement.bindString(3, appConfig.getCurrentVersion());
        } else {
            databaseStatement.bindString(3, "");
        }
        databaseStatement.bindLong(4, (long) appConfig.getCurrentVersionMinSdk());
        databaseStatement.bindLong(5, (long) appConfig.getOfflineAudiobookCountLimit());
        databaseStatement.bindLong(6, (long) appConfig.getPlayerPollIntervalInSeconds());
        Integer registrationBannerPlaybackMinutesLimit = appConfig.getRegistrationBannerPlaybackMinutesLimit();
        IntegerBindStatement integerBindStatement = (IntegerBindStatement) databaseStatement;
        integerBindStatement.bindNullableInt(7, registrationBannerPlaybackMinutesLimit);
        integerBindStatement.bindNullableInt(8, appConfig.getRegistrationBannerClickOnPlayCountLimit());
        integerBindStatement.bindNullableInt(9, appConfig.getRegistrationBannerDisplayCountLimit());
        // Position 10 is the WHERE `id`=? placeholder; it takes the same id as position 1, so the
        // row changed is the one whose id equals the model's id.
        databaseStatement.bindLong(10, (long) appConfig.getId());
    }

    /**
     * Fills the single placeholder of getDeleteStatementQuery with the model's id.
     */
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, AppConfig appConfig) {
        databaseStatement.bindLong(1, (long) appConfig.getId());
    }

    @Override
    public final AppConfig newInstance() {
        return new AppConfig();
    }

    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * The switch cases are backtick-quoted names, so the input goes through quoteIfNeeded before
     * it is matched.
     */
    public final Property getProperty(String str) {
        String quotedName = StringUtils.quoteIfNeeded(str);
        switch (quotedName) {
            case "`id`":
                return id;
            case "`minSupportedVersion`":
                return minSupportedVersion;
            case "`currentVersion`":
                return currentVersion;
            case "`currentVersionMinSdk`":
                return currentVersionMinSdk;
            case "`offlineAudiobookCountLimit`":
                return offlineAudiobookCountLimit;
            case "`playerPollIntervalInSeconds`":
                return playerPollIntervalInSeconds;
            case "`registrationBannerPlaybackMinutesLimit`":
                return registrationBannerPlaybackMinutesLimit;
            case "`registrationBannerClickOnPlayCountLimit`":
                return registrationBannerClickOnPlayCountLimit;
            case "`registrationBannerDisplayCountLimit`":
                return registrationBannerDisplayCountLimit;
            // Unknown names are logged and give null, so callers must check the result before
            // using it.
            default:
                Logger.error("Invalid column name passed. Ensure you are calling the correct table's column");
                return null;
        }
    }

    @Override
    public final String getTableName() {
        return "`AppConfig`";
    }

    /**
     * `id` is the primary key, so each id holds at most one row. No column is NOT NULL; the
     * nullable banner limits rely on that.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `AppConfig`(`id` INTEGER, `minSupportedVersion` TEXT, `currentVersion` TEXT, `currentVersionMinSdk` INTEGER, `offlineAudiobookCountLimit` INTEGER, `playerPollIntervalInSeconds` INTEGER, `registrationBannerPlaybackMinutesLimit` INTEGER, `registrationBannerClickOnPlayCountLimit` INTEGER, `registrationBannerDisplayCountLimit` INTEGER, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The WHERE placeholder is the tenth `?`; bindToUpdateStatement fills it last.
        return "UPDATE `AppConfig` SET `id`=?,`minSupportedVersion`=?,`currentVersion`=?,`currentVersionMinSdk`=?,`offlineAudiobookCountLimit`=?,`playerPollIntervalInSeconds`=?,`registrationBannerPlaybackMinutesLimit`=?,`registrationBannerClickOnPlayCountLimit`=?,`registrationBannerDisplayCountLimit`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `AppConfig` WHERE `id`=?";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `AppConfig`(`id`,`minSupportedVersion`,`currentVersion`,`currentVersionMinSdk`,`offlineAudiobookCountLimit`,`playerPollIntervalInSeconds`,`registrationBannerPlaybackMinutesLimit`,`registrationBannerClickOnPlayCountLimit`,`registrationBannerDisplayCountLimit`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    /**
     * ContentValues path for the same row, with keys backtick-quoted as in the SQL. Null versions
     * become "" here too, and the banner limits are put as Integer objects that may be null.
     */
    public final void bindToInsertValues(ContentValues contentValues, AppConfig appConfig) {
        contentValues.put("`id`", Integer.valueOf(appConfig.getId()));
        String str = "`minSupportedVersion`";
        if (appConfig.getMinSupportedVersion() != null) {
            contentValues.put(str, appConfig.getMinSupportedVersion());
        } else {
            contentValues.put(str, "");
        }
        String str2 = "`currentVersion`";
        if (appConfig.getCurrentVersion() != null) {
            contentValues.put(str2, appConfig.getCurrentVersion());
        } else {
            contentValues.put(str2, "");
        }
        contentValues.put("`currentVersionMinSdk`", Integer.valueOf(appConfig.getCurrentVersionMinSdk()));
        contentValues.put("`offlineAudiobookCountLimit`", Integer.valueOf(appConfig.getOfflineAudiobookCountLimit()));
        contentValues.put("`playerPollIntervalInSeconds`", Integer.valueOf(appConfig.getPlayerPollIntervalInSeconds()));
        contentValues.put("`registrationBannerPlaybackMinutesLimit`", appConfig.getRegistrationBannerPlaybackMinutesLimit());
        contentValues.put("`registrationBannerClickOnPlayCountLimit`", appConfig.getRegistrationBannerClickOnPlayCountLimit());
        contentValues.put("`registrationBannerDisplayCountLimit`", appConfig.getRegistrationBannerDisplayCountLimit());
    }

    /**
     * Reads each column by name into the model. The banner limits use getNullableIntColumn so a
     * stored NULL stays null; the other integers use getIntColumn.
     */
    public final void loadFromCursor(CursorReader cursorResult, AppConfig appConfig) {
        appConfig.setId(cursorResult.getIntColumn("id"));
        appConfig.setMinSupportedVersion(cursorResult.getStringColumn("minSupportedVersion"));
        appConfig.setCurrentVersion(cursorResult.getStringColumn("currentVersion"));
        appConfig.setCurrentVersionMinSdk(cursorResult.getIntColumn("currentVersionMinSdk"));
        appConfig.setOfflineAudiobookCountLimit(cursorResult.getIntColumn("offlineAudiobookCountLimit"));
        appConfig.setPlayerPollIntervalInSeconds(cursorResult.getIntColumn("playerPollIntervalInSeconds"));
        appConfig.setRegistrationBannerPlaybackMinutesLimit(cursorResult.getNullableIntColumn("registrationBannerPlaybackMinutesLimit"));
        appConfig.setRegistrationBannerClickOnPlayCountLimit(cursorResult.getNullableIntColumn("registrationBannerClickOnPlayCountLimit"));
        appConfig.setRegistrationBannerDisplayCountLimit(cursorResult.getNullableIntColumn("registrationBannerDisplayCountLimit"));
    }

    /**
     * Runs an existence query over `AppConfig` limited by the primary condition, that is, a row
     * with the model's id; writeOptions is passed on to Exists.
     */
    public final boolean exists(AppConfig appConfig, WriteOptions writeOptions) {
        Select select = SQLite.select();
        return Exists.exists(new From(select, AppConfig.class), new SQLOperator[]{getPrimaryConditionClause(appConfig)}, writeOptions);
    }

    /**
     * The cache entry is removed before the base delete, so it is gone even when the delete
     * returns false.
     */
    public final boolean delete(AppConfig appConfig) {
        getModelCache().remove(getCachingId(appConfig));
        return super.delete(appConfig);
    }

    /**
     * The model is cached after the base insert, under its id as read after that insert, whatever
     * row id the insert returns.
     */
    public final long insert(AppConfig appConfig) {
        long insert = super.insert(appConfig);
        getModelCache().put(getCachingId(appConfig), appConfig);
        return insert;
    }

    /**
     * Caches the model after the base save, whatever the returned flag.
     */
    public final boolean save(AppConfig appConfig) {
        boolean save = super.save(appConfig);
        getModelCache().put(getCachingId(appConfig), appConfig);
        return save;
    }

    /**
     * Caches the model after the base update, even when the update returns false.
     */
    public final boolean update(AppConfig appConfig) {
        boolean update = super.update(appConfig);
        getModelCache().put(getCachingId(appConfig), appConfig);
        return update;
    }

    /**
     * Same cache-first removal as the single-argument delete, with writeOptions passed to the base
     * class.
     */
    public final boolean delete(AppConfig appConfig, WriteOptions writeOptions) {
        getModelCache().remove(getCachingId(appConfig));
        return super.delete(appConfig, writeOptions);
    }

    /**
     * After the base load fills the model from its row, the model is cached under its id.
     */
    public final void load(AppConfig appConfig, WriteOptions writeOptions) {
        super.load(appConfig, writeOptions);
        getModelCache().put(getCachingId(appConfig), appConfig);
    }

    /**
     * Same post-insert caching as the single-argument insert, with writeOptions passed through.
     */
    public final long insert(AppConfig appConfig, WriteOptions writeOptions) {
        long insert = super.insert(appConfig, writeOptions);
        getModelCache().put(getCachingId(appConfig), appConfig);
        return insert;
    }

    /**
     * Same post-save caching as the single-argument save.
     */
    public final boolean save(AppConfig appConfig, WriteOptions writeOptions) {
        boolean save = super.save(appConfig, writeOptions);
        getModelCache().put(getCachingId(appConfig), appConfig);
        return save;
    }

    /**
     * Same post-update caching as the single-argument update.
     */
    public final boolean update(AppConfig appConfig, WriteOptions writeOptions) {
        boolean update = super.update(appConfig, writeOptions);
        getModelCache().put(getCachingId(appConfig), appConfig);
        return update;
    }

    /**
     * The Object-typed overrides from here on cast to AppConfig and forward to the typed methods
     * above; passing another type throws ClassCastException.
     */
    @Override
    public boolean update(Object obj) {
        return update((AppConfig) obj);
    }

    @Override
    public long insert(Object obj) {
        return insert((AppConfig) obj);
    }

    @Override
    public boolean save(Object obj) {
        return save((AppConfig) obj);
    }

    @Override
    public boolean delete(Object obj) {
        return delete((AppConfig) obj);
    }

    @Override
    public boolean update(Object obj, WriteOptions writeOptions) {
        return update((AppConfig) obj, writeOptions);
    }

    /**
     * The list loader is built for the AppConfig class returned by getModelClass.
     */
    @Override
    public final IListModelLoader<AppConfig> createListModelLoader() {
        return new ListModelLoader(getModelClass());
    }

    /**
     * The list saver wraps the adapter's single-model saver from getModelSaver.
     */
    @Override
    public ListModelSaver<AppConfig> createListModelSaver() {
        return new ListModelSaver(getModelSaver());
    }

    /**
     * The single-model loader is built for the same model class as the list loader.
     */
    @Override
    public final ISingleModelLoader<AppConfig> createSingleModelLoader() {
        return new SingleModelLoader(getModelClass());
    }

    /**
     * The caching id is the model's id as an Integer, the same value
     * getCachingColumnValueFromCursor reads from a row.
     */
    public final Object getCachingId(AppConfig appConfig) {
        return getCachingColumnValueFromModel(appConfig);
    }

    @Override
    public Object getCachingId(Object obj) {
        return getCachingId((AppConfig) obj);
    }

    @Override
    public long insert(Object obj, WriteOptions writeOptions) {
        return insert((AppConfig) obj, writeOptions);
    }

    @Override
    public boolean save(Object obj, WriteOptions writeOptions) {
        return save((AppConfig) obj, writeOptions);
    }

    @Override
    public Object getCachingColumnValueFromModel(Object obj) {
        return getCachingColumnValueFromModel((AppConfig) obj);
    }

    @Override
    public ConditionGroup getPrimaryConditionClause(Object obj) {
        return getPrimaryConditionClause((AppConfig) obj);
    }

    @Override
    public boolean exists(Object obj, WriteOptions writeOptions) {
        return exists((AppConfig) obj, writeOptions);
    }

    @Override
    public void loadFromCursor(CursorReader cursorResult, Object obj) {
        loadFromCursor(cursorResult, (AppConfig) obj);
    }

    @Override
    public boolean delete(Object obj, WriteOptions writeOptions) {
        return delete((AppConfig) obj, writeOptions);
    }

    @Override
    public void load(Object obj, WriteOptions writeOptions) {
        load((AppConfig) obj, writeOptions);
    }

    @Override
    public void bindToDeleteStatement(DatabaseStatement databaseStatement, Object obj) {
        bindToDeleteStatement(databaseStatement, (AppConfig) obj);
    }

    @Override
    public void bindToInsertStatement(DatabaseStatement databaseStatement, Object obj, int i) {
        bindToInsertStatement(databaseStatement, (AppConfig) obj, i);
    }

    @Override
    public void bindToInsertValues(ContentValues contentValues, Object obj) {
        bindToInsertValues(contentValues, (AppConfig) obj);
    }

    @Override
    public void bindToUpdateStatement(DatabaseStatement databaseStatement, Object obj) {
        bindToUpdateStatement(databaseStatement, (AppConfig) obj);
    }
}
