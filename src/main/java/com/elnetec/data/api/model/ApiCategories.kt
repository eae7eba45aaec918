/*
 * Wraps a HAL category list: its self link, a count field, and the embedded app:category
 * resources.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource
import ch.halarious.core.HalLink
import ch.halarious.core.HalEmbedded

class ApiCategories(
    @HalLink(name = "self") var linkSelf: String = "",
    var count: Int = 0,
    @HalEmbedded(name = "app:category") val items: ArrayList<ApiCategory> = arrayListOf()
) : HalResource<ApiCategories>
