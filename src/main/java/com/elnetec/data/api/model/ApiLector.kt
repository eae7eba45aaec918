/*
 * HAL resource with an id and a name, plus its self and app:product-list links mapped to string
 * fields; all four default to empty.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource
import ch.halarious.core.HalLink

class ApiLector(
        var id: String = "",

        @field:HalLink(name = "self")
        var linkSelf: String = "",

        var name: String = "",

        @field:HalLink(name = "app:product-list")
        var linkProductList: String = ""

) : HalResource<ApiLector>
