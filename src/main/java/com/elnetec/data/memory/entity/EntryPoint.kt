/*
 * Stores a set of link strings as one row of a DBFlow table in the Migrations database, with one
 * String column per link and the self link as the key. The companion object holds the table name
 * and every column name. The @Column annotations on the constructor read those same constants, so
 * the schema and any query built from them agree. The class adds no behaviour beyond what
 * BaseModel gives it, such as save, load and delete.
 */
package com.elnetec.data.memory.entity

import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel
import dbschema.Migrations

/**
 * The table belongs to the database declared by Migrations and takes its name from TABLE_NAME, not
 * from a literal.
 */
@Table(
    database = Migrations::class,
    name = EntryPoint.TABLE_NAME
)
/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, which DBFlow
 * uses to create instances when it reads rows; none of the 33 properties is nullable in Kotlin.
 */
class EntryPoint(
    @PrimaryKey
    @Column(name = LINK_SELF)
    var linkSelf: String = "",
    @Column(name = LINK_ACTIVATION_METHODS)
    var linkActivationMethods: String = "",
    @Column(name = LINK_ALGOLIA_SEARCH_CONTEXT)
    var linkAlgoliaSearchContext: String = "",
    @Column(name = LINK_APP_CONFIG)
    var linkAppConfig: String = "",
    @Column(name = LINK_AUDIOBOOK_OF_ID)
    var linkAudiobookOfId: String = "",
    @Column(name = LINK_CATALOG_CONTENT_LANGS)
    var linkCatalogContentLangs: String = "",
    @Column(name = LINK_CATEGORIES)
    var linkCategories: String = "",
    @Column(name = LINK_CATEGORY_OF_ID)
    var linkCategoryOfId: String = "",
    @Column(name = LINK_COMMANDS)
    var linkCommands: String = "",
    @Column(name = LINK_CYCLE_OF_ID)
    var linkCycleOfId: String = "",
    @Column(name = LINK_FAVOURITES)
    var linkFavourites: String = "",
    @Column(name = LINK_HOMESCREEN)
    var linkHomescreen: String = "",
    @Column(name = LINK_INBOX)
    var linkInbox: String = "",
    @Column(name = LINK_LICENSE_CHANNELS)
    var linkLicenseChannels: String = "",
    @Column(name = LINK_ME)
    var linkMe: String = "",
    @Column(name = LINK_PLAYER)
    var linkPlayer: String = "",
    @Column(name = LINK_PLAYBACK_PROGRESSES)
    var linkPlaybackProgresses: String = "",
    @Column(name = LINK_PLAYBACK_PROGRESS_OF_ID)
    var linkPlaybackProgressOfId: String = "",
    @Column(name = LINK_PODCAST_OF_ID)
    var linkPodcastOfId: String = "",
    @Column(name = LINK_PRODUCT_OF_ID)
    var linkProductOfId: String = "",
    @Column(name = LINK_MEDIA_OF_ID)
    var linkMediaOfId: String = "",
    @Column(name = LINK_RATINGS)
    var linkRatings: String = "",
    @Column(name = LINK_RECENTLY_PLAYED)
    var linkRecentlyPlayed: String = "",
    @Column(name = LINK_RECOMMENDED_AFTER)
    var linkRecommendedAfter: String = "",
    @Column(name = LINK_SHELF)
    var linkShelf: String = "",
    @Column(name = LINK_SHELF_CYCLES)
    var linkShelfCycles: String = "",
    @Column(name = LINK_SUBSCRIPTION)
    var linkSubscription: String = "",
    @Column(name = LINK_TOC)
    var linkToc: String = "",
    @Column(name = LINK_TRACKS)
    var linkTracks: String = "",
    @Column(name = LINK_PRODUCT_REVIEW_LIST_OF_ID)
    var linkProductReviewListOfId: String = "",
    @Column(name = LINK_USER_REVIEW_OF_ID)
    var linkUserReviewOfId: String = "",
    @Column(name = LINK_SCREEN_HOME)
    var linkScreenHome: String = "",
    @Column(name = LINK_VISITOR)
    var linkVisitor: String = ""
) : BaseModel() {
    // The constants are not in property order, and that order has no effect, since each property
    // finds its column only by the name in its @Column annotation; changing a value here renames
    // the stored column.
    companion object {
        const val TABLE_NAME = "EntryPoint"
        const val LINK_SELF = "linkSelf"
        const val LINK_APP_CONFIG = "linkAppConfig"
        const val LINK_ME = "linkMe"
        const val LINK_VISITOR = "linkVisitor"
        const val LINK_INBOX = "linkInbox"
        const val LINK_SUBSCRIPTION = "linkSubscription"
        const val LINK_ACTIVATION_METHODS = "linkActivationMethods"
        const val LINK_HOMESCREEN = "linkHomescreen"
        const val LINK_SCREEN_HOME = "linkScreenHome"
        const val LINK_RECOMMENDED_AFTER = "linkRecommendedAfter"
        const val LINK_CATEGORIES = "linkCategories"
        const val LINK_CATEGORY_OF_ID = "linkCategoryOfId"
        const val LINK_PRODUCT_OF_ID = "linkProductOfId"
        const val LINK_MEDIA_OF_ID = "linkMediaOfId"
        const val LINK_CATALOG_CONTENT_LANGS = "linkCatalogContentLangs"
        const val LINK_ALGOLIA_SEARCH_CONTEXT = "linkAlgoliaSearchContext"
        const val LINK_AUDIOBOOK_OF_ID = "linkAudiobookOfId"
        const val LINK_TRACKS = "linkTracks"
        const val LINK_PLAYER = "linkPlayer"
        const val LINK_TOC = "linkToc"
        const val LINK_LICENSE_CHANNELS = "linkLicenseChannels"
        const val LINK_PODCAST_OF_ID = "linkPodcastOfId"
        const val LINK_CYCLE_OF_ID = "linkCycleOfId"
        const val LINK_FAVOURITES = "linkFavourites"
        const val LINK_SHELF = "linkShelf"
        const val LINK_SHELF_CYCLES = "linkShelfCycles"
        const val LINK_PLAYBACK_PROGRESSES = "linkPlaybackProgresses"
        const val LINK_PLAYBACK_PROGRESS_OF_ID = "linkPlaybackProgressOfId"
        const val LINK_COMMANDS = "linkCommands"
        const val LINK_RATINGS = "linkRatings"
        const val LINK_PRODUCT_REVIEW_LIST_OF_ID = "linkProductReviewListOfId"
        const val LINK_USER_REVIEW_OF_ID = "linkUserReviewOfId"
        const val LINK_RECENTLY_PLAYED = "linkRecentlyPlayed"
    }
}
