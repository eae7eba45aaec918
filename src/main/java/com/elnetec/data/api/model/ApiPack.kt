/*
 * HAL resource with an id, name, HTML description, image URL, count and update time, plus self and
 * app:product-list links, and two embedded lists: app:contained-in as ApiProduct and
 * app:user-product-review as ApiProductReview.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource
import ch.halarious.core.HalLink
import ch.halarious.core.HalEmbedded
import java.util.Date

/**
 * Only rating and rating_count may be null; updated_at falls back to the construction time, and
 * both embedded lists start empty.
 */
class ApiPack(
        var id: String = "",

        @field:HalLink(name = "self")
        var linkSelf: String = "",

        var name: String = "",
        var description_html: String = "",
        var rating: Float? = null,
        var rating_count: Int? = null,
        var image_url: String = "",

        var count: Int = 0,
        var updated_at: Date = Date(),

        @field:HalLink(name = "app:product-list")
        var linkProductList: String = "",

        @field:HalEmbedded(name = "app:contained-in")
        val containedIn: ArrayList<ApiProduct> = ArrayList(),

        @field:HalEmbedded(name = "app:user-product-review")
        val reviews: ArrayList<ApiProductReview> = ArrayList()

) : HalResource<ApiPack>
