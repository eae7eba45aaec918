package com.elnetec.data.api.model

import j1.b_2
import j1.d_2
import j1.h_2

/**
 * Counters default to 0 and linkNext to null; items is never null.
 */
class ApiProductReviewsPage(
    var page: Int = 0,
    var pages: Int = 0,
    var total: Int = 0,
    @d_2(name = "next")
    var linkNext: String? = null,
    @b_2(name = "app:user-product-review")
    val items: ArrayList<ApiProductReview> = ArrayList()
) : h_2<ApiProductReviewsPage>
