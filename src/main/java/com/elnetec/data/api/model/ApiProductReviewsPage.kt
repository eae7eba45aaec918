/*
 * Models one page of product reviews with page counters, an optional next-page link and the
 * embedded review entries, which default to an empty list.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource
import ch.halarious.core.HalLink
import ch.halarious.core.HalEmbedded

class ApiProductReviewsPage(
    var page: Int = 0,
    var pages: Int = 0,
    var total: Int = 0,
    @HalLink(name = "next")
    var linkNext: String? = null,
    @HalEmbedded(name = "app:user-product-review")
    val items: ArrayList<ApiProductReview> = ArrayList()
) : HalResource<ApiProductReviewsPage>
