/*
 * Wraps the embedded products of a recently played list, which is empty by default.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource
import ch.halarious.core.HalEmbedded

class ApiRecentlyPlayed(
    @HalEmbedded(name = "app:product")
    var items: List<ApiProduct> = ArrayList()
) : HalResource<ApiRecentlyPlayed>
