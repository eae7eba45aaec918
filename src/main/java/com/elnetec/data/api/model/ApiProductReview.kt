package com.elnetec.data.api.model

import j1.b_2
import j1.h_2

/**
 * Both review and rating default to null, so callers must check each.
 */
class ApiProductReview(
    @b_2(name = "app:review")
    val review: ApiReview? = null,
    @b_2(name = "app:rating")
    val rating: ApiRating? = null
) : h_2<ApiProductReview>
