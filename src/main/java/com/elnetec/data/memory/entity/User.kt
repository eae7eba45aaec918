/*
 * Holds one account's profile, consent flags, legal-document URLs, club switches and a set of link
 * strings, as a mutable model that extends HalBaseModel. Every constructor parameter is a var with
 * a default, so an instance can be built empty and then filled field by field. The companion
 * object pairs a table name with one string key per property. Each key's value is exactly that
 * property's name, so code can refer to fields without writing literal strings.
 */
package com.elnetec.data.memory.entity

import com.elnetec.data.memory.entity.base.HalBaseModel

/**
 * Defaults fall into two groups: names, email, phone and the four terms URLs are nullable and
 * start as null, while tracking id, country, catalog, support email and every link start as an
 * empty string. Callers therefore test the first group for null and the second for emptiness.
 */
class User(

        var firstName: String? = null,
        var lastName: String? = null,
        var email: String? = null,
        var phoneNumber: String? = null,
        var isMarketingConsent: Boolean = false,
        var isNewsletter: Boolean = false,
        var isAnonymous: Boolean = false,
        var trackingId: String = "",
        var countryIso: String = "",
        var preferredLangIsos: Array<String> = emptyArray(),
        var catalogId: String = "",
        var supportEmail: String = "",
        var termsOfServiceUrl: String? = null,
        var privacyPolicyUrl: String? = null,
        var subscriptionTermsUrl: String? = null,
        var productReviewTermsUrl: String? = null,
        var isClubActive: Boolean = false,
        var isExposeClubTabs: Boolean = false,
        var isExposeJoinClub: Boolean = false,
        var linkHomescreen: String = "",
        var linkInbox: String = "",
        var linkRecentlyPlayed: String = "",
        var linkFavourites: String = "",
        var linkRatings: String = "",
        var linkSubscription: String = "",
        var linkPlaybackProgresses: String = "",
        var linkPlayer: String = "",
        var linkActivationMethods: String = "",
        var linkShelf: String = "",
        var linkAlgoliaSearchContext: String = "",
        var linkLicenseChannels: String = "",
        var linkUserProductReview: String = "",
        var linkCalvoLio: String = "",
        var linkFeatures: String = "",
        var linkKids: String = "",
        var linkAssociatedDevices: String = "",
        var linkClubAudiobookList: String = ""

) : HalBaseModel() {

    // Each key constant's value matches its property's name exactly, so renaming a property
    // without changing its key breaks that match.
    companion object {

        /**
         * Table name kept beside the field keys below.
         */
        const val TABLE_NAME = "User"

        const val FIRST_NAME = "firstName"

        const val LAST_NAME = "lastName"

        const val EMAIL = "email"

        const val COUNTRY_ISO = "countryIso"

        /**
         * The value behind this key is an array of language codes, empty by default rather than
         * null.
         */
        const val PREFERRED_LANG_ISOS = "preferredLangIsos"

        const val IS_NEWSLETTER = "isNewsletter"

        const val IS_MARKETING_CONSENT = "isMarketingConsent"

        const val IS_ANONYMOUS = "isAnonymous"

        const val PHONE_NUMBER = "phoneNumber"

        const val CATALOG_ID = "catalogId"

        const val SUPPORT_EMAIL = "supportEmail"

        const val TERMS_OF_SERVICE_URL = "termsOfServiceUrl"

        const val PRIVACY_POLICY_URL = "privacyPolicyUrl"

        const val SUBSCRIPTION_TERMS_URL = "subscriptionTermsUrl"

        const val PRODUCT_REVIEW_TERMS_URL = "productReviewTermsUrl"

        const val IS_CLUB_ACTIVE = "isClubActive"

        const val IS_EXPOSE_CLUB_TABS = "isExposeClubTabs"

        const val IS_EXPOSE_JOIN_CLUB = "isExposeJoinClub"

        const val TRACKING_ID = "trackingId"

        const val LINK_HOMESCREEN = "linkHomescreen"

        const val LINK_INBOX = "linkInbox"

        const val LINK_RECENTLY_PLAYED = "linkRecentlyPlayed"

        const val LINK_FAVOURITES = "linkFavourites"

        const val LINK_RATINGS = "linkRatings"

        const val LINK_SUBSCRIPTION = "linkSubscription"

        const val LINK_PLAYBACK_PROGRESSES = "linkPlaybackProgresses"

        const val LINK_PLAYER = "linkPlayer"

        const val LINK_ACTIVATION_METHODS = "linkActivationMethods"

        const val LINK_SHELF = "linkShelf"

        const val LINK_ALGOLIA_SEARCH_CONTEXT = "linkAlgoliaSearchContext"

        const val LINK_LICENSE_CHANNELS = "linkLicenseChannels"

        const val LINK_USER_PRODUCT_REVIEW = "linkUserProductReview"

        /**
         * This constant's name does not follow its value, unlike the other keys; the value is the
         * name of the linkCalvoLio property, so a lookup by this key reaches that field.
         */
        const val LINK_SCREEN_CATALOG = "linkCalvoLio"

        const val LINK_FEATURES = "linkFeatures"

        const val LINK_KIDS = "linkKids"

        const val LINK_ASSOCIATED_DEVICES = "linkAssociatedDevices"

        const val LINK_CLUB_AUDIOBOOK_LIST = "linkClubAudiobookList"
    }

}
