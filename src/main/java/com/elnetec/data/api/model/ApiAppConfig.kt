/*
 * Holds app settings: offline audiobook limits, player poll interval, optional registration banner
 * limits and Android version; nothing has a default.
 */
package com.elnetec.data.api.model

class ApiAppConfig(
        var offline_audiobook_count_limit: Int,
        var offline_audiobook_max_age_in_hours: Int,
        var player_poll_interval_in_seconds: Int,
        var registration_banner_playback_minutes_limit: Int?,
        var registration_banner_click_on_play_count_limit: Int?,
        var registration_banner_display_count_limit: Int?,
        var android_version: ApiAppConfigAndroidVersion
)
