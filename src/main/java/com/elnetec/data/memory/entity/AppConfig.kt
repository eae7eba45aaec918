/*
 * Mutable data class of configuration values: version strings default to empty, integer settings
 * to zero, and the three registration banner limits to null.
 */
package com.elnetec.data.memory.entity

data class AppConfig(
    var minSupportedVersion: String = "",
    var currentVersion: String = "",
    var currentVersionMinSdk: Int = 0,
    var offlineAudiobookCountLimit: Int = 0,
    var offlineAudiobookMaxAgeInHours: Int = 0,
    var playerPollIntervalInSeconds: Int = 0,
    var registrationBannerPlaybackMinutesLimit: Int? = null,
    var registrationBannerClickOnPlayCountLimit: Int? = null,
    var registrationBannerDisplayCountLimit: Int? = null
)
