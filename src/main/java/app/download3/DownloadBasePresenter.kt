/*
 * Presenter base that turns download taps into use-case calls and keeps a DownloadView's progress
 * display in step with one audiobook's media download state. loadData subscribes to the
 * audiobook's media infos and, once they are present, to their progress flow, passing each value
 * to the view. Both subscriptions carry fixed ids, so they can be released when the id is null or
 * the media infos are empty.
 */
package app.download3

import app.dialogs.HostView
import app.download2.DownloadProgress
import app.ext.formatBytes
import app.mediainfo.MediaInfosProvider
import app.model.EntryPoint2
import app.notification.base.SchedulersProvider
import app.optional.getOrNull
import app.player.PlayerState
import app.usecase.AppAction
import app.usecase.AudiobookQuery
import app.usecase.ParamsInteractor
import app.usecase.RatingsFetcher
import app.usecase.fetchRatings
import app.usecase.getAudiobook
import app.usecase.queueDownloadAudiobook
import app.usecase.toCompletable
import com.elnetec.presentation.common.base.host.enums.ContentState
import timber.log.Timber
import mvp.lce.RxBasePresenter
import io.reactivex.Single

abstract class DownloadBasePresenter<V : DownloadView>(
        private val schedulersProvider: SchedulersProvider,
        private val appPrefs: PlayerState,
        private val mediaInfosProvider: MediaInfosProvider,
        private val dialogNavigator: HostView,
        private val getAudiobookInteractor: AudiobookQuery,
        private val getRatingsInteractor: RatingsFetcher,
        private val triggerDownloadQueueInteractor: AppAction,
        private val queueDownloadAudiobooksMediaInteractor: ParamsInteractor
) : RxBasePresenter<V>(schedulersProvider) {

    /**
     * Logs the tap and stops with the offline content state when appPrefs reports offline.
     * Otherwise it fetches the audiobook and the ratings, then queues the download with the
     * ACTIONS_MENU entry point.
     */
    open fun onDownloadClicked(audiobookId: String) {

        // The guard skips building the log string when no Timber tree is planted.
        if (Timber.treeCount > 0) Timber.d("downloadClicked [audiobookId $audiobookId]")

        if (appPrefs.isOffline()) {
            dialogNavigator.showContentState(ContentState.OFFLINE_MODE_IS_ON)
            return
        }

        val getAudiobookQuery = getAudiobookInteractor.getAudiobook(audiobookId, false)
        val getRatingsQuery = getRatingsInteractor.fetchRatings(false)

        val queueDownloadCompletable = queueDownloadAudiobooksMediaInteractor
                .queueDownloadAudiobook(audiobookId, EntryPoint2.ACTIONS_MENU)
        // Single.concat subscribes to the ratings query only after the audiobook query succeeds.
        // ignoreElements then drops both results, so the queue step runs only when both complete,
        // and an error from either one skips it.
        val getAudiobookAndRatings = Single.concat(getAudiobookQuery, getRatingsQuery)

        // Wait for the audiobook and ratings, then queue the download
        val completable = getAudiobookAndRatings.ignoreElements().andThen(queueDownloadCompletable)

        completable.applyCompletableAsDisposable()
    }

    open fun onDownloadInProgressClicked(audiobookId: String) {

        if (Timber.treeCount > 0) Timber.d("downloadInProgressClicked")
    }

    open fun onDownloadReqsNotMetClicked(audiobookId: String) {

        if (Timber.treeCount > 0) Timber.d("downloadReqsNotMetClicked")

        // Runs the download queue trigger as a completable; the audiobook id is not used here.
        triggerDownloadQueueInteractor.toCompletable().applyCompletableAsDisposable()
    }

    /**
     * Rendering goes through enqueue instead of touching the view directly; null means there is no
     * progress to show.
     */
    private fun showProgressOnView(downloadProgress: DownloadProgress?) {

        enqueue { view ->
            view.renderProgress(downloadProgress)
        }
    }

    fun loadData(audiobookId: String?) {

        if (Timber.treeCount > 0) Timber.d("loadData [audiobookId: $audiobookId]")

        // With no audiobook there is nothing to track, so any earlier progress streams are dropped
        // before the view is cleared.
        if (audiobookId == null) {
            releaseSubscription(DOWNLOAD_PROGRESS_INIT_SUB_ID)
            releaseSubscription(DOWNLOAD_PROGRESS_UPDATES_SUB_ID)
            showProgressOnView(null)
            return
        }

        val dp = mediaInfosProvider.get(audiobookId)
                .applyObservableSchedulers()

        // Each emission from the media infos source does one of two things. It either starts a
        // progress subscription under the updates id, or, when the Optional is empty, releases
        // that subscription and clears the view.
        dp.subscribeObservable({ optionalMediaInfos ->

            val mediaInfos = optionalMediaInfos.getOrNull()

            if (mediaInfos != null) {

                if (Timber.treeCount > 0) Timber.d("loadData [audiobookId: $audiobookId] MediaInfos inited")

                mediaInfos.progressFlow.applyFlowableSchedulers().subscribeFlowable({ downloadProgressUpdate ->

                    if (Timber.treeCount > 0) Timber.d("loadData [audiobookId: $audiobookId] DownloadProgress inited/updated [downloadProgressUpdate $downloadProgressUpdate]")

                    showProgressOnView(downloadProgressUpdate)
                }, subId = DOWNLOAD_PROGRESS_UPDATES_SUB_ID)

            } else {

                if (Timber.treeCount > 0) Timber.d("loadData [audiobookId: $audiobookId] MediaInfos is null, disposing DownloadProgress updates")

                releaseSubscription(DOWNLOAD_PROGRESS_UPDATES_SUB_ID)

                showProgressOnView(null)
            }

        }, subId = DOWNLOAD_PROGRESS_INIT_SUB_ID)
    }

    open fun onRemoveClicked(audiobookId: String, downloadProgress: DownloadProgress) {

        if (Timber.treeCount > 0) Timber.d("removeClicked [audiobookId $audiobookId] [downloadProgress $downloadProgress]")

        // The dialog gets the downloaded byte count as text from formatBytes, not as the raw
        // number.
        dialogNavigator.showSubscription(audiobookId, downloadProgress.downloadedSizeInB.formatBytes(), EntryPoint2.ACTIONS_MENU)
    }

    open fun onRemoveInProgressClicked() {

        if (Timber.treeCount > 0) Timber.d("removeInProgressClicked")
    }

    companion object {
        /**
         * These are the ids under which loadData registers its two subscriptions and under which
         * releaseSubscription later finds them.
         */
        private const val DOWNLOAD_PROGRESS_INIT_SUB_ID = "download_progress_init_sub_id"
        private const val DOWNLOAD_PROGRESS_UPDATES_SUB_ID = "download_progress_updates_sub_id"
    }

}
