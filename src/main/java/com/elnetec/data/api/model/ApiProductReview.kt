/*
 * Pairs an embedded review with an embedded rating, and both default to null.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource
import ch.halarious.core.HalEmbedded

class ApiProductReview(
    @HalEmbedded(name = "app:review")
    val review: ApiReview? = null,
    @HalEmbedded(name = "app:rating")
    val rating: ApiRating? = null
) : HalResource<ApiProductReview>
