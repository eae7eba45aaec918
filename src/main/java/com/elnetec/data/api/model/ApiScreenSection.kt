/*
 * Describes one screen section by its type, optional display and tracking text, optional plain
 * elements, and embedded products, categories and club categories.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource
import ch.halarious.core.HalEmbedded

class ApiScreenSection(
    var id: String = "",
    var type: String = "",
    var tracking_id: String? = null,
    var title: String? = null,
    var deeplink: String? = null,
    var label: String? = null,
    var accessibility_label: String? = null,
    var elements: List<ApiScreenSectionElement>? = null,
    @HalEmbedded(name = "app:product")
    var products: List<ApiProduct> = ArrayList(),
    @HalEmbedded(name = "app:category")
    var categories: List<ApiCategory> = ArrayList(),
    @HalEmbedded(name = "app:club-category")
    var clubCategories: List<ApiCategory> = ArrayList()
) : HalResource<ApiScreenSection>
