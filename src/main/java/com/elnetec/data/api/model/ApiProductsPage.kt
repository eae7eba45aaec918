/*
 * Uses the same paging shape as the review page, but its embedded entries are products, and
 * linkNext defaults to null.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource
import ch.halarious.core.HalLink
import ch.halarious.core.HalEmbedded

class ApiProductsPage(
    var page: Int = 0,
    var pages: Int = 0,
    var total: Int = 0,
    @HalLink(name = "next")
    var linkNext: String? = null,
    @HalEmbedded(name = "app:product")
    val items: ArrayList<ApiProduct> = ArrayList()
) : HalResource<ApiProductsPage>
