/*
 * Fetches the server's playback progress for the last played audiobook and seeks the local player
 * to it only when every guard passes. An empty stored id gives an empty Completable. Otherwise the
 * fetched value is checked in doOnSuccess and then dropped by ignoreElement, so errors from
 * getPlaybackProgress still reach the subscriber. After each seek the remote progress's string
 * form is saved, which keeps the same snapshot from being applied twice.
 */
package app.usecase

import app.api.MainApiService
import app.cache.PlayProgressStore
import app.cast.CastConnection
import app.ext.emptyCompletable
import logging.Logger
import app.playback.PlaybackStatus
import app.player.AppPreferences
import app.player.PlayerState
import com.elnetec.domain.feature.playback.PlayStateManager
import com.elnetec.domain.feature.playback.PlaybackControls
import io.reactivex.Completable

class PlayProgressSyncer(
    private val cachePrefs: AppPreferences,
    private val appPrefs: PlayerState,
    private val mainApiService: MainApiService,
    private val playStateManager: PlayStateManager,
    private val playProgressStore: PlayProgressStore,
    private val playerController: PlaybackControls,
    private val castDeviceManager: CastConnection,
) : BaseAudiobookCallback {

    override fun getCompletable(): Completable {
        val query = cachePrefs.playedAudiobookId

        return if (query.isNotEmpty()) {
            this.mainApiService.getPlaybackProgress(query).doOnSuccess { remotePlayProgress ->
                val remoteProgressAsString = remotePlayProgress.toString()

                // Not playing anything currently
                val isPlayerIdle = playStateManager.getPlayState() != PlaybackStatus.STARTED

                // The remote device_id is compared with appPrefs.getDeviceId(); any mismatch, null
                // included, counts as progress from another device.
                val isComingFromOtherDevice =
                    remotePlayProgress.device_id != appPrefs.getDeviceId()

                val isNewRemoteProgress = cachePrefs.lastCurrentProgressUpdate != remoteProgressAsString

                // Position 0 with no device_id counts as no recorded progress; position 0 from a
                // known device is still valid.
                val isProgressValid =
                    !(remotePlayProgress.position == 0 && remotePlayProgress.device_id == null)

                // True when a stored entry exists and its overallProgressInMs equals the remote
                // position, for example stored 90000 and remote 90000, in which case the seek is
                // skipped; a missing entry gives false.
                val isZeroStoredRemoteProgress =
                    playProgressStore.get(query)
                        ?.takeIf { remotePlayProgress.position == it.overallProgressInMs } != null

                // Updates carrying the fixed cast device id are skipped while castDeviceManager
                // reports an active session.
                val shouldIgnoreCastUpdate = (
                    remotePlayProgress.device_id
                        == "Chromecast2.0"
                    ) && castDeviceManager.isActive()

                // If any one condition is false, control falls to the else branch and both the
                // player and the stored progress stay unchanged.
                when {
                    isPlayerIdle
                        && isComingFromOtherDevice
                        && isNewRemoteProgress
                        && isProgressValid
                        && isZeroStoredRemoteProgress.not()
                        && shouldIgnoreCastUpdate.not()
                    -> {
                        if (Logger.sinkCount() > 0) {
                            Logger.debug(
                                "setPositionInPlaylist " +
                                    "[cachePrefs.lastCurrentProgressUpdate ${cachePrefs.lastCurrentProgressUpdate}] " +
                                    "[remoteProgressAsString $remoteProgressAsString] " +
                                    "[isProgressFromOtherDevice $isComingFromOtherDevice] " +
                                    "[isProgressValid $isProgressValid] " +
                                    "[shouldIgnoreCastUpdate $shouldIgnoreCastUpdate]"
                            )
                        }
                        playerController.setPositionInPlaylist(remotePlayProgress.position)
                        cachePrefs.lastCurrentProgressUpdate = remoteProgressAsString
                    }
                    else -> Unit
                }
            }.ignoreElement()
        } else emptyCompletable()
    }
}
