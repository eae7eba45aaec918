package app.usecase

import app.dialogs.Navigator
import app.ext.filterPresentFlowable
import app.player.AppPreferences
import app.state.OptionalStateSource
import com.elnetec.domain.feature.playback.PlaybackControls
import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import playlist.Playlist

/**
 * Sets the audiobook to play. The stored audiobook id is what AudiobookPlaybackPresenter watches:
 * it loads the audiobook's playlist and publishes it as the played playlist. Once the playlist of
 * this audiobook is published, the position, the intro skip, playback and the player screen follow
 * the param.
 */
class PlaybackStartUseCase(
    private val cachePrefs: AppPreferences,
    private val playedPlaylist: OptionalStateSource<Playlist>,
    private val playerController: PlaybackControls,
    private val activityNavigator: Navigator,
) : DeviceSyncUseCase {

    override fun completeOne(param: SetPlaylistAudiobookIdParam): Completable =
        Completable.fromAction { cachePrefs.playedAudiobookId = param.audiobookId }
            .andThen(
                playedPlaylist.observe()
                    .filterPresentFlowable()
                    .filter { it.audiobookId == param.audiobookId }
                    .firstOrError()
            )
            .doOnSuccess { playlist -> startPlaylist(playlist, param) }
            .ignoreElement()

    private fun startPlaylist(playlist: Playlist, param: SetPlaylistAudiobookIdParam) {
        val startAtMs = param.timeInS?.let { TimeUnit.SECONDS.toMillis(it.toLong()).toInt() }
            ?: playlist.overallProgressInMs
        if (param.timeInS != null) {
            playerController.setPositionInPlaylist(startAtMs)
        }
        // The intro is skipped only when the start position is still inside it.
        val introStopsAtMs = playlist.introStopsAtMs
        if (param.skipIntro && introStopsAtMs != null && startAtMs < introStopsAtMs) {
            playerController.setPositionInPlaylist(introStopsAtMs)
        }
        if (param.autoPlay) {
            playerController.play()
        }
        if (param.autoShowPlayer) {
            activityNavigator.goToUpdateInfo()
        }
    }
}
