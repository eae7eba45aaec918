/*
 * Declares the DBFlow database with its schema version, followed by its migration classes. Column
 * classes extend AlterTableMigration: each onPreMigrate queues addColumn calls that
 * AlterTableMigration applies as ALTER TABLE ADD COLUMN statements on its entity's table. Data
 * classes extend BaseMigration and write a literal path template into a link column through the
 * updateOperator extension, executing on the given DatabaseWrapper. Each data class needs its
 * matching column class to have run first, because SQLite rejects statements that name a missing
 * column.
 */
package dbschema

import com.raizlabs.android.dbflow.annotation.Database
import com.elnetec.data.memory.entity.Attachment
import com.elnetec.data.memory.entity.AudioFiles
import com.elnetec.data.memory.entity.Audiobook
import com.elnetec.data.memory.entity.Dash
import com.elnetec.data.memory.entity.EntryPoint
import com.elnetec.data.memory.entity.EntryPoint_Table
import com.elnetec.data.memory.entity.Pack
import com.elnetec.data.memory.entity.PlaybackTime
import com.elnetec.data.memory.entity.Product
import com.elnetec.data.memory.entity.User
import com.elnetec.data.memory.entity.User_Table
import com.raizlabs.android.dbflow.sql.SQLiteType
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration
import com.raizlabs.android.dbflow.sql.migration.BaseMigration
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper
import selrito.updateOperator

/**
 * NAME and VERSION are const val in the companion because annotation arguments accept only
 * compile-time constants.
 */
@Database(name = Migrations.NAME, version = Migrations.VERSION)
class Migrations {

    companion object {
        const val NAME = "elnetec"
        const val VERSION = 187
    }

