package com.elnetec.data.api.model

import hal.JsonName
import hal.Navigator

/**
 * Every field defaults to an empty string, so none is null.
 */
class ApiLector(
        var id: String = "",

        @field:JsonName(name = "self")
        var linkSelf: String = "",

        var name: String = "",

        @field:JsonName(name = "app:product-list")
        var linkProductList: String = ""

) : Navigator<ApiLector>
