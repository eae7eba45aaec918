/*
 * Carries recommended products plus an autoplay flag that defaults to false.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource
import ch.halarious.core.HalEmbedded

class ApiRecommendedAfter(
    var autoplay: Boolean = false,
    @HalEmbedded(name = "app:product")
    var items: List<ApiProduct> = ArrayList()
) : HalResource<ApiRecommendedAfter>
