/*
 * Collects the licence channels offered for an audiobook as a HAL resource, with one nullable
 * ApiAudiobookLicenseChannel slot for each kind: free, one-off, promotion, subscription, kids and
 * shared.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource
import ch.halarious.core.HalEmbedded

/**
 * A channel slot stays null unless one is passed; sharingInfo is the only embedded field and is
 * read from the app:audiobook-sharing-info resource.
 */
class ApiAudiobookLicenseChannels(
        var subscription_banner: com.elnetec.data.api.model.ApiSubscriptionBanner? = null,
        var free: com.elnetec.data.api.model.ApiAudiobookLicenseChannel? = null,
        var oneoff: com.elnetec.data.api.model.ApiAudiobookLicenseChannel? = null,
        var promotion: com.elnetec.data.api.model.ApiAudiobookLicenseChannel? = null,
        var subscription: com.elnetec.data.api.model.ApiAudiobookLicenseChannel? = null,
        var kids: com.elnetec.data.api.model.ApiAudiobookLicenseChannel? = null,
        var shared: com.elnetec.data.api.model.ApiAudiobookLicenseChannel? = null,
        @HalEmbedded(name = "app:audiobook-sharing-info")
        val sharingInfo: ApiAudiobookSharingInfo? = null
) : HalResource<ApiAudiobookLicenseChannels>
