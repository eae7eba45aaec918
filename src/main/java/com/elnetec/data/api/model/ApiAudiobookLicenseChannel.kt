/*
 * Holds one way of licensing an audiobook: its state, an optional expiry date, a deeplink and
 * several price strings.
 */
package com.elnetec.data.api.model

import java.util.Date

class ApiAudiobookLicenseChannel(
        var state: String = "",
        var expires_at: Date? = null,
        var deeplink: String? = null,
        var price: String? = null,
        var discount_price: String? = null,
        var available_discount: String? = null,
        var lowest_price: String? = null
)
