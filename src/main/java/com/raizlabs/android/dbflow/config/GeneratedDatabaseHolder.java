package com.raizlabs.android.dbflow.config;

import unnamed.BooleanConverter;
import unnamed.BuiltInTypeConverter;
import unnamed.ClassEntry;
import unnamed.DatabaseHolder;
import unnamed.DateConverter;
import unnamed.GeneratedModelAdapterRegistry;
import unnamed.IndexEntry;
import unnamed.ModelAdapterRegistry;
import unnamed.ModelIndexEntry;
import unnamed.ReferenceEntry;

/**
 * Description: This is generated code that ties the {@link DatabaseHolder} to its type converters, table adapters and migrations.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {

    /**
     * This builds the whole configuration in one pass: type converters, then table adapters on one
     * shared registry, then migrations on that same registry.
     */
    public GeneratedDatabaseHolder() {
        // Apply type converters
        typeConverters.put(byte[].class, new  com.elnetec.data.memory.entity.converters.ByteArrayConverter());
        // Converters for the app's own entity types sit alongside the built-in ones in the same
        // map.
        typeConverters.put(com.elnetec.data.memory.entity.CoverPresentation.class, new  com.elnetec.data.memory.entity.converters.CoverPresentationConverter());
        typeConverters.put(com.elnetec.data.memory.entity.IdsToNames.class, new  com.elnetec.data.memory.entity.converters.IdsToNamesConverter());
        typeConverters.put(com.elnetec.data.memory.entity.PlaybackLimit.class, new  com.elnetec.data.memory.entity.converters.PlaybackLimitConverter());
        typeConverters.put(com.elnetec.data.memory.entity.TocItem[].class, new  com.elnetec.data.memory.entity.converters.TocItemArrayConverter());
        typeConverters.put(com.elnetec.data.memory.entity.UserConfig.class, new  com.elnetec.data.memory.entity.converters.UserConfigConverter());
        typeConverters.put(com.elnetec.data.memory.entity.enums.ObservableType.class, new  com.elnetec.data.memory.entity.converters.ObservableTypeConverter());
        // The map holds one converter per key class, and putting the same class again replaces the
        // earlier one. Each type here is listed once.
        typeConverters.put(Boolean.class, new BooleanConverter());
        // Several built-in types share BuiltInTypeConverter and differ only in its constructor
        // argument.
        typeConverters.put(Character.class, new BuiltInTypeConverter(3));
        // String arrays get an app-level converter, unlike the other built-in types.
        typeConverters.put(String[].class, new  com.elnetec.data.memory.entity.converters.StringArrayConverter());
        typeConverters.put(java.math.BigDecimal.class, new BuiltInTypeConverter(0));
        typeConverters.put(java.math.BigInteger.class, new BuiltInTypeConverter(1));
        // The java.sql Date, Time and Timestamp types all get the same converter argument, 4, each
        // through its own instance.
        typeConverters.put(java.sql.Date.class, new BuiltInTypeConverter(4));
        typeConverters.put(java.sql.Time.class, new BuiltInTypeConverter(4));
        typeConverters.put(java.sql.Timestamp.class, new BuiltInTypeConverter(4));
        // Calendar and GregorianCalendar are registered as separate keys with the same converter
        // argument, 2.
        typeConverters.put(java.util.Calendar.class, new BuiltInTypeConverter(2));
        typeConverters.put(java.util.GregorianCalendar.class, new BuiltInTypeConverter(2));
        // java.util.Date uses its own DateConverter rather than the one given to the java.sql date
        // types.
        typeConverters.put(java.util.Date.class, new DateConverter());
        typeConverters.put(java.util.UUID.class, new BuiltInTypeConverter(5));
        // Create the database definition and add its tables.

        final ModelAdapterRegistry modelAdapterRegistry = new GeneratedModelAdapterRegistry();
        // Every adapter gets the shared registry, and the trailing this registers each table with
        // this holder.
        modelAdapterRegistry.addTable(new  com.elnetec.data.memory.entity.AppConfig_Table(modelAdapterRegistry),this);
        // Some adapters also take the holder in their constructor and others do not. Each
        // adapter's constructor fixes which form is used.
        modelAdapterRegistry.addTable(new  com.elnetec.data.memory.entity.Attachment_Table(this, modelAdapterRegistry),this);
        modelAdapterRegistry.addTable(new  com.elnetec.data.memory.entity.AudioFile_Table(modelAdapterRegistry),this);
        modelAdapterRegistry.addTable(new  com.elnetec.data.memory.entity.AudioFiles_Table(modelAdapterRegistry),this);
        modelAdapterRegistry.addTable(new  com.elnetec.data.memory.entity.Audiobook_Author_Table(modelAdapterRegistry),this);
        modelAdapterRegistry.addTable(new  com.elnetec.data.memory.entity.Audiobook_Category_Table(modelAdapterRegistry),this);
        modelAdapterRegistry.addTable(new  com.elnetec.data.memory.entity.Audiobook_Lector_Table(modelAdapterRegistry),this);
        modelAdapterRegistry.addTable(new  com.elnetec.data.memory.entity.Audiobook_Product_Table(modelAdapterRegistry),this);
        modelAdapterRegistry.addTable(new  com.elnetec.data.memory.entity.Audiobook_Publisher_Table(modelAdapterRegistry),this);
        modelAdapterRegistry.addTable(new  com.elnetec.data.memory.entity.Audiobook_Table(this, modelAdapterRegistry),this);
        modelAdapterRegistry.addTable(new  com.elnetec.data.memory.entity.Author_Table(this, modelAdapterRegistry),this);
        modelAdapterRegistry.addTable(new  com.elnetec.data.memory.entity.Categories_Table(modelAdapterRegistry),this);
        modelAdapterRegistry.addTable(new  com.elnetec.data.memory.entity.Category_Table(this, modelAdapterRegistry),this);
        modelAdapterRegistry.addTable(new  com.elnetec.data.memory.entity.ConsentState_Table(this, modelAdapterRegistry),this);
        modelAdapterRegistry.addTable(new  com.elnetec.data.memory.entity.Dash_Table(modelAdapterRegistry),this);
        modelAdapterRegistry.addTable(new  com.elnetec.data.memory.entity.DownloadedMedia_Table(this, modelAdapterRegistry),this);
        modelAdapterRegistry.addTable(new  com.elnetec.data.memory.entity.DrmLicense_Table(modelAdapterRegistry),this);
        modelAdapterRegistry.addTable(new  com.elnetec.data.memory.entity.EntryPoint_Table(modelAdapterRegistry),this);
        modelAdapterRegistry.addTable(new  com.elnetec.data.memory.entity.ExpirableJson_Table(modelAdapterRegistry),this);
        modelAdapterRegistry.addTable(new  com.elnetec.data.memory.entity.Favourite_Table(this, modelAdapterRegistry),this);
        modelAdapterRegistry.addTable(new  com.elnetec.data.memory.entity.Lector_Table(this, modelAdapterRegistry),this);
        modelAdapterRegistry.addTable(new  com.elnetec.data.memory.entity.Media_Table(this, modelAdapterRegistry),this);
        modelAdapterRegistry.addTable(new  com.elnetec.data.memory.entity.Observation_Table(this, modelAdapterRegistry),this);
        modelAdapterRegistry.addTable(new  com.elnetec.data.memory.entity.Pack_Product_Table(modelAdapterRegistry),this);
        modelAdapterRegistry.addTable(new  com.elnetec.data.memory.entity.Pack_Table(this, modelAdapterRegistry),this);
        modelAdapterRegistry.addTable(new  com.elnetec.data.memory.entity.PlayProgress_Table(this, modelAdapterRegistry),this);
        modelAdapterRegistry.addTable(new  com.elnetec.data.memory.entity.PlaybackTime_Table(this, modelAdapterRegistry),this);
        modelAdapterRegistry.addTable(new  com.elnetec.data.memory.entity.ProductReview_Table(this, modelAdapterRegistry),this);
        modelAdapterRegistry.addTable(new  com.elnetec.data.memory.entity.Product_Table(this, modelAdapterRegistry),this);
        modelAdapterRegistry.addTable(new  com.elnetec.data.memory.entity.Publisher_Table(this, modelAdapterRegistry),this);
        modelAdapterRegistry.addTable(new  com.elnetec.data.memory.entity.RecentSearch_Table(this, modelAdapterRegistry),this);
        modelAdapterRegistry.addTable(new  com.elnetec.data.memory.entity.Token_Table(this, modelAdapterRegistry),this);
        modelAdapterRegistry.addTable(new  com.elnetec.data.memory.entity.UserPlanDetails_Table(this, modelAdapterRegistry),this);
        modelAdapterRegistry.addTable(new  com.elnetec.data.memory.entity.UserTaste_Table(modelAdapterRegistry),this);
        // Tables are added in alphabetical order of class name, and each entity class is added
        // once.
        modelAdapterRegistry.addTable(new  com.elnetec.data.memory.entity.User_Table(this, modelAdapterRegistry),this);

        // Migrations, keyed by database version
        modelAdapterRegistry.addMigration(187,new ClassEntry(0,com.elnetec.data.memory.entity.Product.class));

        // Registration runs from the newest version, 187, downward. Each version number appears at
        // most once.
        modelAdapterRegistry.addMigration(186,new ReferenceEntry(29,com.elnetec.data.memory.entity.Audiobook.class));

        modelAdapterRegistry.addMigration(185,new ReferenceEntry(28,com.elnetec.data.memory.entity.Product.class));

        modelAdapterRegistry.addMigration(184,new ReferenceEntry(27,com.elnetec.data.memory.entity.PlaybackTime.class));

        // ModelIndexEntry is the only kind given no model class. Its argument rises from 0 at
        // version 102 to 17 at version 183, interleaved with the other kinds.
        modelAdapterRegistry.addMigration(183,new ModelIndexEntry(17));

        modelAdapterRegistry.addMigration(182,new ReferenceEntry(26,com.elnetec.data.memory.entity.EntryPoint.class));

        modelAdapterRegistry.addMigration(181,new ModelIndexEntry(16));

        modelAdapterRegistry.addMigration(180,new ReferenceEntry(25,com.elnetec.data.memory.entity.User.class));

        modelAdapterRegistry.addMigration(179,new ReferenceEntry(24,com.elnetec.data.memory.entity.Product.class));

        // Versions are not contiguous. 178, 168, 158, 132, 130, 125, 115, 108, 99 and 100 have no
        // entry.
        modelAdapterRegistry.addMigration(177,new ModelIndexEntry(15));

        modelAdapterRegistry.addMigration(176,new ReferenceEntry(23,com.elnetec.data.memory.entity.User.class));

        modelAdapterRegistry.addMigration(175,new ReferenceEntry(22,com.elnetec.data.memory.entity.Pack.class));

        modelAdapterRegistry.addMigration(174,new ReferenceEntry(21,com.elnetec.data.memory.entity.Audiobook.class));

        modelAdapterRegistry.addMigration(173,new ModelIndexEntry(14));

        // An entity may recur across many versions. User has entries at 22 of them, split between
        // IndexEntry and ReferenceEntry.
        modelAdapterRegistry.addMigration(172,new ReferenceEntry(20,com.elnetec.data.memory.entity.User.class));

        modelAdapterRegistry.addMigration(171,new ReferenceEntry(19,com.elnetec.data.memory.entity.User.class));

        modelAdapterRegistry.addMigration(170,new ModelIndexEntry(13));

        modelAdapterRegistry.addMigration(169,new ReferenceEntry(18,com.elnetec.data.memory.entity.User.class));

        modelAdapterRegistry.addMigration(167,new ReferenceEntry(17,com.elnetec.data.memory.entity.Pack.class));

        modelAdapterRegistry.addMigration(166,new ReferenceEntry(16,com.elnetec.data.memory.entity.Product.class));

        modelAdapterRegistry.addMigration(165,new ModelIndexEntry(12));

        modelAdapterRegistry.addMigration(164,new ReferenceEntry(15,com.elnetec.data.memory.entity.EntryPoint.class));

        modelAdapterRegistry.addMigration(163,new ReferenceEntry(14,com.elnetec.data.memory.entity.Audiobook.class));

        modelAdapterRegistry.addMigration(162,new ModelIndexEntry(11));

        modelAdapterRegistry.addMigration(161,new ReferenceEntry(13,com.elnetec.data.memory.entity.User.class));

        modelAdapterRegistry.addMigration(160,new ModelIndexEntry(10));

        modelAdapterRegistry.addMigration(159,new ReferenceEntry(12,com.elnetec.data.memory.entity.User.class));

        modelAdapterRegistry.addMigration(157,new ReferenceEntry(11,com.elnetec.data.memory.entity.Pack.class));

        modelAdapterRegistry.addMigration(156,new ReferenceEntry(10,com.elnetec.data.memory.entity.Product.class));

        modelAdapterRegistry.addMigration(155,new ModelIndexEntry(9));

        modelAdapterRegistry.addMigration(154,new ReferenceEntry(9,com.elnetec.data.memory.entity.User.class));

        modelAdapterRegistry.addMigration(153,new ReferenceEntry(8,com.elnetec.data.memory.entity.Audiobook.class));

        modelAdapterRegistry.addMigration(152,new ReferenceEntry(7,com.elnetec.data.memory.entity.Product.class));

        modelAdapterRegistry.addMigration(151,new ReferenceEntry(6,com.elnetec.data.memory.entity.Audiobook.class));

        modelAdapterRegistry.addMigration(150,new ReferenceEntry(5,com.elnetec.data.memory.entity.Product.class));

        modelAdapterRegistry.addMigration(149,new ReferenceEntry(4,com.elnetec.data.memory.entity.User.class));

        modelAdapterRegistry.addMigration(148,new ReferenceEntry(3,com.elnetec.data.memory.entity.User.class));

        modelAdapterRegistry.addMigration(147,new ReferenceEntry(2,com.elnetec.data.memory.entity.User.class));

        modelAdapterRegistry.addMigration(146,new ReferenceEntry(1,com.elnetec.data.memory.entity.User.class));

        // From 145 to 186 ReferenceEntry is used. Its first argument rises with the version
        // without repeats, from 0 at 145 to 29 at 186.
        modelAdapterRegistry.addMigration(145,new ReferenceEntry(0,com.elnetec.data.memory.entity.Pack.class));

        // From 101 to 144 IndexEntry is used. Its first argument rises with the version without
        // repeats, from 0 at 101 to 29 at 144.
        modelAdapterRegistry.addMigration(144,new IndexEntry(29,com.elnetec.data.memory.entity.PlayProgress.class));

        modelAdapterRegistry.addMigration(143,new IndexEntry(28,com.elnetec.data.memory.entity.Favourite.class));

        modelAdapterRegistry.addMigration(142,new IndexEntry(27,com.elnetec.data.memory.entity.PlaybackTime.class));

        modelAdapterRegistry.addMigration(141,new IndexEntry(26,com.elnetec.data.memory.entity.User.class));

        modelAdapterRegistry.addMigration(140,new IndexEntry(25,com.elnetec.data.memory.entity.Product.class));

        modelAdapterRegistry.addMigration(139,new IndexEntry(24,com.elnetec.data.memory.entity.PlaybackTime.class));

        modelAdapterRegistry.addMigration(138,new IndexEntry(23,com.elnetec.data.memory.entity.PlaybackTime.class));

        modelAdapterRegistry.addMigration(137,new IndexEntry(22,com.elnetec.data.memory.entity.PlaybackTime.class));

        modelAdapterRegistry.addMigration(136,new IndexEntry(21,com.elnetec.data.memory.entity.PlaybackTime.class));

        modelAdapterRegistry.addMigration(135,new IndexEntry(20,com.elnetec.data.memory.entity.User.class));

        modelAdapterRegistry.addMigration(134,new IndexEntry(19,com.elnetec.data.memory.entity.User.class));

        modelAdapterRegistry.addMigration(133,new IndexEntry(18,com.elnetec.data.memory.entity.PlaybackTime.class));

        modelAdapterRegistry.addMigration(131,new IndexEntry(17,com.elnetec.data.memory.entity.User.class));

        modelAdapterRegistry.addMigration(129,new ModelIndexEntry(8));

        modelAdapterRegistry.addMigration(128,new IndexEntry(16,com.elnetec.data.memory.entity.EntryPoint.class));

        modelAdapterRegistry.addMigration(127,new ModelIndexEntry(7));

        modelAdapterRegistry.addMigration(126,new IndexEntry(15,com.elnetec.data.memory.entity.User.class));

        modelAdapterRegistry.addMigration(124,new IndexEntry(14,com.elnetec.data.memory.entity.User.class));

        modelAdapterRegistry.addMigration(123,new ModelIndexEntry(6));

        modelAdapterRegistry.addMigration(122,new IndexEntry(13,com.elnetec.data.memory.entity.User.class));

        modelAdapterRegistry.addMigration(121,new ModelIndexEntry(5));

        modelAdapterRegistry.addMigration(120,new IndexEntry(12,com.elnetec.data.memory.entity.User.class));

        modelAdapterRegistry.addMigration(119,new IndexEntry(11,com.elnetec.data.memory.entity.Dash.class));

        modelAdapterRegistry.addMigration(118,new IndexEntry(10,com.elnetec.data.memory.entity.AudioFiles.class));

        modelAdapterRegistry.addMigration(117,new ModelIndexEntry(4));

        modelAdapterRegistry.addMigration(116,new IndexEntry(9,com.elnetec.data.memory.entity.User.class));

        modelAdapterRegistry.addMigration(114,new ModelIndexEntry(3));

        modelAdapterRegistry.addMigration(113,new IndexEntry(8,com.elnetec.data.memory.entity.EntryPoint.class));

        modelAdapterRegistry.addMigration(112,new IndexEntry(7,com.elnetec.data.memory.entity.Dash.class));

        modelAdapterRegistry.addMigration(111,new IndexEntry(6,com.elnetec.data.memory.entity.Pack.class));

        modelAdapterRegistry.addMigration(110,new IndexEntry(5,com.elnetec.data.memory.entity.Audiobook.class));

        modelAdapterRegistry.addMigration(109,new IndexEntry(4,com.elnetec.data.memory.entity.Product.class));

        modelAdapterRegistry.addMigration(107,new ModelIndexEntry(2));

        modelAdapterRegistry.addMigration(106,new IndexEntry(3,com.elnetec.data.memory.entity.EntryPoint.class));

        modelAdapterRegistry.addMigration(105,new ModelIndexEntry(1));

        modelAdapterRegistry.addMigration(104,new IndexEntry(2,com.elnetec.data.memory.entity.User.class));

        modelAdapterRegistry.addMigration(103,new IndexEntry(1,com.elnetec.data.memory.entity.Pack.class));

        modelAdapterRegistry.addMigration(102,new ModelIndexEntry(0));

        modelAdapterRegistry.addMigration(101,new IndexEntry(0,com.elnetec.data.memory.entity.EntryPoint.class));

        // The oldest registered migration is at version 98. It is the only one for Attachment, and
        // with the one at 187 it is one of the two ClassEntry uses.
        modelAdapterRegistry.addMigration(98,new ClassEntry(1,com.elnetec.data.memory.entity.Attachment.class));

    }
}
