/*
 * Playback usage in seconds compared with a total limit.
 */
package com.elnetec.data.memory.entity

data class PlaybackLimit(
    var userUsedLimitInS: Int = 0,
    var associatedDevicesUsedLimitInS: Int = 0,
    var totalLimitInS: Int = 0
) {
    val totalUsedLimitInS = userUsedLimitInS + associatedDevicesUsedLimitInS
    /**
     * Set once at construction, so later changes to the fields do not update it; with the
     * defaults, 0 >= 0 makes it true.
     */
    val isLimitExceeded = totalUsedLimitInS >= totalLimitInS
}
