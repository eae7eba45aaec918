/*
 * Wraps a single audiobook id under the command name StartPlayback.
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class StartPlaybackCommand(
    val audiobook_id: String
) : BaseCommand("StartPlayback")
