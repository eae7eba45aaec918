/*
 * Describes a screen section with no header whose elements each name a placeholder kind, which can
 * be resolved from its JSON label.
 */
package com.elnetec.data.memory.entity

data class ScreenSectionPlaceholderList(override var trackingId: String?, var elements: List<Element>) : ScreenSection(null, trackingId) {
    data class Element(var placeholderReferenceType: PlaceholderElementReferenceType)

    enum class PlaceholderElementReferenceType(val jsonLabel: String) {
        ACTIVATION_METHODS("activation-methods");

        companion object {
            fun fromLabel(jsonLabel: String) : PlaceholderElementReferenceType? {
                // An unknown or differently cased label yields null rather than an exception.
                return values().find { t -> t.jsonLabel == jsonLabel }
            }
        }
    }
}
