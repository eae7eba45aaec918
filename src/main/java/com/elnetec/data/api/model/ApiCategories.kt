package com.elnetec.data.api.model

import hal.JsonArrayName
import hal.JsonName
import hal.Navigator

/**
 * count is stored on its own and is never checked against items.size.
 */
class ApiCategories(
    @JsonName("self") var linkSelf: String = "",
    var count: Int = 0,
    @JsonArrayName("app:category") val items: ArrayList<ApiCategory> = arrayListOf()
) : Navigator<ApiCategories>
