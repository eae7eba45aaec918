/*
 * Holds an audiobook id, a device string and an integer position under the command name
 * SavePlaybackProgress.
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class SavePlaybackProgressCommand(
    val audiobook_id: String,
    val device: String,
    val position: Int
) : BaseCommand("SavePlaybackProgress")
