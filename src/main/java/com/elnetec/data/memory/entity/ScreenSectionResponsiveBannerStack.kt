/*
 * Holds a stack of banner elements, each carrying small, medium and big image URLs with their
 * ratios as strings.
 */
package com.elnetec.data.memory.entity

/**
 * Header and trackingId are both passed up to ScreenSection.
 */
data class ScreenSectionResponsiveBannerStack(override var header: ScreenSectionHeader?,
                                              override var trackingId: String?,
                                              var elements: List<Element>
) : ScreenSection(header, trackingId) {

    /**
     * Image URLs and ratios are non-null and must be given for every size, while the tracking,
     * accessibility and deeplink fields may be null.
     */
    data class Element(var trackingId: String?,
                       var sectionTrackingId: String?,
                       var accessibilityLabel: String?,
                       var deeplink: String?,
                       var smallImageUrl: String,
                       var mediumImageUrl: String,
                       var bigImageUrl: String,
                       var smallImageRatio: String,
                       var mediumImageRatio: String,
                       var bigImageRatio: String
                       )
}
