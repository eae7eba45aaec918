package app.usecase

import com.elnetec.domain.feature.playback.PlaybackControls
import app.state.OptionalStateSource
import playlist.Playlist
import io.reactivex.Completable

class PlaybackStateRestorer(private val playedPlaylist: OptionalStateSource<Playlist>,
                            private val playerController: PlaybackControls) : PlaylistUseCase {

    /**
     * stops the player and republishes the played playlist with the new license type
     * when it belongs to the given audiobook, then plays again if requested
     */
    private fun restorePlayedItem(param: FullLicenseGainedParam) {
        // With no played playlist, or one for another audiobook, nothing happens.
        val playedItem = playedPlaylist.state
        playedItem?.let { playedItem ->
            val isPlayingThisBook = playedItem.audiobookId == param.audiobookId
            if (isPlayingThisBook) {
                // Stopping first means the player never continues on the playlist with the old
                // license type.
                playerController.stop()
                val updatedLicenseTypePlaylist = param.licenseType
                        .let { newType -> playedItem.withLicenseType(newType) }
                playedPlaylist.publish(updatedLicenseTypePlaylist)
                // Without auto-play the player stays stopped after the update.
                if (param.autoPlay) {
                    playerController.play()
                }
            }
        }
    }

    /**
     * The restore runs only when the Completable is subscribed.
     */
    override fun completeOne(param: FullLicenseGainedParam): Completable = Completable.fromCallable({ restorePlayedItem(param) })
}
