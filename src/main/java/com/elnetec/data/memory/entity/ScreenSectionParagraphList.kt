/*
 * Models a screen section of paragraph elements, where each element's layout type fixes a text
 * size and horizontal centering.
 */
package com.elnetec.data.memory.entity

data class ScreenSectionParagraphList(
        override var trackingId: String?,
        var elements: List<Element>
) : ScreenSection(null, trackingId) {
    data class Element(
            var title: String,
            var layoutType: ParagraphElementLayoutType
    )

    enum class ParagraphElementLayoutType(
            val jsonLabel: String,
            val textSizeInSp: Float,
            val centerHorizontally: Boolean
    ) {
        /**
         * The only constant maps "page-info" to 20 sp text, centered.
         */
        PAGE_INFO(
                jsonLabel = "page-info",
                textSizeInSp = 20f,
                centerHorizontally = true
        );

        companion object {
            /**
             * Takes a non-null label but still returns null when no constant matches.
             */
            fun fromLabel(jsonLabel: String): ParagraphElementLayoutType? {
                return values().firstOrNull { it.jsonLabel == jsonLabel }
            }
        }
    }
}
