/*
 * Serializable record of how a deeplink reached the app; both flags use the snake-case keys also
 * exposed as companion constants.
 */
package com.elnetec.data.memory.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeeplinkContext(
    val deeplink: String,
    @SerialName("is_from_app_shortcut")
    val isFromAppShortcut: Boolean,
    @SerialName("is_from_external_intent")
    val isFromExternalIntent: Boolean
) {

    companion object {
        const val DEEPLINK = "deeplink"
        const val IS_FROM_APP_SHORTCUT = "is_from_app_shortcut"
        const val IS_FROM_EXTERNAL_INTENT = "is_from_external_intent"
    }
}
