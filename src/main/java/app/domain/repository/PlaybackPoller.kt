/*
 * Reacts to play state changes for the played playlist's audiobook, using the app config fetched
 * once without a forced refresh. On STARTED it sends a start-playback request, and when that
 * completes it schedules the inbox query's completable at the config's poll interval, unless a
 * newer state change has arrived meanwhile. Any other state, or a failed request, cancels the
 * schedule. stateChangeCount marks stale completions, and lastAudiobookId keeps one schedule per
 * audiobook until it is stopped.
 */
package app.domain.repository

import app.ext.logD
import app.ext.subscribeCompletableOnJobLogged
import app.ext.subscribeObservableOnJobLogged
import app.notification.base.CompletableScheduler
import app.notification.base.SchedulersProvider
import app.playback.PlaybackStatus
import app.state.OptionalStateSource
import app.usecase.AppConfigSource2
import app.usecase.GetAppConfigParam
import app.usecase.InboxQuery
import com.elnetec.data.memory.entity.AppConfig
import com.elnetec.domain.feature.playback.PlayStateManager
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import playlist.Playlist
import app.api.MainApiService

class PlaybackPoller(
    private val schedulersProvider: SchedulersProvider,
    private val mainApiService: MainApiService,
    private val getAppConfigInteractor: AppConfigSource2,
    private val checkIfOtherDeviceIsPlayingInteractor: InboxQuery,
    private val periodicCompletableExecutor: CompletableScheduler,
    private val playStateManager: PlayStateManager,
    private val playedPlaylist: OptionalStateSource<Playlist>
) : AutoPauseFeature {

    /**
     * Audiobook that polling is scheduled for; null after stopPolling, so the next completed start
     * schedules again even for the same audiobook.
     */
    private var lastAudiobookId: String? = null

    /**
     * Counts handled play state changes, so a heartbeat that completes after a newer change is ignored.
     */
    @Volatile
    private var stateChangeCount = 0

    override fun start() {
        // combineLatest emits only once both sources have emitted, so no state is handled before
        // the config single succeeds; each later play state is paired with that same config.
        Observable.combineLatest(
            getAppConfigInteractor.singleOne(
                GetAppConfigParam(
                    forceRefresh = false
                )
            ).toObservable(),
            playStateManager.observePlayState(),
            BiFunction(::combineConfigAndState)
        ).doOnNext { (appConfig, playState) ->
            logD { "handleStateChange [playState $playState]" }
            handleStateChange(appConfig, playState)
        }.subscribeObservableOnJobLogged(schedulersProvider)
    }

    // While playing, polling starts once the heartbeat for the current audiobook completes.
    private fun handleStateChange(appConfig: AppConfig, playState: PlaybackStatus) {
        // Without a played playlist or an audiobookId nothing happens, and the counter is not
        // incremented.
        playedPlaylist.state?.apply {
            this.audiobookId?.run {
                // Taken before the request: STARTED gets change 1, a second state arriving before
                // the response makes it 2, so the first completion sees 1 != 2 and skips polling.
                val change = ++stateChangeCount
                when (playState) {
                    PlaybackStatus.STARTED -> mainApiService.startPlayback(this)
                        .doOnComplete {
                            if (change == stateChangeCount) {
                                startPolling(this, appConfig.playerPollIntervalInSeconds)
                            }
                        }
                        .doOnError {
                            stopPolling()
                        }
                        .subscribeCompletableOnJobLogged(schedulersProvider)
                    else -> {
                        stopPolling()
                    }
                }
            }
        }
    }

    private fun combineConfigAndState(
        config: AppConfig,
        playState: PlaybackStatus
    ) = config to playState

    private fun startPolling(audiobookId: String, intervalInS: Int) {
        logD { "startPolling [audiobookId $audiobookId] [intervalInS $intervalInS]" }
        // A repeated STARTED for the same audiobook keeps the running schedule instead of
        // scheduling a second one.
        if (lastAudiobookId != audiobookId) {
            lastAudiobookId = audiobookId
            periodicCompletableExecutor.schedule(
                checkIfOtherDeviceIsPlayingInteractor.getCompletable(),
                intervalInS.toLong(),
                1L
            )
        }
    }

    private fun stopPolling() {
        logD { "stopPolling" }
        // lastAudiobookId is cleared after cancelling so the next startPolling passes its check
        // and schedules again.
        periodicCompletableExecutor.cancel()
        lastAudiobookId = null
    }

}
