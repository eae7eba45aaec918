/*
 * Carries a product's rating value and rating count, both zero by default.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource

class ApiProductRatingSummary(
        var rating: Float = 0f,
        var rating_count: Int = 0
) : HalResource<ApiProductRatingSummary>
