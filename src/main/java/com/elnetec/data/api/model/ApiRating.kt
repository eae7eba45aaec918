package com.elnetec.data.api.model

import j1.h_2
import java.util.Date

/**
 * rated_at defaults to the time this object is constructed, not a server value.
 */
class ApiRating(
    var id: String = "",
    var value: Int = 0,
    var product_id: String = "",
    var rated_at: Date = Date()
) : h_2<ApiRating>
