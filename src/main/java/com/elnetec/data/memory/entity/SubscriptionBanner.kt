/*
 * Holds a subscription banner's visibility and optional deeplink; a default instance is hidden
 * with no link.
 */
package com.elnetec.data.memory.entity

data class SubscriptionBanner(
    var visible: Boolean = false,
    var deeplink: String? = null
)
