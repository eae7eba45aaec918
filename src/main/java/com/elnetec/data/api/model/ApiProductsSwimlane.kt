package com.elnetec.data.api.model

import ch.halarious.core.HalEmbedded
import ch.halarious.core.HalResource

/**
 * A deserialized HAL product swimlane, embedded in ApiProductsSwimlanes - takes a (HAL) JSON array which contains many products.
 */
class ApiProductsSwimlane(
        var id: String = "",
        var catalog_id: String = "",
        var title: String? = null,
        @HalEmbedded(name = "app:product")
        var products: List<ApiProduct> = arrayListOf()
) : HalResource<ApiProductsSwimlane>
