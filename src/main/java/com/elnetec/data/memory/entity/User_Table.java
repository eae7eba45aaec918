/*
 * Maps the User model to the SQLite table `User` for DBFlow and keeps an in-memory cache of User
 * objects keyed by id in step with that table. Forty columns appear in the same order in
 * ALL_COLUMN_PROPERTIES, the INSERT and UPDATE strings and the bind methods, so adding, removing
 * or moving a column has to be done in all of them at once. Writes go through
 * bindToInsertStatement, bindToInsertValues or bindToUpdateStatement, and reads go through
 * loadFromCursor. The load, insert, save, update and delete overrides change the cache before or
 * after calling the base adapter. Date and String[] values pass through converters held on the
 * adapter instance, which the static typed properties reach through FlowManager.
 */
package com.elnetec.data.memory.entity;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import com.elnetec.data.memory.entity.converters.StringArrayConverter;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.Date;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.queriable.ListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleKeyCacheableListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleKeyCacheableModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleModelLoader;
import com.raizlabs.android.dbflow.sql.saveable.CacheableListModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ListModelSaver;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

/**
 * One instance serves the User model. The static converted properties find their converters by
 * asking FlowManager for the adapter registered for User and casting it to this class, so that
 * registration must be a User_Table.
 */
public final class User_Table extends ModelAdapter<User> {
    /**
     * Only db is asked for a converter here, while holder goes to the base adapter.
     * stringArrayConverter is built by its own field initialiser rather than taken from db.
     */
    public User_Table(DatabaseHolder db, DatabaseDefinition holder) {
        super(holder);
        // The converter registered for Date must be a DateConverter, or construction fails on the cast.
        // storedAt is the only column that uses it.
        this.dateConverter = (DateConverter) db.getTypeConverterForClass(java.util.Date.class);
    }
    
    /**
     * The table name.
     */
    @Override
    public final String getTableName() {
        // The backticks let the name be spliced straight into SQL, matching the quoted names used
        // in the statement strings below.
        return "`User`";
    }
    
    /**
     * The column properties of this table.
     */
    public static final Property<String> firstName = new Property<String>(User.class, "firstName");
    
    public static final Property<String> lastName = new Property<String>(User.class, "lastName");
    
    public static final Property<String> email = new Property<String>(User.class, "email");
    
    public static final Property<String> phoneNumber = new Property<String>(User.class, "phoneNumber");
    
    /**
     * Boolean columns such as this one are written as 1 or 0 in an INTEGER column. They are read
     * back as false when the cell is NULL or the cursor lacks the column.
     */
    public static final Property<Boolean> isMarketingConsent = new Property<Boolean>(User.class, "isMarketingConsent");
    
    public static final Property<Boolean> isNewsletter = new Property<Boolean>(User.class, "isNewsletter");
    
    public static final Property<Boolean> isAnonymous = new Property<Boolean>(User.class, "isAnonymous");
    
    /**
     * trackingId belongs to the group of text columns where a null model value is written as an
     * empty string and read back with an empty default. For this group, null does not survive a
     * round trip: it comes back as "".
     */
    public static final Property<String> trackingId = new Property<String>(User.class, "trackingId");
    
    public static final Property<String> countryIso = new Property<String>(User.class, "countryIso");
    
