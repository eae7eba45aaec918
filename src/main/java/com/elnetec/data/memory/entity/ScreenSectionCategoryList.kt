/*
 * Screen section that carries two category lists, one general and one for clubs, and passes its
 * header and tracking id up to ScreenSection.
 */
package com.elnetec.data.memory.entity

data class ScreenSectionCategoryList(
    override var header: ScreenSectionHeader?,
    override var trackingId: String?,
    var categories: List<Category>,
    var clubCategories: List<Category>
) : ScreenSection(header, trackingId)
