package com.elnetec.data.api.model

import j1.b_2
import j1.h_2

/**
 * autoplay defaults to false, and items defaults to an empty list.
 */
class ApiRecommendedAfter(
    var autoplay: Boolean = false,
    @b_2(name = "app:product")
    var items: List<ApiProduct> = ArrayList()
) : h_2<ApiRecommendedAfter>
