package com.elnetec.data.api.model

import ch.halarious.core.HalResource
import ch.halarious.core.HalLink

/**
 * Link fields take their key from HalLink, because keys such as "self" and "app:kids" differ
 * from the property names. Colons and hyphens are not valid in plain Kotlin identifiers. Non-null
 * strings default to empty and preferred_languages to an empty array.
 */
class ApiUser(
        var id: String = "",
        @field:HalLink(name = "self") var linkSelf: String = "",

        var first_name: String? = null,
        var last_name: String? = null,
        var email: String? = null,
        var phone_number: String? = null,

        var marketing_consent: Boolean = false,
        var newsletter: Boolean = false,
        var is_anonymous: Boolean = false,
        var tracking_id: String = "",
        var country: String = "",
        var preferred_languages: Array<String> = emptyArray(),
        var catalog: String = "",
        var support_email: String = "",

        var terms_of_service_url: String? = null,
        var privacy_policy_url: String? = null,
        var subscription_terms_url: String? = null,
        var product_review_terms_url: String? = null,

        var has_club: Boolean = false,
        var expose_club_tabs: Boolean = false,
        var expose_join_club: Boolean = false,

        @field:HalLink(name="app:user-product-review") var linkUserProductReview: String = "",
        @field:HalLink(name="app:screen:catalog") var linkCalvoLio: String = "",
        @field:HalLink(name="app:features") var linkFeatures: String = "",
        @field:HalLink(name="app:kids") var linkKids: String = "",
        @field:HalLink(name="app:associated-devices") var linkAssociatedDevices: String = "",
        @field:HalLink(name="app:club-audiobook-list") var linkClubAudiobookList: String = ""
) : HalResource<ApiUser> {}
