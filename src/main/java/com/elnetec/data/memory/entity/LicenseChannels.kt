/*
 * Bundles licence channels with a subscription banner and nullable sharing info.
 */
package com.elnetec.data.memory.entity

data class LicenseChannels(
    val subscriptionBanner: SubscriptionBanner,
    val channels: List<LicenseChannel>,
    val sharingInfo: AudiobookSharingInfo?
)
