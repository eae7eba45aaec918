/*
 * Maps one HAL category resource with its self, product-list and optional parent-category links.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource
import ch.halarious.core.HalLink

class ApiCategory(
    var id: String = "",
    @HalLink(name = "self") var linkSelf: String = "",
    var name: String = "",
    var image_url: String? = null,
    var translation_key: String? = null,
    @HalLink(name = "app:parent-category") var linkParentCategory: String? = null,
    @HalLink(name = "app:product-list") var linkProductList: String = ""
) : HalResource<ApiCategory>
