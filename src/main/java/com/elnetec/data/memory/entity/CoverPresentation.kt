/*
 * Describes how a cover is shown: a presentation type, a main image URL and an optional overlay
 * URL, mapped to JSON under the companion's key constants.
 */
package com.elnetec.data.memory.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CoverPresentation(
    @SerialName(TYPE) val coverPresentationType: CoverPresentationType,
    @SerialName(MAIN_COVER_URL) val mainCoverUrl: String,
    @SerialName(OVERLAY_COVER_URL) val overlayCoverUrl: String?
) {

    companion object {

        const val TYPE = "type"
        const val MAIN_COVER_URL = "main_cover_url"
        const val OVERLAY_COVER_URL = "overlay_cover_url"
    }
}
