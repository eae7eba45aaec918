/*
 * Describes a publisher by its id and name, its own link and a link to its product list.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource
import ch.halarious.core.HalLink

class ApiPublisher(
    var id: String = "",
    @HalLink(name = "self")
    var linkSelf: String = "",
    var name: String = "",
    @HalLink(name = "app:product-list")
    var linkProductList: String = ""
) : HalResource<ApiPublisher>
