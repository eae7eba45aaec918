/*
 * Records one played span for an audiobook and passes "SavePlaybackTime" to BaseCommand.
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

internal class LegacySavePlaybackTimeCommand(
        val audiobook_id: String,
        val started_at: Int,
        val stopped_at: Int,
        val tracks_version: Int
) : BaseCommand("SavePlaybackTime")
