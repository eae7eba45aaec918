/*
 * Models a screen section whose elements each need a label and text, with optional tracking and
 * accessibility values.
 */
package com.elnetec.data.memory.entity

data class ScreenSectionExpandableList(
        override var header: ScreenSectionHeader?,
        override var trackingId: String?,
        var elements: List<Element>
) : ScreenSection(header, trackingId) {
    data class Element(
            var trackingId: String?,
            var sectionTrackingId: String?,
            var accessibilityLabel: String?,
            var label: String,
            var text: String
    )
}
