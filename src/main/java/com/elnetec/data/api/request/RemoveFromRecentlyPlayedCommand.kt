/*
 * Command carrying one audiobook_id; passes the string RemoveRecentlyPlayed to BaseCommand.
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class RemoveFromRecentlyPlayedCommand(
    val audiobook_id: String
) : BaseCommand("RemoveRecentlyPlayed")
