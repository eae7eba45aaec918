/*
 * Lists full-screen cover styles; each label appears both in @SerialName for serialization and in
 * jsonLabel for manual lookup.
 */
package com.elnetec.data.memory.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class CoverPresentationType(val jsonLabel: String, val isFullScreen: Boolean) {
    @SerialName("ken_burns_effect")
    KEN_BURNS(jsonLabel = "ken_burns_effect", isFullScreen = true),
    @SerialName("edge_to_edge")
    EDGE_TO_EDGE(jsonLabel = "edge_to_edge", isFullScreen = true);

    companion object {
        /**
         * Returns null for a null or unmatched label.
         */
        fun fromLabel(jsonLabel: String?): CoverPresentationType? =
            entries.find { it.jsonLabel == jsonLabel }
    }

}
