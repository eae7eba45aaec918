package dbschema

import cd.i_2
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
import vc.d_2
import wc.o_2
import yc.a_2
import yc.b_2

class Migrations {

    companion object

    // Adds new columns to existing tables
    class AttachmentButtonColumns : a_2<Attachment>(Attachment::class.java) {
        override fun c() {
            d(d_2.TEXT, "button2Text")
            d(d_2.TEXT, "button2Url")
        }
    }

    class EntryPointReviewLinksColumns : a_2<EntryPoint>(EntryPoint::class.java) {
        override fun c() {
            d(d_2.TEXT, "linkProductReviewListOfId")
            d(d_2.TEXT, "linkUserReviewOfId")
        }
    }

    class PackRatingColumn : a_2<Pack>(Pack::class.java) {
        override fun c() {
            d(d_2.REAL, "rating")
        }
    }

    class UserLinkProductReviewColumn : a_2<User>(User::class.java) {
        override fun c() {
            d(d_2.TEXT, "linkUserProductReview")
        }
    }

    class EntryPointLinkMediaOfIdColumn : a_2<EntryPoint>(EntryPoint::class.java) {
        override fun c() {
            d(d_2.TEXT, "linkMediaOfId")
        }
    }

    class ProductRatingCountColumn : a_2<Product>(Product::class.java) {
        override fun c() {
            d(d_2.TEXT, "ratingCount")
        }
    }

    class AudiobookRatingCountColumn : a_2<Audiobook>(Audiobook::class.java) {
        override fun c() {
            d(d_2.TEXT, "ratingCount")
        }
    }

    class PackRatingCountColumn : a_2<Pack>(Pack::class.java) {
        override fun c() {
            d(d_2.TEXT, "ratingCount")
        }
    }

    class DashProtectionSystemsColumn : a_2<Dash>(Dash::class.java) {
        override fun c() {
            d(d_2.TEXT, "protectionSystems")
        }
    }

    class EntryPointLinkScreenHomeColumn : a_2<EntryPoint>(EntryPoint::class.java) {
        override fun c() {
            d(d_2.TEXT, "linkScreenHome")
        }
    }

    class UserLinkCalvoLioColumn : a_2<User>(User::class.java) {
        override fun c() {
            d(d_2.TEXT, "linkCalvoLio")
        }
    }

    class AudioFilesIntroOutroColumns : a_2<AudioFiles>(AudioFiles::class.java) {
        override fun c() {
            // Both values are millisecond offsets stored as INTEGER. DashIntroOutroColumns adds
            // the same two names to Dash, so rename both together.
            d(d_2.INTEGER, "introStopsAtInMs")
            d(d_2.INTEGER, "outroStartsAtInMs")
        }
    }

    class DashIntroOutroColumns : a_2<Dash>(Dash::class.java) {
        override fun c() {
            d(d_2.INTEGER, "introStopsAtInMs")
            d(d_2.INTEGER, "outroStartsAtInMs")
        }
    }

    class UserLinkFeaturesColumn : a_2<User>(User::class.java) {
        override fun c() {
            d(d_2.TEXT, "linkFeatures")
        }
    }

    class UserLinkKidsColumn : a_2<User>(User::class.java) {
        override fun c() {
            d(d_2.TEXT, "linkKids")
        }
    }

    class UserClubColumns : a_2<User>(User::class.java) {
        override fun c() {
            // Flag columns use INTEGER, as isExposeJoinClub and isOfflinePlayback also do. Keep
            // that type for new flags.
            d(d_2.INTEGER, "isClubActive")
            d(d_2.INTEGER, "isExposeClubTabs")
            d(d_2.TEXT, "linkClubAudiobookList")
        }
    }

    class UserLinkAssociatedDevicesColumn : a_2<User>(User::class.java) {
        override fun c() {
            d(d_2.TEXT, "linkAssociatedDevices")
        }
    }

    class EntryPointLinkVisitorColumn : a_2<EntryPoint>(EntryPoint::class.java) {
        override fun c() {
            d(d_2.TEXT, "linkVisitor")
        }
    }

    class UserExposeJoinClubColumn : a_2<User>(User::class.java) {
        override fun c() {
            d(d_2.INTEGER, "isExposeJoinClub")
        }
    }

    class PlaybackTimeCreatedAtColumn : a_2<PlaybackTime>(PlaybackTime::class.java) {
        override fun c() {
            d(d_2.INTEGER, "createdAt")
        }
    }

