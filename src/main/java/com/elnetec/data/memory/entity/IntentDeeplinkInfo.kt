/*
 * Pairs a deeplink string with whether an app shortcut opened it.
 */
package com.elnetec.data.memory.entity

data class IntentDeeplinkInfo(
    val deeplink: String,
    val isOpenedFromAppShortcut: Boolean
)
