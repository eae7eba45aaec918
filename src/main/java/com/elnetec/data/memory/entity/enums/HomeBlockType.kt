/*
 * Maps home block labels from JSON to block types, each carrying its image aspect ratio as a
 * string.
 */
package com.elnetec.data.memory.entity.enums

enum class HomeBlockType(val jsonLabel: String, val imageRatio: String) {
    AUDIOBOOKS("audiobooks", "1:1"),
    TOP_BANNER("top_banner", "16:9"),
    SUPER_BANNER("super_banner", "1:1"),
    GROUP("group", "25:10"),
    BANNER("banner", "3:1"),
    BANNER_GROUP("banner_group", "16:9");

    /**
     * Only the square "1:1" ratio counts as a cover, so this is true just for AUDIOBOOKS and
     * SUPER_BANNER.
     */
    val isCover: Boolean = imageRatio == "1:1"

    companion object {
        fun fromLabel(jsonLabel: String): HomeBlockType {
            // Unknown labels default to AUDIOBOOKS.
            return values().find { it.jsonLabel == jsonLabel } ?: AUDIOBOOKS
        }
    }
}
