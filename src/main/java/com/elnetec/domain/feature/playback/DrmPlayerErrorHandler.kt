/*
 * Reacts to player failures by exception type. A DRM error may force a license refresh and then
 * restart the player. An expired streaming URL restarts playback, but not twice in a row for the
 * same media item. Connection errors show a network notice, discontinuities are only logged, and
 * other failures stop the player. The handler keeps state between calls: the last media item
 * retried for DRM and for forbidden URLs, a retry counter and the pending refresh subscription, so
 * repeated errors for one item end in a stop rather than a loop.
 */
package com.elnetec.domain.feature.playback

import app.cache.DrmLicenseCache
import app.dialogs.HostView
import app.ext.subscribeSingleOnAndObserveOn
import app.media.source.MediaRequest.OfflineDashWidevineRequest
import app.media.source.MediaRequest.OnlineDashWidevineRequest
import app.media.source.MediaRequest.OnlineMediaRequest
import app.media3.StreamSource
import app.model.RefreshMode
import app.notification.StopReasonNotifier
import app.notification.base.SchedulersProvider
import app.playback.PlaybackStatus
import app.player.PlayerState
import app.state.StateSource
import app.usecase.GetDrmLicenseInteractor
import app.usecase.fetchDrmLicense
import com.elnetec.data.memory.entity.DrmLicense
import com.elnetec.domain.feature.playback.exo.exception.ConnectionException
import com.elnetec.domain.feature.playback.exo.exception.PlayerDrmRelatedException
import com.elnetec.domain.feature.playback.exo.exception.PlayerException
import com.elnetec.domain.feature.playback.exo.exception.PositionDiscontinuitySourceError
import com.elnetec.domain.feature.playback.exo.exception.ResourceForbiddenPlayerException
import com.elnetec.domain.feature.playback.exo.exception.UnknownPlayerException
import drm.DrmSessionManagerFactory
import diagnostics.ErrorReporter
import io.reactivex.disposables.Disposable
import timber.log.Timber

