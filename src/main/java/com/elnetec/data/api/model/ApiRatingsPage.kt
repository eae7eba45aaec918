/*
 * A page of ratings with only a next link and embedded items, without the page counters the other
 * pages carry.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource
import ch.halarious.core.HalLink
import ch.halarious.core.HalEmbedded

class ApiRatingsPage(
    @HalLink(name = "next")
    var linkNext: String? = null,
    @HalEmbedded(name = "app:rating")
    val items: ArrayList<ApiRating> = ArrayList()
) : HalResource<ApiRatingsPage>
