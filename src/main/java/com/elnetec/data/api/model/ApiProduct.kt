/*
 * Holds one product read from a HAL response. Plain fields carry the product data, and HalLink
 * properties receive link targets by relation name.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource
import ch.halarious.core.HalLink

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor.
 */
class ApiProduct(
    var id: String = "",
    @HalLink(name = "self")
    var linkSelf: String = "",
    var name: String = "",
    var rating: Float? = null,
    var rating_count: Int? = null,
    var image_url: String = "",
    var description: String? = null,
    var deeplink: String? = null,
    @HalLink(name = "app:audiobook")
    var linkAudiobook: String? = null,
    @HalLink(name = "app:podcast")
    var linkPodcast: String? = null,
    @HalLink(name = "app:cycle")
    var linkCycle: String? = null
) : HalResource<ApiProduct>
