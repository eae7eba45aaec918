package com.elnetec.data.api.model

import hal.JsonName
import hal.Navigator

/**
 * Only image_url, translation_key and the parent link may be null; the rest default to empty.
 */
class ApiCategory(
    var id: String = "",
    @JsonName("self") var linkSelf: String = "",
    var name: String = "",
    var image_url: String? = null,
    var translation_key: String? = null,
    @JsonName("app:parent-category") var linkParentCategory: String? = null,
    @JsonName("app:product-list") var linkProductList: String = ""
) : Navigator<ApiCategory>
