/*
 * Populates a DBFlow database holder entirely in its constructor. It registers type converters for
 * the app's entity value types and for common Java types, then builds one DatabaseDefinition tied
 * to dbschema.Migrations. Every table adapter is attached to that definition, and schema
 * migrations are registered by database version. Converters go into the inherited typeConverters
 * map first, because adapters constructed with this holder can read converters from it while they
 * are being built. Each adapter instance is shared by the definition and this holder.
 */
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.converter.BigDecimalConverter;
import com.raizlabs.android.dbflow.converter.BigIntegerConverter;
import com.raizlabs.android.dbflow.converter.BooleanConverter;
import com.raizlabs.android.dbflow.converter.CalendarConverter;
import com.raizlabs.android.dbflow.converter.CharConverter;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.SqlDateConverter;
import com.raizlabs.android.dbflow.converter.UUIDConverter;

import dbschema.Migrations;

/**
 * Description: This is generated code that ties the {@link DatabaseHolder} to its type converters, table adapters and migrations.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {

    /**
     * The class has no other members, so a holder is fully populated once this returns; a second
     * holder gets its own separate converters, adapters and definition.
     */
    public GeneratedDatabaseHolder() {
        // Apply type converters
        typeConverters.put(byte[].class, new  com.elnetec.data.memory.entity.converters.ByteArrayConverter());
        // The map is keyed by exact Class, so each entity value type has its own entry holding one
        // converter instance returned for every lookup of that class; putting the same key again
        // would replace the earlier converter.
        typeConverters.put(com.elnetec.data.memory.entity.CoverPresentation.class, new  com.elnetec.data.memory.entity.converters.CoverPresentationConverter());
        typeConverters.put(com.elnetec.data.memory.entity.IdsToNames.class, new  com.elnetec.data.memory.entity.converters.IdsToNamesConverter());
        typeConverters.put(com.elnetec.data.memory.entity.PlaybackLimit.class, new  com.elnetec.data.memory.entity.converters.PlaybackLimitConverter());
        // An array class such as TocItem[].class is a distinct key from its element class, so this
        // entry applies to whole TocItem arrays only.
        typeConverters.put(com.elnetec.data.memory.entity.TocItem[].class, new  com.elnetec.data.memory.entity.converters.TocItemArrayConverter());
        typeConverters.put(com.elnetec.data.memory.entity.UserConfig.class, new  com.elnetec.data.memory.entity.converters.UserConfigConverter());
        typeConverters.put(com.elnetec.data.memory.entity.enums.ObservableType.class, new  com.elnetec.data.memory.entity.converters.ObservableTypeConverter());
        // Keyed by the boxed classes; boolean.class and char.class are different Class objects and
        // get no entry from these puts.
        typeConverters.put(Boolean.class, new BooleanConverter());
        typeConverters.put(Character.class, new CharConverter());
        // String[] uses an app converter, unlike the library converters for the Java types around
        // it.
        typeConverters.put(String[].class, new  com.elnetec.data.memory.entity.converters.StringArrayConverter());
        // BigDecimal and BigInteger each need their own key even though both are numeric types.
        typeConverters.put(java.math.BigDecimal.class, new BigDecimalConverter());
        typeConverters.put(java.math.BigInteger.class, new BigIntegerConverter());
        // The java.sql Date, Time and Timestamp types all get the same converter, each through its
        // own instance.
        typeConverters.put(java.sql.Date.class, new SqlDateConverter());
        // java.sql.Time and Timestamp both extend java.util.Date, but the map matches keys by
        // exact class, so each subclass needs its own put.
        typeConverters.put(java.sql.Time.class, new SqlDateConverter());
        typeConverters.put(java.sql.Timestamp.class, new SqlDateConverter());
        // Calendar and GregorianCalendar are registered as separate keys with the same converter.
        typeConverters.put(java.util.Calendar.class, new CalendarConverter());
        typeConverters.put(java.util.GregorianCalendar.class, new CalendarConverter());
        // This key uses DateConverter rather than SqlDateConverter, so a field declared as
        // java.util.Date and one declared as java.sql.Date are handled by different converter
        // classes.
        typeConverters.put(java.util.Date.class, new DateConverter());
        // Last converter put; all nineteen keys in this block are distinct, so none overwrites
        // another.
        typeConverters.put(java.util.UUID.class, new UUIDConverter());
        // Create the database definition and add its tables.

        final DatabaseDefinition modelAdapterRegistry = new DatabaseDefinition(Migrations.class);
        // Every adapter gets the shared definition, and the trailing this registers each table with
        // this holder.
        // Some adapters also take the holder in their constructor and others do not. Each
        // adapter's constructor fixes which form is used. The AppConfig, ConsentState, Observation,
        // UserPlanDetails and UserTaste tables of another version of the entities are not added.
        modelAdapterRegistry.addModelAdapter(new  com.elnetec.data.memory.entity.Attachment_Table(this, modelAdapterRegistry),this);
        modelAdapterRegistry.addModelAdapter(new  com.elnetec.data.memory.entity.AudioFile_Table(modelAdapterRegistry),this);
        modelAdapterRegistry.addModelAdapter(new  com.elnetec.data.memory.entity.AudioFiles_Table(modelAdapterRegistry),this);
        modelAdapterRegistry.addModelAdapter(new  com.elnetec.data.memory.entity.Audiobook_Author_Table(modelAdapterRegistry),this);
        modelAdapterRegistry.addModelAdapter(new  com.elnetec.data.memory.entity.Audiobook_Category_Table(modelAdapterRegistry),this);
        modelAdapterRegistry.addModelAdapter(new  com.elnetec.data.memory.entity.Audiobook_Lector_Table(modelAdapterRegistry),this);
        modelAdapterRegistry.addModelAdapter(new  com.elnetec.data.memory.entity.Audiobook_Product_Table(modelAdapterRegistry),this);
        modelAdapterRegistry.addModelAdapter(new  com.elnetec.data.memory.entity.Audiobook_Publisher_Table(modelAdapterRegistry),this);
        modelAdapterRegistry.addModelAdapter(new  com.elnetec.data.memory.entity.Audiobook_Table(this, modelAdapterRegistry),this);
        modelAdapterRegistry.addModelAdapter(new  com.elnetec.data.memory.entity.Author_Table(this, modelAdapterRegistry),this);
        modelAdapterRegistry.addModelAdapter(new  com.elnetec.data.memory.entity.Categories_Table(modelAdapterRegistry),this);
        modelAdapterRegistry.addModelAdapter(new  com.elnetec.data.memory.entity.Category_Table(this, modelAdapterRegistry),this);
        modelAdapterRegistry.addModelAdapter(new  com.elnetec.data.memory.entity.Dash_Table(modelAdapterRegistry),this);
        modelAdapterRegistry.addModelAdapter(new  com.elnetec.data.memory.entity.DownloadedMedia_Table(this, modelAdapterRegistry),this);
        modelAdapterRegistry.addModelAdapter(new  com.elnetec.data.memory.entity.DrmLicense_Table(modelAdapterRegistry),this);
        modelAdapterRegistry.addModelAdapter(new  com.elnetec.data.memory.entity.EntryPoint_Table(modelAdapterRegistry),this);
        modelAdapterRegistry.addModelAdapter(new  com.elnetec.data.memory.entity.ExpirableJson_Table(modelAdapterRegistry),this);
        modelAdapterRegistry.addModelAdapter(new  com.elnetec.data.memory.entity.Favourite_Table(this, modelAdapterRegistry),this);
        modelAdapterRegistry.addModelAdapter(new  com.elnetec.data.memory.entity.Lector_Table(this, modelAdapterRegistry),this);
        modelAdapterRegistry.addModelAdapter(new  com.elnetec.data.memory.entity.Media_Table(this, modelAdapterRegistry),this);
        modelAdapterRegistry.addModelAdapter(new  com.elnetec.data.memory.entity.Pack_Product_Table(modelAdapterRegistry),this);
        modelAdapterRegistry.addModelAdapter(new  com.elnetec.data.memory.entity.Pack_Table(this, modelAdapterRegistry),this);
        modelAdapterRegistry.addModelAdapter(new  com.elnetec.data.memory.entity.PlayProgress_Table(this, modelAdapterRegistry),this);
        modelAdapterRegistry.addModelAdapter(new  com.elnetec.data.memory.entity.PlaybackTime_Table(this, modelAdapterRegistry),this);
        modelAdapterRegistry.addModelAdapter(new  com.elnetec.data.memory.entity.ProductReview_Table(this, modelAdapterRegistry),this);
        modelAdapterRegistry.addModelAdapter(new  com.elnetec.data.memory.entity.Product_Table(this, modelAdapterRegistry),this);
        modelAdapterRegistry.addModelAdapter(new  com.elnetec.data.memory.entity.Publisher_Table(this, modelAdapterRegistry),this);
        modelAdapterRegistry.addModelAdapter(new  com.elnetec.data.memory.entity.RecentSearch_Table(this, modelAdapterRegistry),this);
        modelAdapterRegistry.addModelAdapter(new  com.elnetec.data.memory.entity.Token_Table(this, modelAdapterRegistry),this);
        // Thirty adapters are added, from Attachment_Table through this one. A table class not
        // added here is unknown to both the definition and this holder.
        modelAdapterRegistry.addModelAdapter(new  com.elnetec.data.memory.entity.User_Table(this, modelAdapterRegistry),this);

        // Migrations, keyed by database version

        // Registration runs from the newest version downward. Each version number appears at most
        // once. The migration classes in dbschema.Migrations reach version 137.

        modelAdapterRegistry.addMigrationToList(137, new Migrations.PlaybackTimeOfflineFlagColumn());

        // A migration keyed N runs when a stored database below version N is upgraded to N or
        // above. DBFlow runs the steps in ascending version order, so 136 runs before 137 even
        // though it is registered after it.
        modelAdapterRegistry.addMigrationToList(136, new Migrations.PlaybackTimeListeningTimeColumn());

        // Each migration object is created once here and kept in the definition's list for its
        // version.
        modelAdapterRegistry.addMigrationToList(135, new Migrations.UserProductReviewTermsUrlColumn());

        modelAdapterRegistry.addMigrationToList(134, new Migrations.UserSubscriptionTermsUrlColumn());

        modelAdapterRegistry.addMigrationToList(133, new Migrations.PlaybackTimeCreatedAtColumn());

        // Versions 132 and 130 have no entry, so a database stored at 130 goes straight to the 131
        // step on upgrade.
        modelAdapterRegistry.addMigrationToList(131, new Migrations.UserExposeJoinClubColumn());

        modelAdapterRegistry.addMigrationToList(129, new Migrations.UserAssociatedDevicesLinkMigration());

        modelAdapterRegistry.addMigrationToList(128, new Migrations.EntryPointLinkVisitorColumn());

        modelAdapterRegistry.addMigrationToList(127, new Migrations.EntryPointVisitorLinkMigration());

        modelAdapterRegistry.addMigrationToList(126, new Migrations.UserLinkAssociatedDevicesColumn());

        // 125 is skipped, as are 115, 108, 100 and 99 further down; a gap only means that no
        // schema step is registered for that version.
        modelAdapterRegistry.addMigrationToList(124, new Migrations.UserClubColumns());

        modelAdapterRegistry.addMigrationToList(123, new Migrations.UserKidsLinkMigration());

        modelAdapterRegistry.addMigrationToList(122, new Migrations.UserLinkKidsColumn());

        modelAdapterRegistry.addMigrationToList(121, new Migrations.UserFeaturesLinkMigration());

        modelAdapterRegistry.addMigrationToList(120, new Migrations.UserLinkFeaturesColumn());

        modelAdapterRegistry.addMigrationToList(119, new Migrations.DashIntroOutroColumns());

        modelAdapterRegistry.addMigrationToList(118, new Migrations.AudioFilesIntroOutroColumns());

        modelAdapterRegistry.addMigrationToList(117, new Migrations.UserCalvoLioLinkMigration());

        modelAdapterRegistry.addMigrationToList(116, new Migrations.UserLinkCalvoLioColumn());

        // Upgrading from 112 to 114 runs the 113 step and then this 114 step, each once.
        modelAdapterRegistry.addMigrationToList(114, new Migrations.EntryPointScreenHomeLinkMigration());

        modelAdapterRegistry.addMigrationToList(113, new Migrations.EntryPointLinkScreenHomeColumn());

        modelAdapterRegistry.addMigrationToList(112, new Migrations.DashProtectionSystemsColumn());

        modelAdapterRegistry.addMigrationToList(111, new Migrations.PackRatingCountColumn());

        modelAdapterRegistry.addMigrationToList(110, new Migrations.AudiobookRatingCountColumn());

        modelAdapterRegistry.addMigrationToList(109, new Migrations.ProductRatingCountColumn());

        // The 107 entry follows 109 directly because 108 has no migration.
        modelAdapterRegistry.addMigrationToList(107, new Migrations.EntryPointMediaOfIdLinkMigration());

        modelAdapterRegistry.addMigrationToList(106, new Migrations.EntryPointLinkMediaOfIdColumn());

        modelAdapterRegistry.addMigrationToList(105, new Migrations.UserProductReviewLinkMigration());

        modelAdapterRegistry.addMigrationToList(104, new Migrations.UserLinkProductReviewColumn());

        modelAdapterRegistry.addMigrationToList(103, new Migrations.PackRatingColumn());

        modelAdapterRegistry.addMigrationToList(102, new Migrations.EntryPointReviewLinksMigration());

        // Thirty-three migrations are registered in all. Upgrading a database stored at 100 runs
        // the steps from 101 upward, and the 98 step runs only for databases stored below version
        // 98.
        modelAdapterRegistry.addMigrationToList(101, new Migrations.EntryPointReviewLinksColumns());

        // The oldest registered migration is at version 98. It is the only one for Attachment.
        modelAdapterRegistry.addMigrationToList(98, new Migrations.AttachmentButtonColumns());

    }
}
