/*
 * A banner stack section laid out like the carousel, except that each Element implements
 * ScreenSection2 and the section does not.
 */
package com.elnetec.data.memory.entity

import app.section.ScreenSection2

data class ScreenSectionBannerStack(
        override var header: ScreenSectionHeader?,
        override var trackingId: String?,
        var elements: List<Element>) : ScreenSection(header, trackingId) {

    /**
     * A single banner in which only accessibilityLabel may be null.
     */
    data class Element(
            var trackingId: String,
            var accessibilityLabel: String?,
            var deeplink: String,
            var bannerUrl: String) : ScreenSection2
}
