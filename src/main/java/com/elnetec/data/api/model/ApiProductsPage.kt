package com.elnetec.data.api.model

import j1.b_2
import j1.d_2
import j1.h_2

/**
 * linkNext defaults to null; each instance gets its own new items list.
 */
class ApiProductsPage(
    var page: Int = 0,
    var pages: Int = 0,
    var total: Int = 0,
    @d_2(name = "next")
    var linkNext: String? = null,
    @b_2(name = "app:product")
    val items: ArrayList<ApiProduct> = ArrayList()
) : h_2<ApiProductsPage>
