/*
 * Builds the recommendations screen state and keeps it live for one audiobook. loadData takes the
 * first pending-recommendations value for the id and maps it to a SollaViaState. bindLceSub then
 * delivers that state. onSetData then watches the same stream and exits when it no longer matches
 * the id. When autoPlayNext is set, it also forwards countdown ticks and resumed flags to the view
 * through enqueue. Each subscription is registered under its own sub id.
 */
package app.sollavia

import com.elnetec.domain.feature.playback.PlaybackRecommendations
import app.download.DownloadConnectionSource
import app.model.DialogCloseReason
import app.dialogs.HostView
import app.dialogs.MainScreenView
import app.dialogs.Navigator
import app.optional.getOrNull
import app.player.AppPreferences
import app.player.PlayerState
import app.browse.ProductListPresenter
import app.notification.base.SchedulersProvider
import app.view.BrowseView

class SollaViaPresenter(
    sp: SchedulersProvider,
    dem: DownloadConnectionSource,
    private val appPrefs: PlayerState,
    cp: AppPreferences,
    private val appTracker: BrowseView,
    dn: HostView,
    fn: MainScreenView,
    private val recommendedAfterFeature: PlaybackRecommendations,
    private val activityNavigator: Navigator
) : ProductListPresenter<SollaViaView, SollaViaState>(
    sp,
    dem,
    appPrefs,
    cp,
    appTracker,
    dn,
    fn
) {

    override fun destroy() {
        super.destroy()
        // Leaving the screen asks the feature to request recommendations.
        recommendedAfterFeature.requestRecommendations()
    }

    fun trackCloseAndExit() {
        // Every exit path, whether from the toolbar or from the recommendations going away, logs
        // CLOSED before opening the library.
        appTracker.logCloseRecommendedList(DialogCloseReason.CLOSED)
        activityNavigator.goToLibrary()
    }

    fun close() {
        trackCloseAndExit()
    }

    fun loadData(refresh: Boolean, audiobookId: String) {
        // firstOrError makes a one-shot load: a stream that ends without a value yields an error
        // instead of a state.
        val loadSingle = recommendedAfterFeature.observePendingRecommendations(audiobookId)
            .firstOrError()
            .map { data ->
                SollaViaState(audiobookId).apply {
                    // An empty optional or a null recommendedAfter leaves the defaults: no
                    // products and both flags false.
                    val recommendations = data.getOrNull()?.recommendedAfter
                    if (recommendations != null) {
                        // Auto-play is offered only when the recommendations and the user
                        // preference both allow it.
                        autoPlayNext = recommendations.autoPlayNext && appPrefs.getAutoPlayNext()
                        products.addAll(recommendations.items)
                        autoPlayResumed = recommendedAfterFeature.hasRecommendations()
                    }
                }
            }
        loadSingle.applySingleSchedulers().bindLceSub(refresh)
    }

    override fun onSetData(refresh: Boolean, data: SollaViaState) {
        super.onSetData(refresh, data)
        // Leaves the screen once the pending recommendations no longer belong to this audiobook
        recommendedAfterFeature.observePendingRecommendations(data.audiobookId)
            .map { newData -> newData.isPresent && newData.getOrNull()?.audiobookId == data.audiobookId }
            .applyObservableSchedulers()
            .subscribeObservable({
                // False when the optional is empty or holds another id; pending data for id "b"
                // while showing "a" therefore closes the screen.
                if (!it) {
                    trackCloseAndExit()
                }
            }, subId = IS_PENDING_RECOMMENDATIONS_AVAILABLE_SUB_ID)
        // Countdown and resumed-flag streams are only needed when auto-play was offered, since the
        // fragment hides the header otherwise.
        if (data.autoPlayNext) {
            recommendedAfterFeature.observePlaybackSpeed()
                .applyObservableSchedulers()
                .subscribeObservable({ (timeLeftInSeconds, progress) ->
                    enqueue { view -> view.showTimeLeftAndProgress(timeLeftInSeconds, progress) }
                }, subId = AUTO_PLAY_TIME_LEFT_IN_S_AND_PROGRESS_SUB_ID)
            recommendedAfterFeature.observeRecommendationsLoaded()
                .applyObservableSchedulers()
                .subscribeObservable({ resumed ->
                    enqueue { view -> view.updateAutoPlayState(resumed) }
                }, subId = IS_AUTO_PLAY_RESUMED_SUB_ID)
        }
    }

    fun pauseAutoPlay() {
        recommendedAfterFeature.refresh()
    }

    fun resumeAutoPlay() {
        recommendedAfterFeature.reset()
    }

    /**
     * Subscription keys that keep the three live streams distinct from one another.
     */
    companion object {
        private const val IS_PENDING_RECOMMENDATIONS_AVAILABLE_SUB_ID =
            "is_pending_recommendations_available_sub_id"
        private const val AUTO_PLAY_TIME_LEFT_IN_S_AND_PROGRESS_SUB_ID =
            "auto_play_time_left_in_s_and_progress_sub_id"
        private const val IS_AUTO_PLAY_RESUMED_SUB_ID = "is_auto_play_resumed_sub_id"
    }
}
