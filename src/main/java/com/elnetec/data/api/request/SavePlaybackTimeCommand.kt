/*
 * Records one playback span for an audiobook's media item as integer start and stop values, where
 * listening time, the offline flag and played_at may each be null.
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class SavePlaybackTimeCommand(
    val audiobook_id: String,
    val started_at: Int,
    val stopped_at: Int,
    val listening_time_ms: Int?,
    val is_offline_playback: Boolean?,
    val media_id: String,
    val played_at: String?
) : BaseCommand("SavePlaybackTime")
