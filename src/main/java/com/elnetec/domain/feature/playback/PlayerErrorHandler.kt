/*
 * Contract for reacting to a player exception using the given player.
 */
package com.elnetec.domain.feature.playback

import com.elnetec.domain.feature.playback.exo.exception.PlayerException

interface PlayerErrorHandler {
    fun handlePlayerException(playlistPlayer: LocalPlayer, playerException: PlayerException)
}