class DrmPlayerErrorHandler(private val stopReasonNotifierFeature: StopReasonNotifier,
                            private val schedulersProvider: SchedulersProvider,
                            private val dialogNavigator: HostView,
                            private val getDrmLicenseInteractor: GetDrmLicenseInteractor,
                            private val drmLicenseStore: DrmLicenseCache,
                            private val drmSecurityLevelFixer: DrmSessionManagerFactory,
                            private val playStateManager: PlayStateManager,
                            private val isPlayerBuffering: StateSource<Boolean>,
                            private val appPrefs: PlayerState) : PlayerErrorHandler {
    /**
     * Checked against 20 before a license refresh starts; a successful refresh sets it to 1.
     */
    private var troubleshootAttempts = 0
    /**
     * The pending license refresh; it is disposed before a new one starts, so only the latest
     * refresh can stop or resume the player.
     */
    private var troubleshootDisposable: Disposable? = null

    /**
     * Media id of the last item restarted after an expired-URL forbidden error; a repeat error for
     * the same id stops playback instead.
     */
    private var lastForbiddenAudiobook: StreamSource? = null

    /**
     * Media id of the last online DRM item sent for a license refresh; a repeat error for it is
     * retried only when the exception reports isDrmRelated.
     */
    private var lastDrmAudiobook: StreamSource? = null

    override fun handlePlayerException(playlistPlayer: LocalPlayer, playerException: PlayerException) {
        when (playerException) {
            is PlayerDrmRelatedException -> {
                val playbackIsSet = appPrefs.isOffline()
                val playbackIsOffline = playerException.playRequest is OfflineDashWidevineRequest
                // Null when no license is stored for this key; then no refresh pair is built and
                // the player is just stopped.
                val drmLicense: DrmLicense? = drmLicenseStore[playerException.keyId]
                // True only when the app is in offline mode and the request is a downloaded one;
                // in that case the security-level handling is skipped.
                val ignoreDownloadedSecurityLevel = playbackIsSet && playbackIsOffline

                if (!ignoreDownloadedSecurityLevel) {
                    drmSecurityLevelFixer.handleError(playerException)
                }

                // Pair of manifest URL and key id to refresh the license with, or null when no
                // retry should happen.
                val troubleshoot: Pair<String, String>? = drmLicense?.let {
                    val logMsg = "DrmRelatedException [keyId ${it.keyId}] [nowInMillis ${System.currentTimeMillis()}]"
                    ErrorReporter.recordError(playerException, logMsg)
                    if (Timber.treeCount > 0) {
                        Timber.e(playerException, logMsg)
                    }
                    // Online requests are retried when the error is DRM related or comes from a
                    // different media item than the last retry; e.g. a second error on the same
                    // item that is not flagged isDrmRelated yields null.
                    val urlNotYetTroubleshot = (playerException.playRequest as? OnlineDashWidevineRequest)?.let { request ->
                        if (playerException.isDrmRelated
                                || playerException.playRequest.mediaId != lastDrmAudiobook) {
                            lastDrmAudiobook = playerException.playRequest.mediaId
                            request.manifestUrl to request.keyId
                        } else null
                    }
                    // Offline playback either shows a dialog or retries with a fresh license
                    val urlNotYetTroubleShotOffline = (playerException.playRequest as? OfflineDashWidevineRequest)?.let { request ->
                        if (playerException.isDrmRelated) {
                            // In offline mode no refresh is attempted: the dialog is shown for the
                            // audiobook and the null result leads to a stop.
                            if (playbackIsSet) {
                                dialogNavigator.showAuthor(request.mediaId.audiobookId)
                                null
                            } else {
                                request.manifestUrl to request.keyId
                            }
                        } else null
                    }
                    // The online pair is used when present, otherwise the offline one.
                    urlNotYetTroubleshot ?: urlNotYetTroubleShotOffline
                }

                if (troubleshootAttempts < 20 && troubleshoot != null) {
                    // True when playback was STARTED at the time of the error; only then is play
                    // resumed after the refresh.
                    val wasStopped = playStateManager.getPlayState() == PlaybackStatus.STARTED
                    val startTime = System.currentTimeMillis()

                    // Cancels any earlier refresh so its callbacks cannot stop or resume the
                    // player after this one begins.
                    troubleshootDisposable?.dispose()
                    // Forces a fresh license fetch; buffering is published true on subscribe and
                    // cleared again on both success and error.
                    troubleshootDisposable = getDrmLicenseInteractor
                            .fetchDrmLicense(troubleshoot.first, troubleshoot.second, RefreshMode.FORCE_REFRESH)
                            .doOnSubscribe { _ -> isPlayerBuffering.publish(true) }
                            .subscribeSingleOnAndObserveOn(schedulersProvider)
                            .subscribe({
                                if (Timber.treeCount > 0) {
                                    Timber.d("DRM: Troubleshooting success")
                                }
                                isPlayerBuffering.publish(false)
                                troubleshootAttempts = 1
                                // The player is stopped in every success case; play follows only
                                // under the time check below.
                                playlistPlayer.stop()
                                // Resume only when the license was refreshed within 5 seconds
                                if (wasStopped && System.currentTimeMillis() - startTime <= 5_000) {
                                    // E.g. a refresh started at 1000 ms that finishes at 4500 ms
                                    // took 3500 ms, which is at most 5000, so play resumes;
                                    // finishing at 7000 ms leaves the player stopped.
                                    playlistPlayer.play()
                                }
                            }, { throwable ->
                                ErrorReporter.recordError(throwable, "DRM: Troubleshooting error")
                                if (Timber.treeCount > 0) {
                                    Timber.e(throwable, "DRM: Troubleshooting error")
                                }
                                isPlayerBuffering.publish(false)
                                // On a failed refresh the player is stopped and the counter is
                                // left unchanged.
                                playlistPlayer.stop()
                            })
                } else {
                    playlistPlayer.stop()
                }
            }
            is ResourceForbiddenPlayerException -> {
                val playRequest = playerException.playRequest
                // Only online requests whose expirable URL is already expired qualify for a
                // restart.
                val isExpirableUrl = playRequest is OnlineMediaRequest
                        && playRequest.expirableUrl.isExpired
                val differentAudiobook = lastForbiddenAudiobook != playRequest.mediaId
                // A second forbidden error in a row for the same media id falls through to stop.
                if (isExpirableUrl && differentAudiobook) {
                    lastForbiddenAudiobook = playRequest.mediaId
                    // Captured before stop so the restart decision uses the state at the time of
                    // the error.
                    val isPlayerStarted = playlistPlayer.isStarted
                    playlistPlayer.stop()
                    if (isPlayerStarted) {
                        playlistPlayer.play()
                    }
                } else {
                    playlistPlayer.stop()
                }
            }
            is ConnectionException -> {
                // Shows the network notice, then stops; no retry is attempted.
                stopReasonNotifierFeature.showNetworkError()
                playlistPlayer.stop()
            }
            is PositionDiscontinuitySourceError -> {
                // Logged only; the player is neither stopped nor restarted for a discontinuity.
                ErrorReporter.recordError(playerException, "Source discontinuity occured [audiobookId ${playerException.playRequest.mediaId.host}] [${playerException.playRequest}]")
                if (Timber.treeCount > 0) {
                    Timber.e(playerException, "Source discontinuity occured [audiobookId ${playerException.playRequest.mediaId.host}] [${playerException.playRequest}]")
                }
            }
            is UnknownPlayerException -> {
                playlistPlayer.stop()
            }
        }
    }

    companion object
}