    // Adds new columns to existing tables
    class AttachmentButtonColumns : AlterTableMigration<Attachment>(Attachment::class.java) {
        /**
         * onPreMigrate runs before migrate, so the columns are queued in time for the ALTER
         * statements; existing Attachment rows get NULL in both columns until something writes
         * them.
         */
        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT, "button2Text")
            addColumn(SQLiteType.TEXT, "button2Url")
        }
    }

    /**
     * Adds the two columns that EntryPointReviewLinksMigration later fills; if either column
     * already exists, SQLite rejects the ADD COLUMN as a duplicate column name.
     */
    class EntryPointReviewLinksColumns : AlterTableMigration<EntryPoint>(EntryPoint::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT, "linkProductReviewListOfId")
            addColumn(SQLiteType.TEXT, "linkUserReviewOfId")
        }
    }

    /**
     * REAL keeps fractional ratings such as 4.5 intact.
     */
    class PackRatingColumn : AlterTableMigration<Pack>(Pack::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.REAL, "rating")
        }
    }

    class UserLinkProductReviewColumn : AlterTableMigration<User>(User::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT, "linkUserProductReview")
        }
    }

    class EntryPointLinkMediaOfIdColumn : AlterTableMigration<EntryPoint>(EntryPoint::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT, "linkMediaOfId")
        }
    }

    class ProductRatingCountColumn : AlterTableMigration<Product>(Product::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT, "ratingCount")
        }
    }

    class AudiobookRatingCountColumn : AlterTableMigration<Audiobook>(Audiobook::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT, "ratingCount")
        }
    }

    class PackRatingCountColumn : AlterTableMigration<Pack>(Pack::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT, "ratingCount")
        }
    }

    class DashProtectionSystemsColumn : AlterTableMigration<Dash>(Dash::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT, "protectionSystems")
        }
    }

    class EntryPointLinkScreenHomeColumn : AlterTableMigration<EntryPoint>(EntryPoint::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT, "linkScreenHome")
        }
    }

    class UserLinkCalvoLioColumn : AlterTableMigration<User>(User::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT, "linkCalvoLio")
        }
    }

    /**
     * Both timing columns are INTEGER, so they hold whole numbers; existing AudioFiles rows get
     * NULL in both rather than 0.
     */
    class AudioFilesIntroOutroColumns : AlterTableMigration<AudioFiles>(AudioFiles::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.INTEGER, "introStopsAtInMs")
            addColumn(SQLiteType.INTEGER, "outroStartsAtInMs")
        }
    }

    /**
     * Same two columns as AudioFilesIntroOutroColumns, but this class alters only the Dash table.
     */
    class DashIntroOutroColumns : AlterTableMigration<Dash>(Dash::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.INTEGER, "introStopsAtInMs")
            addColumn(SQLiteType.INTEGER, "outroStartsAtInMs")
        }
    }

    class UserLinkFeaturesColumn : AlterTableMigration<User>(User::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT, "linkFeatures")
        }
    }

    class UserLinkKidsColumn : AlterTableMigration<User>(User::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT, "linkKids")
        }
    }

    /**
     * SQLite has no boolean type, so the two is-flags are INTEGER columns; SQLite adds one column
     * per ALTER TABLE statement, so these three queued columns give three statements.
     */
    class UserClubColumns : AlterTableMigration<User>(User::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.INTEGER, "isClubActive")
            addColumn(SQLiteType.INTEGER, "isExposeClubTabs")
            addColumn(SQLiteType.TEXT, "linkClubAudiobookList")
        }
    }

    class UserLinkAssociatedDevicesColumn : AlterTableMigration<User>(User::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT, "linkAssociatedDevices")
        }
    }

    class EntryPointLinkVisitorColumn : AlterTableMigration<EntryPoint>(EntryPoint::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT, "linkVisitor")
        }
    }

    class UserExposeJoinClubColumn : AlterTableMigration<User>(User::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.INTEGER, "isExposeJoinClub")
        }
    }

    /**
     * Rows recorded before this migration keep NULL in createdAt, since no data migration here
     * writes PlaybackTime.
     */
    class PlaybackTimeCreatedAtColumn : AlterTableMigration<PlaybackTime>(PlaybackTime::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.INTEGER, "createdAt")
        }
    }

    class UserSubscriptionTermsUrlColumn : AlterTableMigration<User>(User::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT, "subscriptionTermsUrl")
        }
    }

    class UserProductReviewTermsUrlColumn : AlterTableMigration<User>(User::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT, "productReviewTermsUrl")
        }
    }

    class PlaybackTimeListeningTimeColumn : AlterTableMigration<PlaybackTime>(PlaybackTime::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.INTEGER, "listeningTimeInMs")
        }
    }

    class PlaybackTimeOfflineFlagColumn : AlterTableMigration<PlaybackTime>(PlaybackTime::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.INTEGER, "isOfflinePlayback")
        }
    }

    // Sets the new link columns in all existing rows
    class EntryPointReviewLinksMigration : BaseMigration() {
        /**
         * Runs two separate updates, one per column, each executed immediately on the given
         * database; the braces in the templates are stored as literal text, not filled in here.
         * Needs EntryPointReviewLinksColumns to have added both columns first.
         */
        override fun migrate(database: DatabaseWrapper) {
            SQLite.update(EntryPoint::class.java).updateOperator(
                EntryPoint_Table.linkProductReviewListOfId.eq("/v2/catalogs/{catalog}/products/{product}/reviews")
            ).execute(database)
            SQLite.update(EntryPoint::class.java).updateOperator(
                EntryPoint_Table.linkUserReviewOfId.eq("/v2/me/products/{product}/review")
            ).execute(database)
        }
    }

    class UserProductReviewLinkMigration : BaseMigration() {
        override fun migrate(database: DatabaseWrapper) {
            // Writes the same review path that EntryPointReviewLinksMigration puts in
            // linkUserReviewOfId, but into User's linkUserProductReview column added by
            // UserLinkProductReviewColumn.
            SQLite.update(User::class.java).updateOperator(
                User_Table.linkUserProductReview.eq("/v2/me/products/{product}/review")
            ).execute(database)
        }
    }

    class EntryPointMediaOfIdLinkMigration : BaseMigration() {
        override fun migrate(database: DatabaseWrapper) {
            // This template carries two placeholders, {catalog} and {audiobook}, kept as literal
            // text; the column comes from EntryPointLinkMediaOfIdColumn.
            SQLite.update(EntryPoint::class.java).updateOperator(
                EntryPoint_Table.linkMediaOfId.eq("/v2/catalogs/{catalog}/audiobooks/{audiobook}/media")
            ).execute(database)
        }
    }

    class EntryPointScreenHomeLinkMigration : BaseMigration() {
        override fun migrate(database: DatabaseWrapper) {
            // Depends on EntryPointLinkScreenHomeColumn; this path has no placeholders.
            SQLite.update(EntryPoint::class.java).updateOperator(
                EntryPoint_Table.linkScreenHome.eq("/v2/me/screen")
            ).execute(database)
        }
    }

    class UserCalvoLioLinkMigration : BaseMigration() {
        /**
         * Depends on UserLinkCalvoLioColumn having added linkCalvoLio.
         */
        override fun migrate(database: DatabaseWrapper) {
            SQLite.update(User::class.java).updateOperator(
                User_Table.linkCalvoLio.eq("/v2/me/screen/catalog")
            ).execute(database)
        }
    }

    class UserFeaturesLinkMigration : BaseMigration() {
        /**
         * Depends on UserLinkFeaturesColumn having added linkFeatures; without it SQLite reports
         * no such column and the statement fails.
         */
        override fun migrate(database: DatabaseWrapper) {
            SQLite.update(User::class.java).updateOperator(
                User_Table.linkFeatures.eq("/v2/me/features")
            ).execute(database)
        }
    }

    class UserKidsLinkMigration : BaseMigration() {
        /**
         * Depends on UserLinkKidsColumn for the linkKids column.
         */
        override fun migrate(database: DatabaseWrapper) {
            SQLite.update(User::class.java).updateOperator(
                User_Table.linkKids.eq("/v2/me/kids")
            ).execute(database)
        }
    }

    class EntryPointVisitorLinkMigration : BaseMigration() {
        override fun migrate(database: DatabaseWrapper) {
            SQLite.update(EntryPoint::class.java).updateOperator(
                EntryPoint_Table.linkVisitor.eq("/v2/visitor")
            ).execute(database)
        }
    }

    class UserAssociatedDevicesLinkMigration : BaseMigration() {
        /**
         * Depends on UserLinkAssociatedDevicesColumn for the linkAssociatedDevices column.
         */
        override fun migrate(database: DatabaseWrapper) {
            SQLite.update(User::class.java).updateOperator(
                User_Table.linkAssociatedDevices.eq("/v2/me/associated-devices")
            ).execute(database)
        }
    }
}
