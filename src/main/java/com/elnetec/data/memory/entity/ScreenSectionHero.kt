/*
 * Hero screen section holding a list of elements, each with its own tracking, link, label and
 * media URLs; it counts both as a ScreenSection and as a browse ListItem.
 */
package com.elnetec.data.memory.entity

import app.browse.ListItem

data class ScreenSectionHero(
    override var header: ScreenSectionHeader?,
    override var trackingId: String?,
    var elements: List<Element>
) : ScreenSection(header, trackingId), ListItem {

    /**
     * Only verticalBannerImageUrl is non-null; every other element field may be null.
     */
    data class Element(
        var trackingId: String?,
        var accessibilityLabel: String?,
        var deeplink: String?,
        var label: String?,
        var verticalBannerImageUrl: String,
        var verticalBannerVideoUrl: String?,
        var verticalBackgroundImageUrl: String?,
        var horizontalBannerImageUrl: String?,
        var horizontalBannerVideoUrl: String?,
        var horizontalBackgroundImageUrl: String?,
        var streamUrl: String?
    )
}
