package com.elnetec.data.api.model

import j1.b_2
import j1.h_2

/**
 * elements is nullable and defaults to null, unlike products, categories and clubCategories, which
 * default to empty lists.
 */
class ApiScreenSection(
    var id: String = "",
    var type: String = "",
    var tracking_id: String? = null,
    var title: String? = null,
    var deeplink: String? = null,
    var label: String? = null,
    var accessibility_label: String? = null,
    var elements: List<ApiScreenSectionElement>? = null,
    @b_2(name = "app:product")
    var products: List<ApiProduct> = ArrayList(),
    @b_2(name = "app:category")
    var categories: List<ApiCategory> = ArrayList(),
    @b_2(name = "app:club-category")
    var clubCategories: List<ApiCategory> = ArrayList()
) : h_2<ApiScreenSection>
