/*
 * Maps a HAL author resource; the self and product-list link targets land in string fields.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource
import ch.halarious.core.HalLink

class ApiAuthor(
    var id: String = "",
    @HalLink(name = "self") var linkSelf: String = "",
    var name: String = "",
    @HalLink(name = "app:product-list") var linkProductList: String = ""
) : HalResource<ApiAuthor>
