/*
 * Models a screen section of benefit elements, each with an icon id and label, plus an optional
 * layout type.
 */
package com.elnetec.data.memory.entity

data class ScreenSectionBenefitList(
        override var header: ScreenSectionHeader?,
        override var trackingId: String?,
        var elements: List<Element>,
        var layoutType: BenefitListNonDefaultLayoutType?
) : ScreenSection(header, trackingId) {
    enum class BenefitListNonDefaultLayoutType(val jsonLabel: String) {
        GRID("grid");

        companion object {
            fun fromLabel(jsonLabel: String?): BenefitListNonDefaultLayoutType? {
                // Compares labels exactly and case-sensitively, so a null or unrecognised label
                // returns null.
                return values().firstOrNull { it.jsonLabel == jsonLabel }
            }
        }
    }

    data class Element(
            var accessibilityLabel: String?,
            var iconId: String,
            var label: String,
            var text: String?
    )
}
