/*
 * One audiobook licence channel: its type, state, optional dates, link and prices, with flags
 * derived from the state.
 */
package com.elnetec.data.memory.entity

import java.util.Date

data class LicenseChannel(
    var type: LicenseChannelType,
    var state: AudiobookLicenseChannelState,
    var expiresAt: Date? = null,
    var sharedUntil: Date? = null,
    var deeplink: String? = null,
    var price: String? = null,
    var discountPrice: String? = null,
    var lowestPrice: String? = null,
    var discountType: DiscountType? = null
) {
    /**
     * Lazy, so it is computed from state on first read and does not change if state is reassigned
     * later.
     */
    val canListen: Boolean by lazy { state == AudiobookLicenseChannelState.CAN_LISTEN }

    val canBuy: Boolean by lazy { state == AudiobookLicenseChannelState.CAN_BUY }
}