    class UserSubscriptionTermsUrlColumn : a_2<User>(User::class.java) {
        override fun c() {
            d(d_2.TEXT, "subscriptionTermsUrl")
        }
    }

    class UserProductReviewTermsUrlColumn : a_2<User>(User::class.java) {
        override fun c() {
            d(d_2.TEXT, "productReviewTermsUrl")
        }
    }

    class PlaybackTimeListeningTimeColumn : a_2<PlaybackTime>(PlaybackTime::class.java) {
        override fun c() {
            d(d_2.INTEGER, "listeningTimeInMs")
        }
    }

    class PlaybackTimeOfflineFlagColumn : a_2<PlaybackTime>(PlaybackTime::class.java) {
        override fun c() {
            d(d_2.INTEGER, "isOfflinePlayback")
        }
    }

    // Sets the new link columns in all existing rows
    class EntryPointReviewLinksMigration : b_2() {
        /**
         * Must run after EntryPointReviewLinksColumns, since both updated columns have to exist
         * first.
         */
        override fun b(database: i_2) {
            tc.d_2.c(
                o_2.c(EntryPoint::class.java),
                EntryPoint_Table.linkProductReviewListOfId.b("/v2/catalogs/{catalog}/products/{product}/reviews")
            ).g(database)
            tc.d_2.c(
                o_2.c(EntryPoint::class.java),
                EntryPoint_Table.linkUserReviewOfId.b("/v2/me/products/{product}/review")
            ).g(database)
        }
    }

    class UserProductReviewLinkMigration : b_2() {
        /**
         * Needs UserLinkProductReviewColumn applied first. The path matches EntryPoint's
         * linkUserReviewOfId but is written separately, so changing one leaves the other as is.
         */
        override fun b(database: i_2) {
            tc.d_2.c(
                o_2.c(User::class.java),
                User_Table.linkUserProductReview.b("/v2/me/products/{product}/review")
            ).g(database)
        }
    }

    class EntryPointMediaOfIdLinkMigration : b_2() {
        /**
         * Runs after EntryPointLinkMediaOfIdColumn, which adds the column written here.
         */
        override fun b(database: i_2) {
            tc.d_2.c(
                o_2.c(EntryPoint::class.java),
                EntryPoint_Table.linkMediaOfId.b("/v2/catalogs/{catalog}/audiobooks/{audiobook}/media")
            ).g(database)
        }
    }

    class EntryPointScreenHomeLinkMigration : b_2() {
        /**
         * Depends on EntryPointLinkScreenHomeColumn having added linkScreenHome.
         */
        override fun b(database: i_2) {
            tc.d_2.c(
                o_2.c(EntryPoint::class.java),
                EntryPoint_Table.linkScreenHome.b("/v2/me/screen")
            ).g(database)
        }
    }

    class UserCalvoLioLinkMigration : b_2() {
        /**
         * Depends on UserLinkCalvoLioColumn having added linkCalvoLio.
         */
        override fun b(database: i_2) {
            tc.d_2.c(
                o_2.c(User::class.java),
                User_Table.linkCalvoLio.b("/v2/me/screen/catalog")
            ).g(database)
        }
    }

    class UserFeaturesLinkMigration : b_2() {
        /**
         * Depends on UserLinkFeaturesColumn having added linkFeatures.
         */
        override fun b(database: i_2) {
            tc.d_2.c(
                o_2.c(User::class.java),
                User_Table.linkFeatures.b("/v2/me/features")
            ).g(database)
        }
    }

    class UserKidsLinkMigration : b_2() {
        /**
         * Depends on UserLinkKidsColumn having added linkKids.
         */
        override fun b(database: i_2) {
            tc.d_2.c(
                o_2.c(User::class.java),
                User_Table.linkKids.b("/v2/me/kids")
            ).g(database)
        }
    }

    class EntryPointVisitorLinkMigration : b_2() {
        /**
         * Depends on EntryPointLinkVisitorColumn having added linkVisitor.
         */
        override fun b(database: i_2) {
            tc.d_2.c(
                o_2.c(EntryPoint::class.java),
                EntryPoint_Table.linkVisitor.b("/v2/visitor")
            ).g(database)
        }
    }

    class UserAssociatedDevicesLinkMigration : b_2() {
        /**
         * Depends on UserLinkAssociatedDevicesColumn having added linkAssociatedDevices.
         */
        override fun b(database: i_2) {
            tc.d_2.c(
                o_2.c(User::class.java),
                User_Table.linkAssociatedDevices.b("/v2/me/associated-devices")
            ).g(database)
        }
    }
}
