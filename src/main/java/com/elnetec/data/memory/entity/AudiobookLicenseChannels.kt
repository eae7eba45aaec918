/*
 * Bundles an audiobook's license channels with its subscription banner and optional sharing info.
 */
package com.elnetec.data.memory.entity

data class AudiobookLicenseChannels(
    val subscriptionBanner: SubscriptionBanner,
    val channels: List<AudiobookLicenseChannel>,
    val sharingInfo: AudiobookSharingInfo?
)
