/*
 * Holds one way an audiobook can be licensed: its channel type, access state, optional expiry,
 * deeplink and price strings, and derived listen and buy flags.
 */
package com.elnetec.data.memory.entity

import java.util.Date

data class AudiobookLicenseChannel(
    var type: AudiobookLicenseChannelType,
    var state: AudiobookLicenseChannelState,
    var expiresAt: Date? = null,
    var deeplink: String? = null,
    var price: String? = null,
    var discountPrice: String? = null,
    var lowestPrice: String? = null,
    var discountType: DiscountType? = null
) {
    /**
     * Worked out from state on first read and then kept; canBuy below works the same way.
     */
    val canListen by lazy { state == AudiobookLicenseChannelState.CAN_LISTEN }
    val canBuy by lazy { state == AudiobookLicenseChannelState.CAN_BUY }
}