    /**
     * preferredLangIsos is stored as TEXT produced by stringArrayConverter. Because this property
     * is static and the converter is an instance field, the getter below has to reach the
     * converter through the registered adapter instance.
     */
    public static final TypeConvertedProperty<String, String[]> preferredLangIsos = new TypeConvertedProperty<String, String[]>(User.class, "preferredLangIsos", true, new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            // The cast succeeds only while FlowManager holds a User_Table for the User class. Any
            // other adapter type there makes this getter throw ClassCastException.
            User_Table adapter = (User_Table)
                    FlowManager.getInstanceAdapter(modelClass);
            return adapter.stringArrayConverter;
            }
        });
    
    /**
     * catalogId and supportEmail, like trackingId and countryIso, are stored as "" when null on
     * the model.
     */
    public static final Property<String> catalogId = new Property<String>(User.class, "catalogId");
    
    public static final Property<String> supportEmail = new Property<String>(User.class, "supportEmail");
    
    /**
     * termsOfServiceUrl and the three URL columns after it are bound with bindStringOrNull. They
     * also load with a null default, so null round-trips for them, unlike the link columns.
     */
    public static final Property<String> termsOfServiceUrl = new Property<String>(User.class, "termsOfServiceUrl");
    
    public static final Property<String> privacyPolicyUrl = new Property<String>(User.class, "privacyPolicyUrl");
    
    public static final Property<String> subscriptionTermsUrl = new Property<String>(User.class, "subscriptionTermsUrl");
    
    public static final Property<String> productReviewTermsUrl = new Property<String>(User.class, "productReviewTermsUrl");
    
    public static final Property<Boolean> isClubActive = new Property<Boolean>(User.class, "isClubActive");
    
    public static final Property<Boolean> isExposeClubTabs = new Property<Boolean>(User.class, "isExposeClubTabs");
    
    public static final Property<Boolean> isExposeJoinClub = new Property<Boolean>(User.class, "isExposeJoinClub");
    
    /**
     * Every link column from here through linkClubAudiobookList, and linkSelf, follows the
     * empty-string rule for null on both write and read.
     */
    public static final Property<String> linkHomescreen = new Property<String>(User.class, "linkHomescreen");
    
    public static final Property<String> linkInbox = new Property<String>(User.class, "linkInbox");
    
    public static final Property<String> linkRecentlyPlayed = new Property<String>(User.class, "linkRecentlyPlayed");
    
    public static final Property<String> linkFavourites = new Property<String>(User.class, "linkFavourites");
    
    public static final Property<String> linkRatings = new Property<String>(User.class, "linkRatings");
    
    public static final Property<String> linkSubscription = new Property<String>(User.class, "linkSubscription");
    
    public static final Property<String> linkPlaybackProgresses = new Property<String>(User.class, "linkPlaybackProgresses");
    
    public static final Property<String> linkPlayer = new Property<String>(User.class, "linkPlayer");
    
    public static final Property<String> linkActivationMethods = new Property<String>(User.class, "linkActivationMethods");
    
    public static final Property<String> linkShelf = new Property<String>(User.class, "linkShelf");
    
    public static final Property<String> linkAlgoliaSearchContext = new Property<String>(User.class, "linkAlgoliaSearchContext");
    
    public static final Property<String> linkLicenseChannels = new Property<String>(User.class, "linkLicenseChannels");
    
    public static final Property<String> linkUserProductReview = new Property<String>(User.class, "linkUserProductReview");
    
    public static final Property<String> linkCalvoLio = new Property<String>(User.class, "linkCalvoLio");
    
    public static final Property<String> linkFeatures = new Property<String>(User.class, "linkFeatures");
    
    public static final Property<String> linkKids = new Property<String>(User.class, "linkKids");
    
    public static final Property<String> linkAssociatedDevices = new Property<String>(User.class, "linkAssociatedDevices");
    
    public static final Property<String> linkClubAudiobookList = new Property<String>(User.class, "linkClubAudiobookList");
    
    /**
     * id is both the table's primary key and the cache key. A null id is written, updated and
     * deleted as the empty string, so at most one row can hold the empty id.
     */
    public static final Property<String> id = new Property<String>(User.class, "id");
    
    /**
     * storedAt is stored as an INTEGER produced by dateConverter. As with preferredLangIsos, a
     * NULL or missing cell leaves the model's existing value untouched during loadFromCursor.
     */
    public static final TypeConvertedProperty<Long, Date> storedAt = new TypeConvertedProperty<Long, Date>(User.class, "storedAt", true, new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            User_Table adapter = (User_Table)
                    FlowManager.getInstanceAdapter(modelClass);
            return adapter.dateConverter;
            }
        });
    
    /**
     * linkSelf is the last column: position 40 in the INSERT and UPDATE statements and in each
     * bind method.
     */
    public static final Property<String> linkSelf = new Property<String>(User.class, "linkSelf");
    
    /**
     * All column properties of this table.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {firstName,lastName,email,phoneNumber,isMarketingConsent,isNewsletter,isAnonymous,trackingId,countryIso,preferredLangIsos,catalogId,supportEmail,termsOfServiceUrl,privacyPolicyUrl,subscriptionTermsUrl,productReviewTermsUrl,isClubActive,isExposeClubTabs,isExposeJoinClub,linkHomescreen,linkInbox,linkRecentlyPlayed,linkFavourites,linkRatings,linkSubscription,linkPlaybackProgresses,linkPlayer,linkActivationMethods,linkShelf,linkAlgoliaSearchContext,linkLicenseChannels,linkUserProductReview,linkCalvoLio,linkFeatures,linkKids,linkAssociatedDevices,linkClubAudiobookList,id,storedAt,linkSelf};
    
    /**
     * The same static array is returned on every call. Its order matches the INSERT column list
     * and the bind indexes.
     */
    @Override
    public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
    }
    
    @Override
    public final Class<User> getModelClass() {
        return User.class;
    }
    
    /**
     * This is used internally by the library.
     */
    @Override
    protected ListModelSaver<User> createListModelSaver() {
    // List saves go through a cacheable saver wrapped around the adapter's single-model saver, so
    // batch writes use the same model cache as single writes.
    return new CacheableListModelSaver<User>(getModelSaver());
    }
    
    /**
     * This is used internally by the library.
     */
    @Override
    public final boolean cachingEnabled() {
        // Enables the model cache that load, the write overrides and the single-key cacheable
        // loaders below all rely on.
        return true;
    }
    
    @Override
    public final Object getCachingId(User model) {
        // The cache key is the id value alone. For example, a User whose getId returns "u1" is
        // stored and looked up under "u1".
        return getCachingColumnValueFromModel(model);
    }
    
    /**
     * This is used internally by the library.
     */
    @Override
    public final Object getCachingColumnValueFromModel(User model) {
        // This key must equal what getCachingColumnValueFromCursor reads for the same row.
        // Otherwise a row read from the database would not find the cached model that wrote it.
        return model.getId();
    }
    
    /**
     * This is used internally by the library.
     */
    @Override
    public final Object getCachingColumnValueFromCursor(FlowCursor cursor) {
        // Reads the raw stored id, so a row written from a model with a null id produces the key
        // "", the same key that model would produce after loading.
        return cursor.getString(cursor.getColumnIndex("id"));
    }
    
    @Override
    public final SingleKeyCacheableListModelLoader createListModelLoader() {
    // Lists are loaded through the cache keyed on the single id column, so a row whose id is
    // already cached yields the cached instance rather than a fresh User.
    return new SingleKeyCacheableListModelLoader<User>(getModelClass());
    }
    
    @Override
    public final SingleKeyCacheableModelLoader createSingleModelLoader() {
    // Single-row queries use the same id-keyed cache lookup as the list loader.
    return new SingleKeyCacheableModelLoader<User>(getModelClass());
    }
    
    /**
     * This is used internally by the library.
     */
    @Override
    public final String[] createCachingColumns() {
        // Names the one caching column in quoted form. It is the same column read by
        // getCachingColumnValueFromCursor and returned by getCachingColumnValueFromModel.
        return new String[]{"`id`"};
    }
    
    /**
     * This is used internally by the library.
     */
    @Override
    public final void load(User model, DatabaseWrapper wrapper) {
        // The base load refreshes the model's fields from the database first. Only then is that
        // same instance put in the cache under its id, replacing any earlier entry for that id.
        super.load(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
    }
    
    /**
     * Gets converter for {@link Date}.
     */
    private final DateConverter dateConverter;
    
    /**
     * Converter for {@link User_Table#preferredLangIsos}.
     */
    private final StringArrayConverter stringArrayConverter = new StringArrayConverter();
    
    /**
     * Insert statement query for {@link User}.
     */
    @Override
    public final String getCompiledStatementQuery() {
        // Forty columns and forty placeholders. bindToInsertStatement fills them in exactly this
        // order, each index shifted by its start offset.
        return "INSERT INTO `User`(`firstName`,`lastName`,`email`,`phoneNumber`,`isMarketingConsent`,`isNewsletter`,`isAnonymous`,`trackingId`,`countryIso`,`preferredLangIsos`,`catalogId`,`supportEmail`,`termsOfServiceUrl`,`privacyPolicyUrl`,`subscriptionTermsUrl`,`productReviewTermsUrl`,`isClubActive`,`isExposeClubTabs`,`isExposeJoinClub`,`linkHomescreen`,`linkInbox`,`linkRecentlyPlayed`,`linkFavourites`,`linkRatings`,`linkSubscription`,`linkPlaybackProgresses`,`linkPlayer`,`linkActivationMethods`,`linkShelf`,`linkAlgoliaSearchContext`,`linkLicenseChannels`,`linkUserProductReview`,`linkCalvoLio`,`linkFeatures`,`linkKids`,`linkAssociatedDevices`,`linkClubAudiobookList`,`id`,`storedAt`,`linkSelf`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
    
    /**
     * Update statement query for {@link User}.
     */
    @Override
    public final String getUpdateStatementQuery() {
        // Placeholders 1 to 40 set every column including id, and placeholder 41 in the WHERE
        // clause selects the row. bindToUpdateStatement fills both 38 and 41 from the same getId
        // value.
        return "UPDATE `User` SET `firstName`=?,`lastName`=?,`email`=?,`phoneNumber`=?,`isMarketingConsent`=?,`isNewsletter`=?,`isAnonymous`=?,`trackingId`=?,`countryIso`=?,`preferredLangIsos`=?,`catalogId`=?,`supportEmail`=?,`termsOfServiceUrl`=?,`privacyPolicyUrl`=?,`subscriptionTermsUrl`=?,`productReviewTermsUrl`=?,`isClubActive`=?,`isExposeClubTabs`=?,`isExposeJoinClub`=?,`linkHomescreen`=?,`linkInbox`=?,`linkRecentlyPlayed`=?,`linkFavourites`=?,`linkRatings`=?,`linkSubscription`=?,`linkPlaybackProgresses`=?,`linkPlayer`=?,`linkActivationMethods`=?,`linkShelf`=?,`linkAlgoliaSearchContext`=?,`linkLicenseChannels`=?,`linkUserProductReview`=?,`linkCalvoLio`=?,`linkFeatures`=?,`linkKids`=?,`linkAssociatedDevices`=?,`linkClubAudiobookList`=?,`id`=?,`storedAt`=?,`linkSelf`=? WHERE `id`=?";
    }
    
    /**
     * Delete statement query for {@link User}.
     */
    @Override
    public final String getDeleteStatementQuery() {
        // The single placeholder is filled by bindToDeleteStatement with the model's id, or "" for
        // a null id.
        return "DELETE FROM `User` WHERE `id`=?";
    }
    
    @Override
    public final String getCreationQuery() {
        // Booleans and storedAt use INTEGER and everything else uses TEXT. IF NOT EXISTS leaves an
        // existing table, and its existing columns, as they are. PRIMARY KEY(`id`) means a second
        // insert with an id already in the table violates the key; two models with null ids
        // collide on "".
        return "CREATE TABLE IF NOT EXISTS `User`(`firstName` TEXT, `lastName` TEXT, `email` TEXT, `phoneNumber` TEXT, `isMarketingConsent` INTEGER, `isNewsletter` INTEGER, `isAnonymous` INTEGER, `trackingId` TEXT, `countryIso` TEXT, `preferredLangIsos` TEXT, `catalogId` TEXT, `supportEmail` TEXT, `termsOfServiceUrl` TEXT, `privacyPolicyUrl` TEXT, `subscriptionTermsUrl` TEXT, `productReviewTermsUrl` TEXT, `isClubActive` INTEGER, `isExposeClubTabs` INTEGER, `isExposeJoinClub` INTEGER, `linkHomescreen` TEXT, `linkInbox` TEXT, `linkRecentlyPlayed` TEXT, `linkFavourites` TEXT, `linkRatings` TEXT, `linkSubscription` TEXT, `linkPlaybackProgresses` TEXT, `linkPlayer` TEXT, `linkActivationMethods` TEXT, `linkShelf` TEXT, `linkAlgoliaSearchContext` TEXT, `linkLicenseChannels` TEXT, `linkUserProductReview` TEXT, `linkCalvoLio` TEXT, `linkFeatures` TEXT, `linkKids` TEXT, `linkAssociatedDevices` TEXT, `linkClubAudiobookList` TEXT, `id` TEXT, `storedAt` INTEGER, `linkSelf` TEXT, PRIMARY KEY(`id`))";
    }
    
    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, User model) {
        // A null id is bound as "", matching how inserts store a null id. Deleting a model with no
        // id therefore targets the row whose id is empty.
        if (model.getId() != null) {
        statement.bindString(1, model.getId());
        } else {
        statement.bindString(1, "");
        }
    }
    
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, User model, int start) {
        // start shifts every index. With start 0, firstName goes to placeholder 1 and linkSelf to
        // 40; with start 5, firstName goes to 6.
        statement.bindStringOrNull(1 + start, model.getFirstName());
        statement.bindStringOrNull(2 + start, model.getLastName());
        statement.bindStringOrNull(3 + start, model.getEmail());
        statement.bindStringOrNull(4 + start, model.getPhoneNumber());
        // Each boolean is bound as 1L for true and 0L for false, matching the INTEGER column type.
        statement.bindLong(5 + start, model.isMarketingConsent() ? 1L : 0L);
        statement.bindLong(6 + start, model.isNewsletter() ? 1L : 0L);
        statement.bindLong(7 + start, model.isAnonymous() ? 1L : 0L);
        // From here, trackingId, countryIso, catalogId, supportEmail, id and the link columns
        // substitute "" for null. Columns 1 to 4, 10 and 13 to 16 pass null through as SQL NULL.
        if (model.getTrackingId() != null) {
        statement.bindString(8 + start, model.getTrackingId());
        } else {
        statement.bindString(8 + start, "");
        }
        if (model.getCountryIso() != null) {
        statement.bindString(9 + start, model.getCountryIso());
        } else {
        statement.bindString(9 + start, "");
        }
        // The converter is called only for a non-null array. A null array binds SQL NULL instead.
        statement.bindStringOrNull(10 + start, model.getPreferredLangIsos() != null ? stringArrayConverter.getDBValue(model.getPreferredLangIsos()) : null);
        if (model.getCatalogId() != null) {
        statement.bindString(11 + start, model.getCatalogId());
        } else {
        statement.bindString(11 + start, "");
        }
        if (model.getSupportEmail() != null) {
        statement.bindString(12 + start, model.getSupportEmail());
        } else {
        statement.bindString(12 + start, "");
        }
        // These four URL columns keep null as SQL NULL, unlike the link columns that follow.
        statement.bindStringOrNull(13 + start, model.getTermsOfServiceUrl());
        statement.bindStringOrNull(14 + start, model.getPrivacyPolicyUrl());
        statement.bindStringOrNull(15 + start, model.getSubscriptionTermsUrl());
        statement.bindStringOrNull(16 + start, model.getProductReviewTermsUrl());
        statement.bindLong(17 + start, model.isClubActive() ? 1L : 0L);
        statement.bindLong(18 + start, model.isExposeClubTabs() ? 1L : 0L);
        statement.bindLong(19 + start, model.isExposeJoinClub() ? 1L : 0L);
        if (model.getLinkHomescreen() != null) {
        statement.bindString(20 + start, model.getLinkHomescreen());
        } else {
        statement.bindString(20 + start, "");
        }
        if (model.getLinkInbox() != null) {
        statement.bindString(21 + start, model.getLinkInbox());
        } else {
        statement.bindString(21 + start, "");
        }
        if (model.getLinkRecentlyPlayed() != null) {
        statement.bindString(22 + start, model.getLinkRecentlyPlayed());
        } else {
        statement.bindString(22 + start, "");
        }
        if (model.getLinkFavourites() != null) {
        statement.bindString(23 + start, model.getLinkFavourites());
        } else {
        statement.bindString(23 + start, "");
        }
        if (model.getLinkRatings() != null) {
        statement.bindString(24 + start, model.getLinkRatings());
        } else {
        statement.bindString(24 + start, "");
        }
        if (model.getLinkSubscription() != null) {
        statement.bindString(25 + start, model.getLinkSubscription());
        } else {
        statement.bindString(25 + start, "");
        }
        if (model.getLinkPlaybackProgresses() != null) {
        statement.bindString(26 + start, model.getLinkPlaybackProgresses());
        } else {
        statement.bindString(26 + start, "");
        }
        if (model.getLinkPlayer() != null) {
        statement.bindString(27 + start, model.getLinkPlayer());
        } else {
        statement.bindString(27 + start, "");
        }
        if (model.getLinkActivationMethods() != null) {
        statement.bindString(28 + start, model.getLinkActivationMethods());
        } else {
        statement.bindString(28 + start, "");
        }
        if (model.getLinkShelf() != null) {
        statement.bindString(29 + start, model.getLinkShelf());
        } else {
        statement.bindString(29 + start, "");
        }
        if (model.getLinkAlgoliaSearchContext() != null) {
        statement.bindString(30 + start, model.getLinkAlgoliaSearchContext());
        } else {
        statement.bindString(30 + start, "");
        }
        if (model.getLinkLicenseChannels() != null) {
        statement.bindString(31 + start, model.getLinkLicenseChannels());
        } else {
        statement.bindString(31 + start, "");
        }
        if (model.getLinkUserProductReview() != null) {
        statement.bindString(32 + start, model.getLinkUserProductReview());
        } else {
        statement.bindString(32 + start, "");
        }
        if (model.getLinkCalvoLio() != null) {
        statement.bindString(33 + start, model.getLinkCalvoLio());
        } else {
        statement.bindString(33 + start, "");
        }
        if (model.getLinkFeatures() != null) {
        statement.bindString(34 + start, model.getLinkFeatures());
        } else {
        statement.bindString(34 + start, "");
        }
        if (model.getLinkKids() != null) {
        statement.bindString(35 + start, model.getLinkKids());
        } else {
        statement.bindString(35 + start, "");
        }
        if (model.getLinkAssociatedDevices() != null) {
        statement.bindString(36 + start, model.getLinkAssociatedDevices());
        } else {
        statement.bindString(36 + start, "");
        }
        if (model.getLinkClubAudiobookList() != null) {
        statement.bindString(37 + start, model.getLinkClubAudiobookList());
        } else {
        statement.bindString(37 + start, "");
        }
        // id falls back to "" here exactly as in the delete and update binds, so all three
        // statements agree on the key of a model with a null id.
        if (model.getId() != null) {
        statement.bindString(38 + start, model.getId());
        } else {
        statement.bindString(38 + start, "");
        }
        // dateConverter turns the Date into milliseconds since the epoch, and a null Date binds
        // SQL NULL. For example, a Date one second after the epoch is bound as 1000.
        statement.bindNumberOrNull(39 + start, model.getStoredAt() != null ? dateConverter.getDBValue(model.getStoredAt()) : null);
        if (model.getLinkSelf() != null) {
        statement.bindString(40 + start, model.getLinkSelf());
        } else {
        statement.bindString(40 + start, "");
        }
    }
    
    @Override
    public final void bindToInsertValues(ContentValues values, User model) {
        // Applies the same values and null rules as bindToInsertStatement, but keys each value by
        // its quoted column name. Order therefore does not matter here, while the statement path
        // depends on it.
        values.put("`firstName`", model.getFirstName());
        values.put("`lastName`", model.getLastName());
        values.put("`email`", model.getEmail());
        values.put("`phoneNumber`", model.getPhoneNumber());
        // Booleans are put as the Integer 1 or 0 here, where the statement path binds a long.
        values.put("`isMarketingConsent`", (model.isMarketingConsent() ? 1 : 0));
        values.put("`isNewsletter`", (model.isNewsletter() ? 1 : 0));
        values.put("`isAnonymous`", (model.isAnonymous() ? 1 : 0));
        values.put("`trackingId`", (model.getTrackingId() != null) ? model.getTrackingId() : "");
        values.put("`countryIso`", (model.getCountryIso() != null) ? model.getCountryIso() : "");
        // A null array is put as null so the column stays NULL. Otherwise the converter's string
        // form is stored.
        values.put("`preferredLangIsos`", model.getPreferredLangIsos() != null ? stringArrayConverter.getDBValue(model.getPreferredLangIsos()) : null);
        values.put("`catalogId`", (model.getCatalogId() != null) ? model.getCatalogId() : "");
        values.put("`supportEmail`", (model.getSupportEmail() != null) ? model.getSupportEmail() : "");
        values.put("`termsOfServiceUrl`", model.getTermsOfServiceUrl());
        values.put("`privacyPolicyUrl`", model.getPrivacyPolicyUrl());
        values.put("`subscriptionTermsUrl`", model.getSubscriptionTermsUrl());
        values.put("`productReviewTermsUrl`", model.getProductReviewTermsUrl());
        values.put("`isClubActive`", (model.isClubActive() ? 1 : 0));
        values.put("`isExposeClubTabs`", (model.isExposeClubTabs() ? 1 : 0));
        values.put("`isExposeJoinClub`", (model.isExposeJoinClub() ? 1 : 0));
        values.put("`linkHomescreen`", (model.getLinkHomescreen() != null) ? model.getLinkHomescreen() : "");
        values.put("`linkInbox`", (model.getLinkInbox() != null) ? model.getLinkInbox() : "");
        values.put("`linkRecentlyPlayed`", (model.getLinkRecentlyPlayed() != null) ? model.getLinkRecentlyPlayed() : "");
        values.put("`linkFavourites`", (model.getLinkFavourites() != null) ? model.getLinkFavourites() : "");
        values.put("`linkRatings`", (model.getLinkRatings() != null) ? model.getLinkRatings() : "");
        values.put("`linkSubscription`", (model.getLinkSubscription() != null) ? model.getLinkSubscription() : "");
        values.put("`linkPlaybackProgresses`", (model.getLinkPlaybackProgresses() != null) ? model.getLinkPlaybackProgresses() : "");
        values.put("`linkPlayer`", (model.getLinkPlayer() != null) ? model.getLinkPlayer() : "");
        values.put("`linkActivationMethods`", (model.getLinkActivationMethods() != null) ? model.getLinkActivationMethods() : "");
        values.put("`linkShelf`", (model.getLinkShelf() != null) ? model.getLinkShelf() : "");
        values.put("`linkAlgoliaSearchContext`", (model.getLinkAlgoliaSearchContext() != null) ? model.getLinkAlgoliaSearchContext() : "");
        values.put("`linkLicenseChannels`", (model.getLinkLicenseChannels() != null) ? model.getLinkLicenseChannels() : "");
        values.put("`linkUserProductReview`", (model.getLinkUserProductReview() != null) ? model.getLinkUserProductReview() : "");
        values.put("`linkCalvoLio`", (model.getLinkCalvoLio() != null) ? model.getLinkCalvoLio() : "");
        values.put("`linkFeatures`", (model.getLinkFeatures() != null) ? model.getLinkFeatures() : "");
        values.put("`linkKids`", (model.getLinkKids() != null) ? model.getLinkKids() : "");
        values.put("`linkAssociatedDevices`", (model.getLinkAssociatedDevices() != null) ? model.getLinkAssociatedDevices() : "");
        values.put("`linkClubAudiobookList`", (model.getLinkClubAudiobookList() != null) ? model.getLinkClubAudiobookList() : "");
        // id gets the same "" fallback as in the statement binds.
        values.put("`id`", (model.getId() != null) ? model.getId() : "");
        // The converted Long is put for a non-null Date, and null otherwise, so the column stays
        // NULL.
        values.put("`storedAt`", model.getStoredAt() != null ? dateConverter.getDBValue(model.getStoredAt()) : null);
        values.put("`linkSelf`", (model.getLinkSelf() != null) ? model.getLinkSelf() : "");
    }
    
    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, User model) {
        // The indexes here are fixed at 1 to 41, without the start offset used for inserts,
        // because this statement is always the UPDATE string above.
        statement.bindStringOrNull(1, model.getFirstName());
        statement.bindStringOrNull(2, model.getLastName());
        statement.bindStringOrNull(3, model.getEmail());
        statement.bindStringOrNull(4, model.getPhoneNumber());
        statement.bindLong(5, model.isMarketingConsent() ? 1L : 0L);
        statement.bindLong(6, model.isNewsletter() ? 1L : 0L);
        statement.bindLong(7, model.isAnonymous() ? 1L : 0L);
        if (model.getTrackingId() != null) {
        statement.bindString(8, model.getTrackingId());
        } else {
        statement.bindString(8, "");
        }
        if (model.getCountryIso() != null) {
        statement.bindString(9, model.getCountryIso());
        } else {
        statement.bindString(9, "");
        }
        statement.bindStringOrNull(10, model.getPreferredLangIsos() != null ? stringArrayConverter.getDBValue(model.getPreferredLangIsos()) : null);
        if (model.getCatalogId() != null) {
        statement.bindString(11, model.getCatalogId());
        } else {
        statement.bindString(11, "");
        }
        if (model.getSupportEmail() != null) {
        statement.bindString(12, model.getSupportEmail());
        } else {
        statement.bindString(12, "");
        }
        statement.bindStringOrNull(13, model.getTermsOfServiceUrl());
        statement.bindStringOrNull(14, model.getPrivacyPolicyUrl());
        statement.bindStringOrNull(15, model.getSubscriptionTermsUrl());
        statement.bindStringOrNull(16, model.getProductReviewTermsUrl());
        statement.bindLong(17, model.isClubActive() ? 1L : 0L);
        statement.bindLong(18, model.isExposeClubTabs() ? 1L : 0L);
        statement.bindLong(19, model.isExposeJoinClub() ? 1L : 0L);
        if (model.getLinkHomescreen() != null) {
        statement.bindString(20, model.getLinkHomescreen());
        } else {
        statement.bindString(20, "");
        }
        if (model.getLinkInbox() != null) {
        statement.bindString(21, model.getLinkInbox());
        } else {
        statement.bindString(21, "");
        }
        if (model.getLinkRecentlyPlayed() != null) {
        statement.bindString(22, model.getLinkRecentlyPlayed());
        } else {
        statement.bindString(22, "");
        }
        if (model.getLinkFavourites() != null) {
        statement.bindString(23, model.getLinkFavourites());
        } else {
        statement.bindString(23, "");
        }
        if (model.getLinkRatings() != null) {
        statement.bindString(24, model.getLinkRatings());
        } else {
        statement.bindString(24, "");
        }
        if (model.getLinkSubscription() != null) {
        statement.bindString(25, model.getLinkSubscription());
        } else {
        statement.bindString(25, "");
        }
        if (model.getLinkPlaybackProgresses() != null) {
        statement.bindString(26, model.getLinkPlaybackProgresses());
        } else {
        statement.bindString(26, "");
        }
        if (model.getLinkPlayer() != null) {
        statement.bindString(27, model.getLinkPlayer());
        } else {
        statement.bindString(27, "");
        }
        if (model.getLinkActivationMethods() != null) {
        statement.bindString(28, model.getLinkActivationMethods());
        } else {
        statement.bindString(28, "");
        }
        if (model.getLinkShelf() != null) {
        statement.bindString(29, model.getLinkShelf());
        } else {
        statement.bindString(29, "");
        }
        if (model.getLinkAlgoliaSearchContext() != null) {
        statement.bindString(30, model.getLinkAlgoliaSearchContext());
        } else {
        statement.bindString(30, "");
        }
        if (model.getLinkLicenseChannels() != null) {
        statement.bindString(31, model.getLinkLicenseChannels());
        } else {
        statement.bindString(31, "");
        }
        if (model.getLinkUserProductReview() != null) {
        statement.bindString(32, model.getLinkUserProductReview());
        } else {
        statement.bindString(32, "");
        }
        if (model.getLinkCalvoLio() != null) {
        statement.bindString(33, model.getLinkCalvoLio());
        } else {
        statement.bindString(33, "");
        }
        if (model.getLinkFeatures() != null) {
        statement.bindString(34, model.getLinkFeatures());
        } else {
        statement.bindString(34, "");
        }
        if (model.getLinkKids() != null) {
        statement.bindString(35, model.getLinkKids());
        } else {
        statement.bindString(35, "");
        }
        if (model.getLinkAssociatedDevices() != null) {
        statement.bindString(36, model.getLinkAssociatedDevices());
        } else {
        statement.bindString(36, "");
        }
        if (model.getLinkClubAudiobookList() != null) {
        statement.bindString(37, model.getLinkClubAudiobookList());
        } else {
        statement.bindString(37, "");
        }
        if (model.getId() != null) {
        statement.bindString(38, model.getId());
        } else {
        statement.bindString(38, "");
        }
        statement.bindNumberOrNull(39, model.getStoredAt() != null ? dateConverter.getDBValue(model.getStoredAt()) : null);
        if (model.getLinkSelf() != null) {
        statement.bindString(40, model.getLinkSelf());
        } else {
        statement.bindString(40, "");
        }
        // Placeholder 41 fills the WHERE id. Since it comes from the same getId call as the SET id
        // at 38, an update cannot move a row to a different id; it only rewrites the row that
        // already has that id.
        if (model.getId() != null) {
        statement.bindString(41, model.getId());
        } else {
        statement.bindString(41, "");
        }
    }
    
    @Override
    public final void loadFromCursor(FlowCursor cursor, User model) {
        // getStringOrDefault without a default gives null for a NULL or missing column. These four
        // fields were written with bindStringOrNull, so a null value comes back as null.
        model.setFirstName(cursor.getStringOrDefault("firstName"));
        model.setLastName(cursor.getStringOrDefault("lastName"));
        model.setEmail(cursor.getStringOrDefault("email"));
        model.setPhoneNumber(cursor.getStringOrDefault("phoneNumber"));
        // getColumnIndex returns -1 when the cursor lacks the column, for example under a
        // projection that omits it. Both that case and a NULL cell set the flag to false.
        int indexMarketingConsent = cursor.getColumnIndex("isMarketingConsent");
        if (indexMarketingConsent != -1 && !cursor.isNull(indexMarketingConsent)) {
        model.setMarketingConsent(cursor.getBoolean(indexMarketingConsent));
        } else {
        model.setMarketingConsent(false);
        }
        int indexNewsletter = cursor.getColumnIndex("isNewsletter");
        if (indexNewsletter != -1 && !cursor.isNull(indexNewsletter)) {
        model.setNewsletter(cursor.getBoolean(indexNewsletter));
        } else {
        model.setNewsletter(false);
        }
        int indexAnonymous = cursor.getColumnIndex("isAnonymous");
        if (indexAnonymous != -1 && !cursor.isNull(indexAnonymous)) {
        model.setAnonymous(cursor.getBoolean(indexAnonymous));
        } else {
        model.setAnonymous(false);
        }
        // The "" default mirrors the write side. A stored empty string and a NULL or missing
        // column both come back as "".
        model.setTrackingId(cursor.getStringOrDefault("trackingId", ""));
        model.setCountryIso(cursor.getStringOrDefault("countryIso", ""));
        // With no else branch, a NULL or missing column leaves the array the model already had,
        // whether from newInstance or from an earlier load of a cached instance.
        int indexPreferredLangIsos = cursor.getColumnIndex("preferredLangIsos");
        if (indexPreferredLangIsos != -1 && !cursor.isNull(indexPreferredLangIsos)) {
        model.setPreferredLangIsos(stringArrayConverter.getModelValue(cursor.getString(indexPreferredLangIsos)));
        }
        model.setCatalogId(cursor.getStringOrDefault("catalogId", ""));
        model.setSupportEmail(cursor.getStringOrDefault("supportEmail", ""));
        // The URL columns use the null default because they were written with bindStringOrNull.
        model.setTermsOfServiceUrl(cursor.getStringOrDefault("termsOfServiceUrl"));
        model.setPrivacyPolicyUrl(cursor.getStringOrDefault("privacyPolicyUrl"));
        model.setSubscriptionTermsUrl(cursor.getStringOrDefault("subscriptionTermsUrl"));
        model.setProductReviewTermsUrl(cursor.getStringOrDefault("productReviewTermsUrl"));
        int indexClubActive = cursor.getColumnIndex("isClubActive");
        if (indexClubActive != -1 && !cursor.isNull(indexClubActive)) {
        model.setClubActive(cursor.getBoolean(indexClubActive));
        } else {
        model.setClubActive(false);
        }
        int indexExposeClubTabs = cursor.getColumnIndex("isExposeClubTabs");
        if (indexExposeClubTabs != -1 && !cursor.isNull(indexExposeClubTabs)) {
        model.setExposeClubTabs(cursor.getBoolean(indexExposeClubTabs));
        } else {
        model.setExposeClubTabs(false);
        }
        int indexExposeJoinClub = cursor.getColumnIndex("isExposeJoinClub");
        if (indexExposeJoinClub != -1 && !cursor.isNull(indexExposeJoinClub)) {
        model.setExposeJoinClub(cursor.getBoolean(indexExposeJoinClub));
        } else {
        model.setExposeJoinClub(false);
        }
        model.setLinkHomescreen(cursor.getStringOrDefault("linkHomescreen", ""));
        model.setLinkInbox(cursor.getStringOrDefault("linkInbox", ""));
        model.setLinkRecentlyPlayed(cursor.getStringOrDefault("linkRecentlyPlayed", ""));
        model.setLinkFavourites(cursor.getStringOrDefault("linkFavourites", ""));
        model.setLinkRatings(cursor.getStringOrDefault("linkRatings", ""));
        model.setLinkSubscription(cursor.getStringOrDefault("linkSubscription", ""));
        model.setLinkPlaybackProgresses(cursor.getStringOrDefault("linkPlaybackProgresses", ""));
        model.setLinkPlayer(cursor.getStringOrDefault("linkPlayer", ""));
        model.setLinkActivationMethods(cursor.getStringOrDefault("linkActivationMethods", ""));
        model.setLinkShelf(cursor.getStringOrDefault("linkShelf", ""));
        model.setLinkAlgoliaSearchContext(cursor.getStringOrDefault("linkAlgoliaSearchContext", ""));
        model.setLinkLicenseChannels(cursor.getStringOrDefault("linkLicenseChannels", ""));
        model.setLinkUserProductReview(cursor.getStringOrDefault("linkUserProductReview", ""));
        model.setLinkCalvoLio(cursor.getStringOrDefault("linkCalvoLio", ""));
        model.setLinkFeatures(cursor.getStringOrDefault("linkFeatures", ""));
        model.setLinkKids(cursor.getStringOrDefault("linkKids", ""));
        model.setLinkAssociatedDevices(cursor.getStringOrDefault("linkAssociatedDevices", ""));
        model.setLinkClubAudiobookList(cursor.getStringOrDefault("linkClubAudiobookList", ""));
        // id is read with an empty default, the same value a null id was written as. The cache key
        // built from this model therefore matches the cursor key.
        model.setId(cursor.getStringOrDefault("id", ""));
        int indexStoredAt = cursor.getColumnIndex("storedAt");
        if (indexStoredAt != -1 && !cursor.isNull(indexStoredAt)) {
        // Long.valueOf boxes the cursor's long for the converter, which turns milliseconds back
        // into a Date. For example, 1000 becomes a Date one second after the epoch.
        model.setStoredAt(dateConverter.getModelValue(Long.valueOf(cursor.getLong(indexStoredAt))));
        }
        model.setLinkSelf(cursor.getStringOrDefault("linkSelf", ""));
    }
    
    @Override
    public final User newInstance() {
        // Creates the blank instance that loadFromCursor fills. Fields the load leaves unset, such
        // as a NULL preferredLangIsos or storedAt, keep whatever defaults User gives them.
        return new User();
    }
    
    @Override
    public final boolean exists(User model, DatabaseWrapper wrapper) {
        // Runs a count query restricted to the primary-key clause and reports true when at least
        // one row has the model's id.
        return SQLite.selectCountOf().from(User.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }
    
    /**
     * Condition on the primary key of the given {@link User}.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(User model) {
        OperatorGroup clause = OperatorGroup.clause();
            // The clause compares against getId directly, without the "" fallback that the bind
            // methods apply for a null id.
            clause.and(id.eq(model.getId()));
        return clause;
    }
    
    @Override
    public final Property getProperty(String quotedName) {
        // Quoting first lets both firstName and `firstName` match the quoted case labels below.
        quotedName = QueryBuilder.quoteIfNeeded(quotedName);
        switch (quotedName) {
            case "`firstName`":{
                return firstName;
            }
            case "`lastName`":{
                return lastName;
            }
            case "`email`":{
                return email;
            }
            case "`phoneNumber`":{
                return phoneNumber;
            }
            case "`isMarketingConsent`":{
                return isMarketingConsent;
            }
            case "`isNewsletter`":{
                return isNewsletter;
            }
            case "`isAnonymous`":{
                return isAnonymous;
            }
            case "`trackingId`":{
                return trackingId;
            }
            case "`countryIso`":{
                return countryIso;
            }
            case "`preferredLangIsos`":{
                return preferredLangIsos;
            }
            case "`catalogId`":{
                return catalogId;
            }
            case "`supportEmail`":{
                return supportEmail;
            }
            case "`termsOfServiceUrl`":{
                return termsOfServiceUrl;
            }
            case "`privacyPolicyUrl`":{
                return privacyPolicyUrl;
            }
            case "`subscriptionTermsUrl`":{
                return subscriptionTermsUrl;
            }
            case "`productReviewTermsUrl`":{
                return productReviewTermsUrl;
            }
            case "`isClubActive`":{
                return isClubActive;
            }
            case "`isExposeClubTabs`":{
                return isExposeClubTabs;
            }
            case "`isExposeJoinClub`":{
                return isExposeJoinClub;
            }
            case "`linkHomescreen`":{
                return linkHomescreen;
            }
            case "`linkInbox`":{
                return linkInbox;
            }
            case "`linkRecentlyPlayed`":{
                return linkRecentlyPlayed;
            }
            case "`linkFavourites`":{
                return linkFavourites;
            }
            case "`linkRatings`":{
                return linkRatings;
            }
            case "`linkSubscription`":{
                return linkSubscription;
            }
            case "`linkPlaybackProgresses`":{
                return linkPlaybackProgresses;
            }
            case "`linkPlayer`":{
                return linkPlayer;
            }
            case "`linkActivationMethods`":{
                return linkActivationMethods;
            }
            case "`linkShelf`":{
                return linkShelf;
            }
            case "`linkAlgoliaSearchContext`":{
                return linkAlgoliaSearchContext;
            }
            case "`linkLicenseChannels`":{
                return linkLicenseChannels;
            }
            case "`linkUserProductReview`":{
                return linkUserProductReview;
            }
            case "`linkCalvoLio`":{
                return linkCalvoLio;
            }
            case "`linkFeatures`":{
                return linkFeatures;
            }
            case "`linkKids`":{
                return linkKids;
            }
            case "`linkAssociatedDevices`":{
                return linkAssociatedDevices;
            }
            case "`linkClubAudiobookList`":{
                return linkClubAudiobookList;
            }
            case "`id`":{
                return id;
            }
            case "`storedAt`":{
                return storedAt;
            }
            case "`linkSelf`":{
                return linkSelf;
            }
            default:{
                // Any name that is not one of the forty columns ends here, including a column that
                // belongs to another table.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }
    
    // Each write keeps the model cache in sync with the table.
    @Override
    public final boolean delete(User model) {
        // The cache entry is removed before the base delete runs, so the model leaves the cache
        // whether or not the delete succeeds.
        getModelCache().removeModel(getCachingId(model));
        return super.delete(model);
    }
    
    @Override
    public final long insert(User model) {
        long insert = super.insert(model);
        // The model is cached after the base insert, whatever value the insert returns. A later
        // lookup by this id then gets this same instance.
        getModelCache().addModel(getCachingId(model), model);
        return insert;
    }
    
    @Override
    public final boolean save(User model) {
        boolean save = super.save(model);
        // As with insert, the cache gets the model after the base save whatever the boolean
        // result.
        getModelCache().addModel(getCachingId(model), model);
        return save;
    }
    
    @Override
    public final boolean update(User model) {
        boolean update = super.update(model);
        // The updated instance replaces any cached entry with the same id, whatever the base
        // update returns.
        getModelCache().addModel(getCachingId(model), model);
        return update;
    }
    
    @Override
    public final boolean delete(User model, DatabaseWrapper wrapper) {
        // These wrapper overloads repeat the cache handling of the overloads above, for writes
        // made through a given DatabaseWrapper such as one inside a transaction.
        getModelCache().removeModel(getCachingId(model));
        return super.delete(model, wrapper);
    }
    
    @Override
    public final long insert(User model, DatabaseWrapper wrapper) {
        long insert = super.insert(model, wrapper);
        // The model is cached after the base insert through the wrapper, as in the overload
        // without one.
        getModelCache().addModel(getCachingId(model), model);
        return insert;
    }
    
    @Override
    public final boolean save(User model, DatabaseWrapper wrapper) {
        boolean save = super.save(model, wrapper);
        // The model is cached after the save whatever its result, matching the other save
        // overload.
        getModelCache().addModel(getCachingId(model), model);
        return save;
    }
    
    @Override
    public final boolean update(User model, DatabaseWrapper wrapper) {
        boolean update = super.update(model, wrapper);
        // Cached after the update through the wrapper, keyed by the same id used in the WHERE
        // clause.
        getModelCache().addModel(getCachingId(model), model);
        return update;
    }
}
