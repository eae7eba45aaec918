package com.elnetec.data.api.model

import j1.d_2
import j1.h_2

/**
 * linkProductList defaults to an empty string rather than null when not given.
 */
class ApiPublisher(
    var id: String = "",
    @d_2(name = "self")
    var linkSelf: String = "",
    var name: String = "",
    @d_2(name = "app:product-list")
    var linkProductList: String = ""
) : h_2<ApiPublisher>
