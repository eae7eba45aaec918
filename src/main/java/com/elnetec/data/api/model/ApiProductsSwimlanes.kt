package com.elnetec.data.api.model

import ch.halarious.core.HalEmbedded
import ch.halarious.core.HalResource
import java.util.ArrayList

/**
 * A deserialized HAL structure for the first nesting level - takes a (HAL) JSON array which contains many swimlanes.
 */
class ApiProductsSwimlanes(
        @HalEmbedded(name = "app:product-swimlane")
        var swimlanes: ArrayList<ApiProductsSwimlane> = arrayListOf()
) : HalResource<ApiProductsSwimlanes>
