/*
 * Watches playback and, once the played audiobook is 15 seconds from its outro or already
 * finished, fetches the recommendations shown after it, navigates to them, and can count down and
 * play the first one. Data flows through three BehaviorRelays: loadRecommendations fills the
 * pending-recommendations relay, subscribePendingRecommendations reacts by navigating and starting
 * the countdown, and subscribeAutoPlay plays the first item when the seconds-left relay reaches
 * zero. reset starts the countdown, and refresh or requestRecommendations cancel it. start must be
 * called to wire these streams, and each call subscribes them again.
 */
package app.autoplay

import timber.log.Timber

import app.usecase.DeviceSyncUseCase
import app.usecase.RecommendedAfterSource
import app.usecase.fetchRecommendedAfter
import app.usecase.playAudiobook
import com.elnetec.data.memory.entity.PendingRecommendations
import com.elnetec.data.memory.entity.Product
import com.elnetec.data.memory.entity.RecommendedAfter
import com.elnetec.domain.feature.playback.PlaybackRecommendations
import com.elnetec.domain.feature.playback.PlaybackSegment
import com.elnetec.domain.feature.playback.SegmentResolver
import diagnostics.ErrorReporter
import playlist.Playlist
import app.player.AppPreferences
import app.player.PlayerState
import io.reactivex.disposables.Disposable
import com.jakewharton.rxrelay2.BehaviorRelay
import app.state.OptionalStateSource
import app.dialogs.HostView
import app.dialogs.Navigator
import app.notification.base.SchedulersProvider
import app.model.DialogCloseReason
import app.optional.Optional
import app.optional.getOrNull
import app.optional.toOptional
import app.ext.emptyOptionalFlowable
import app.ext.filterPresentFlowable
import app.ext.filterPresentObservable
import app.ext.subscribeCompletableLogged
import app.ext.subscribeCompletableOnAndObserveOn
import app.ext.subscribeFlowableOn
import app.ext.subscribeFlowableOnJobLogged
import app.ext.subscribeObservableLogged
import app.ext.subscribeObservableOnJobLogged
import app.view.BrowseView
import app.auth2.InactivityTimer
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class RecommendationAutoPlay(
    private val schedulersProvider: SchedulersProvider,
    private val activityNavigator: Navigator,
    private val dialogNavigator: HostView,
    private val getRecommendedAfterInteractor: RecommendedAfterSource,
    private val setPlaylistAudiobookIdInteractor: DeviceSyncUseCase,
    private val cachePrefs: AppPreferences,
    private val appPrefs: PlayerState,
    private val appTracker: BrowseView,
    private val userActivityDetector: InactivityTimer,
    private val playedPlaylist: OptionalStateSource<Playlist>,
    private val listeningStageProvider: SegmentResolver
) : PlaybackRecommendations {

    /**
     * Handle of the running per-second countdown; it is null when no countdown runs, and refresh
     * disposes it.
     */
    private var autoPlayDisposable: Disposable? = null
    /**
     * Latest recommendations with the audiobook they belong to; it starts empty, and the value!!
     * reads elsewhere rely on this default.
     */
    private val pendingRecommendationsRelay = BehaviorRelay.createDefault<Optional<PendingRecommendations>>(Optional.empty())
    /**
     * Seconds left before autoplay; starting at UNINITIALIZED (-1) keeps subscribeAutoPlay's zero
     * check from firing before any countdown has begun.
     */
    private val autoPlayTimeLeftRelay = BehaviorRelay.createDefault<Int>(UNINITIALIZED)
    /**
     * True from reset until refresh; hasRecommendations and observeRecommendationsLoaded expose
     * this flag.
     */
    private val isAutoPlayingRelay = BehaviorRelay.createDefault<Boolean>(false)

    /**
     * Plays the first recommended item when the countdown reads 0, using whatever pending
     * recommendations are current at that moment; nothing happens if they are empty or have no
     * items.
     */
    private fun subscribeAutoPlay(): Disposable {
        return autoPlayTimeLeftRelay
                .filter { it == 0 }
                .map { pendingRecommendationsRelay.value!! }
                .filterPresentObservable()
                .map { it.recommendedAfter.items }
                .filter { it.isNotEmpty() }
                .map { it.first() }
                .doOnNext {
                    playNextProduct(it)
                }
                .subscribeObservableOnJobLogged(schedulersProvider)
    }


    /**
     * Clears stale recommendations when a different audiobook starts playing; if nothing is
     * pending, any non-empty id also triggers the clear.
     */
    private fun subscribeDiscardRecommendation(): Disposable {
        return cachePrefs.observePlayedAudiobookId
            .filter { //ignore empty query
                it != ""
            }
            .doOnNext { audiobookId ->
                if (audiobookId != pendingRecommendationsRelay.value?.getOrNull()?.audiobookId) {
                    requestRecommendations()
                }
            }
            .subscribeObservableOnJobLogged(schedulersProvider)
    }

    /**
     * Resolves the playback segment 15 seconds ahead of the current progress and fetches
     * recommendations once per audiobook on entering OUTRO or COMPLETED; for example, progress
     * 100000 ms is resolved as 115000 ms.
     */
    private fun loadRecommendations() {
        playedPlaylist.observe()
            .filterPresentFlowable()
            .map { currentPlaylist ->
                val currentMs = currentPlaylist.overallProgressInMs + TimeUnit.SECONDS.toMillis(15).toInt()
                currentPlaylist to listeningStageProvider.resolveSegment(currentMs, currentPlaylist.totalDurationInMs, currentPlaylist.introStopsAtMs, currentPlaylist.outroStartsAtMs)
            }
            .map { (playlist: Playlist, listeningStage: PlaybackSegment) ->
                val tree = Timber
                // Logging is guarded so messages are only built when at least one Timber tree is
                // planted; the same guard repeats below.
                if (tree.treeCount > 0) {
                    tree.d("listeningStage $listeningStage")
                }
                // Only OUTRO and COMPLETED count as recommendation time. The pair is then compared
                // by audiobook and flag, so staying in the same stage of one audiobook does not trigger another fetch.
                val reachedRecommendationsTime = listeningStage == PlaybackSegment.COMPLETED || listeningStage == PlaybackSegment.OUTRO
                playlist.audiobookId to reachedRecommendationsTime
            }
            .distinctUntilChanged { old, new -> old == new }
            .filter { (_, listeningStage) -> listeningStage }
            .map { (audiobookId, _) -> audiobookId }
            .switchMap { audiobookId ->
                val tree = Timber
                if (tree.treeCount > 0) {
                    tree.d("isReachedRecommendationsTime changed to true")
                }
                // switchMap drops an unfinished fetch if another audiobook reaches recommendation
                // time first, and forceRefresh = false is passed to the fetch.
                getRecommendedAfterInteractor.fetchRecommendedAfter(audiobookId, forceRefresh = false)
                    .toFlowable()
                    .map { RecommendationsForAudiobook(audiobookId)(it) }
                    .onErrorResumeNext { it: Throwable -> IgnoreErrorToEmpty(it) }
                    .subscribeFlowableOn(schedulersProvider)
            }
            .doOnNext { optional ->
                val tree = Timber
                if (tree.treeCount > 0) {
                    tree.d("recommendations ready $optional")
                }
                // This value feeds both subscribePendingRecommendations and every
                // observePendingRecommendations caller.
                pendingRecommendationsRelay.accept(optional)
            }
            .doOnError(LogRecommendationError)
            .subscribeFlowableOnJobLogged(schedulersProvider)
    }

    /**
     * Reacts to each non-empty recommendation set with at least one item: it opens search and then
     * the audiobook screen, and it starts the 15-second countdown only if both the user setting
     * and the recommendation allow autoplay.
     */
    private fun subscribePendingRecommendations(): Disposable {
        return pendingRecommendationsRelay
            .filterPresentObservable()
            .doOnNext { pendingRecommendations ->
                val recommendations = pendingRecommendations.recommendedAfter
                val audiobookId = pendingRecommendations.audiobookId
                if (recommendations.items.firstOrNull() != null) {
                    if (appPrefs.getAutoPlayNext() && recommendations.autoPlayNext) {
                        // The old countdown is disposed first, so two intervals never decrement
                        // the same counter, and 15 is set before reset so that the first tick
                        // reads 15 and writes 14, then continues down to 0 after 15 seconds.
                        this.autoPlayDisposable?.dispose()
                        autoPlayTimeLeftRelay.accept(15)
                        reset()
                    }
                    activityNavigator.goToSearch()
                    activityNavigator.goToAudiobook(audiobookId)
                }
            }
            .subscribeObservableOnJobLogged(schedulersProvider)
    }

    /**
     * Stops the countdown, shows a loading dialog and plays the product; it switches to the
     * playlist only while the user is detected as active, and it hides the offer on success and on
     * failure alike.
     */
    fun playNextProduct(product: Product) {
        refresh()
        dialogNavigator.showLoadingDialog(true)
        val shouldSwitchToPlaylist = userActivityDetector.isActive

        setPlaylistAudiobookIdInteractor.playAudiobook(product.id, shouldSwitchToPlaylist)
            .subscribeCompletableOnAndObserveOn(schedulersProvider)
            .subscribeCompletableLogged(
                {
                    val tree = Timber
                    if (tree.treeCount > 0) {
                        tree.d("Recommendation autoplayed successfully")
                    }
                    appTracker.logCloseRecommendedList(DialogCloseReason.AUTO_CLOSED)
                    dialogNavigator.hideOffer()
                },
                {
                    val tree = Timber
                    if (tree.treeCount > 0) {
                        tree.d("Recommendation autoplay failed")
                    }
                    dialogNavigator.hideOffer()
                    dialogNavigator.showNetworkError(it)
                }
            )
    }

    // Counts the autoplay time left down by one every second until it reaches zero
    override fun reset() {
        isAutoPlayingRelay.accept(true)
        autoPlayDisposable =
            Observable.interval(1, TimeUnit.SECONDS, schedulersProvider.ioScheduler())
                .filter { autoPlayTimeLeftRelay.value!! > 0 }
                .map { autoPlayTimeLeftRelay.value!!.toLong() - 1 }
                .map { it.coerceAtLeast(0) }
                .subscribeObservableLogged(onNext = { autoPlayTimeLeftRelay.accept(it.toInt()) })
    }

    /**
     * The autoplay and pending subscriptions are set up before the fetch chain, so they are
     * already listening to the relays it feeds.
     */
    override fun start() {
        subscribeAutoPlay()
        subscribePendingRecommendations()
        loadRecommendations()
        subscribeDiscardRecommendation()
    }

    // Disposes the autoplay countdown
    override fun refresh() {
        autoPlayDisposable?.dispose()
        autoPlayDisposable = null
        isAutoPlayingRelay.accept(false)
    }

    /**
     * Passes the recommendations through only when they belong to the given audiobook; otherwise,
     * or when none are present, it yields an empty Optional.
     */
    private class MatchesAudiobookId(
        private val audiobookId: String
    ) : (Optional<PendingRecommendations>) -> Optional<PendingRecommendations> {

        override fun invoke(
            pendingRecommendations: Optional<PendingRecommendations>
        ): Optional<PendingRecommendations> {
            val audiobookIdForPendingRecommendations =
                pendingRecommendations.getOrNull()?.audiobookId
            val recommendationsExistsForAudiobook: Boolean =
                audiobookIdForPendingRecommendations == audiobookId
            return if (recommendationsExistsForAudiobook) {
                pendingRecommendations
            } else {
                Optional.empty()
            }
        }
    }

    /**
     * Because the relay replays its latest value, a new subscriber gets the current match (or
     * empty) at once and then every later change.
     */
    override fun observePendingRecommendations(audiobookId: String): Observable<Optional<PendingRecommendations>> {
        return pendingRecommendationsRelay
                .map(MatchesAudiobookId(audiobookId))
    }

    /**
     * Reports whether a countdown is running, not whether any recommendations exist.
     */
    override fun hasRecommendations(): Boolean
            = isAutoPlayingRelay.value!!

    /**
     * Pairs the seconds left with the fraction elapsed of 15; for example, 6 seconds gives 1 -
     * 6/15 = 0.6, 15 gives 0 and 0 gives 1.
     */
    override fun observePlaybackSpeed(): Observable<Pair<Int, Float>>
            = autoPlayTimeLeftRelay.map { sec -> sec to (1 - sec / 15f) }

    /**
     * Only cancels the countdown and empties pending; a new fetch comes from loadRecommendations
     * when its audiobook/stage pair changes, so staying in the outro of the same audiobook fetches
     * nothing again.
     */
    override fun requestRecommendations() {
        refresh()
        pendingRecommendationsRelay.accept(Optional.empty())
    }

    override fun observeRecommendationsLoaded(): Observable<Boolean>
            = isAutoPlayingRelay

    /**
     * Tags a fetched result with the audiobook it was requested for, so later checks can compare
     * ids.
     */
    private class RecommendationsForAudiobook(
        private val audiobookId: String
    ) : (RecommendedAfter) -> Optional<PendingRecommendations> {
        override fun invoke(value: RecommendedAfter): Optional<PendingRecommendations> =
            PendingRecommendations(audiobookId, value).toOptional()
    }

    /**
     * Error fallback for the recommendation fetch, turning any failure into
     * emptyOptionalFlowable().
     */
    private object IgnoreErrorToEmpty : (Throwable) -> org.reactivestreams.Publisher<Optional<PendingRecommendations>> {
        override fun invoke(value: Throwable): org.reactivestreams.Publisher<Optional<PendingRecommendations>> = emptyOptionalFlowable()
    }

    /**
     * Records errors that reach the outer recommendation chain with ErrorReporter and logs them
     * when a Timber tree is planted.
     */
    private object LogRecommendationError : (Throwable) -> Unit {
        override fun invoke(value: Throwable) {
            ErrorReporter.recordError(value, "loadRecommendationsWhenOutroOrCompletedSub error")
            val tree = Timber
            if (tree.treeCount > 0) {
                tree.e(value, "loadRecommendationsWhenOutroOrCompletedSub error")
            }
        }
    }

    companion object {
        /**
         * Sentinel that is below every countdown value, so it never equals the 0 that triggers
         * autoplay.
         */
        private const val UNINITIALIZED = -1
    }
}
