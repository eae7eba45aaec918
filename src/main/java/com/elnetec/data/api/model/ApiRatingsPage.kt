package com.elnetec.data.api.model

import j1.b_2
import j1.d_2
import j1.h_2

/**
 * Unlike the other page types, this one has no page, pages or total counts.
 */
class ApiRatingsPage(
    @d_2(name = "next")
    var linkNext: String? = null,
    @b_2(name = "app:rating")
    val items: ArrayList<ApiRating> = ArrayList()
) : h_2<ApiRatingsPage>
