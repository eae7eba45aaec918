/*
 * A banner carousel section that overrides header and trackingId and also passes them to the
 * ScreenSection constructor. The carousel itself implements ScreenSection2.
 */
package com.elnetec.data.memory.entity

import app.section.ScreenSection2

data class ScreenSectionBannerCarousel(
        override var header: ScreenSectionHeader?,
        override var trackingId: String?,
        var elements: List<Element>) : ScreenSection(header, trackingId), ScreenSection2 {

    /**
     * A single banner in which only accessibilityLabel may be null.
     */
    data class Element(
            var trackingId: String,
            var accessibilityLabel: String?,
            var deeplink: String,
            var bannerUrl: String)
}
