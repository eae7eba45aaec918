package com.elnetec.data.api.model

import hal.JsonName
import hal.Navigator

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor.
 */
class ApiAuthor(
    var id: String = "",
    @JsonName("self") var linkSelf: String = "",
    var name: String = "",
    @JsonName("app:product-list") var linkProductList: String = ""
) : Navigator<ApiAuthor>
