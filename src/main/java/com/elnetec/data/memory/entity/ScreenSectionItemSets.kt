/*
 * Models a screen section of linked elements, passing header and tracking id up to ScreenSection.
 */
package com.elnetec.data.memory.entity

import app.section.ScreenSection2

data class ScreenSectionItemSets(
    override var header: ScreenSectionHeader?,
    override var trackingId: String?,
    var elements: List<Element>
) : ScreenSection(header, trackingId), ScreenSection2 {

    /**
     * Elements are ScreenSection2 too; only accessibilityLabel and labelColor may be null.
     */
    data class Element(
        var trackingId: String,
        var accessibilityLabel: String?,
        var deeplink: String,
        var label: String,
        var labelColor: String?,
        var bannerUrl: String,
        var isClub: Boolean
    ): ScreenSection2
}
