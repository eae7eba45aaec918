/*
 * Holds a banner's visibility, hidden by default, and an optional deeplink.
 */
package com.elnetec.data.api.model

class ApiSubscriptionBanner(
        var visible: Boolean = false,
        var deeplink: String? = null
)
