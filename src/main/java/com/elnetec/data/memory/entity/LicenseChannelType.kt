/*
 * Licence channel types, each with a priority, a tracker label and three flags.
 */
package com.elnetec.data.memory.entity

/**
 * [isAutoPauseWhenInactive] indicate if it will automatically pause when an app is inactive
 */
enum class LicenseChannelType constructor(
    val priorityToBeUsed: Int, val trackerLabel: String,
    val isAutoPauseWhenInactive: Boolean = true,
    val isShowClubShowcase: Boolean = false,
    val isUsingBasicLimit: Boolean = true
) {
    /**
     * Uses all the defaults: auto-pause on, basic limit on, no club showcase.
     */
    FREE(0, "free"),
    PROMOTION(1, "promotion", isShowClubShowcase = true),
    KIDS(2, "kids"),
    SUBSCRIPTION(3, "subscription", isShowClubShowcase = true),
    /**
     * SHARED and ONE_OFF are the only types that turn off auto-pause and the basic limit.
     */
    SHARED(4, "shared", isAutoPauseWhenInactive = false, isShowClubShowcase = false, isUsingBasicLimit = false),
    ONE_OFF(5, "oneoff", isAutoPauseWhenInactive = false, isShowClubShowcase = false, isUsingBasicLimit = false)
}
