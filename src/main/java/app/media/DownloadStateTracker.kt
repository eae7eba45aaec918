/*
 * Listens to ExoPlayer download events and turns them into app state: per-media download info
 * events, a stored record of each completed download, and a notification shown while downloads
 * wait for requirements. While a download is in the downloading state, a polling subscription
 * keyed by its media URI reads its progress from the manager every 600 ms, and any other state
 * cancels that subscription. Each progress snapshot goes through updateMediaDownloadInfo, which
 * attaches the manager's unmet requirements and publishes the result on mediaDownloadInfoChanged.
 * A removed download publishes a null info instead.
 */
package app.media

import app.cache.DownloadedMediaStore
import disposables.DisposableMap
import app.download.MediaDownloadInfoEvent
import app.download2.MediaDownloadInfo
import app.ext.filterPresentFlowable
import app.ext.subscribeFlowableOnAndObserveOn
import app.ext.subscribeCompletableOnJobLogged
import app.ext.toDownloadProgress
import timber.log.Timber
import app.notification.base.SchedulersProvider
import app.notification2.DownloadNotificationFactory
import app.notification2.NotificationManagerWrapper
import app.optional.toOptional
import app.player.PlayerState
import app.rx.disposables.SubscriptionManager
import app.state.ValueSource
import com.elnetec.data.memory.entity.DownloadedMedia
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.scheduler.Requirements
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class DownloadStateTracker(
    private val appPrefs: PlayerState,
    private val schedulersProvider: SchedulersProvider,
    private val downloadNotificationCreator: DownloadNotificationFactory,
    private val notificationManagerWrapper: NotificationManagerWrapper,
    private val mediaDownloadInfoChanged: ValueSource<MediaDownloadInfoEvent>,
    private val downloadedMediaStore: DownloadedMediaStore
) : DownloadListener, SubscriptionManager {

    /**
     * Backs SubscriptionManager; here its keys are the media URIs of the downloads being polled.
     */
    override val disposablesMap = DisposableMap<String, Disposable>()

    /**
     * Shows or cancels a single notification under the fixed id 2138. Both branches use the same
     * id, so the cancel removes what the notify posted.
     */
    private fun updateNotification(waitingForRequirements: Boolean, manager: DownloadManager) {
        if (waitingForRequirements) {
            val notification = downloadNotificationCreator.createNotification(
                manager.notMetRequirements
            )
            notificationManagerWrapper.notify(
                2138,
                notification
            )
        } else {
            notificationManagerWrapper.cancel(2138)
        }
    }

    // At a short fixed interval, posts the download's info while it is still downloading
    private fun startPeriodicProgressUpdates(
        mediaUri: String, manager: DownloadManager) {
        // The first tick comes after 600 ms, and ticks go on until the subscription is released. A
        // tick where the download is missing or no longer downloading is dropped by the optional
        // filter and does not end the stream.
        Flowable.interval(600L, TimeUnit.MILLISECONDS, schedulersProvider.ioScheduler())
            .map {
                manager.currentDownloads.firstOrNull { download ->
                    download.request.id == mediaUri && download.state == Download.STATE_DOWNLOADING
                }.toOptional()
            }
            .filterPresentFlowable()
            .doOnNext {
                if (Timber.treeCount > 0) Timber.i("periodicProgressUpdate [mediaUri ${it.request.id}]")
                updateMediaDownloadInfo(manager, it)
            }
            .subscribeFlowableOnAndObserveOn(schedulersProvider)
            .subscribeFlowable(subId = mediaUri)
    }

    private fun cancelPeriodicUpdates(mediaUri: String) {
        releaseSubscription(mediaUri)
    }

    private fun updateMediaDownloadInfo(manager: DownloadManager, download: Download) {
        if (Timber.treeCount > 0) Timber.i("updateMediaDownloadInfo [mediaUri ${download.request.id}] [downloadState ${download.state}]")
        val downloadInfo =
            download.toDownloadProgress(manager.notMetRequirements)
        postDownloadInfo(
            download.request.id,
            downloadInfo
        )
    }

    private fun postDownloadInfo(
        mediaUri: String,
        mediaDownloadInfo: MediaDownloadInfo?
    ) {
        // Only removal passes null here, so listeners see that media's download info cleared.
        MediaDownloadInfoEvent(
            mediaUri,
            mediaDownloadInfo
        ).also { mediaDownloadInfoChanged.publish(it) }
    }

    override fun onInitialized(downloadManager: DownloadManager) {
        if (Timber.treeCount > 0) Timber.i("onInitialized")
    }

    override fun onDownloadChanged(
        downloadManager: DownloadManager,
        download: Download,
        finalException: Exception?
    ) {
        if (Timber.treeCount > 0) Timber.d("onDownloadChanged [download.state: ${download.state}] [download.request.id: ${download.request.id}]")
        val mediaUri = download.request.id
        // The isSubscribed check stops repeated downloading callbacks from starting a second
        // poller for the same URI. Every other state, such as queued, completed or failed, stops
        // polling.
        when (download.state) {
            Download.STATE_DOWNLOADING -> {
                if (!isSubscribed(mediaUri))
                    startPeriodicProgressUpdates(mediaUri, downloadManager)
            }
            else -> {
                cancelPeriodicUpdates(mediaUri)
            }
        }
        // A completed download is recorded with the current storage path and its final byte count.
        // The write runs asynchronously and does not hold up the posting below.
        if (download.state == Download.STATE_COMPLETED){
            val downloadedMedia = DownloadedMedia(mediaUri, appPrefs.getStoragePath(), download.bytesDownloaded)
            downloadedMediaStore.putAsync(mediaUri, downloadedMedia).subscribeCompletableOnJobLogged(schedulersProvider)
        }
        // Posted for every state, so listeners get final states as well as progress.
        updateMediaDownloadInfo(downloadManager, download)
    }

    override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
        if (Timber.treeCount > 0) Timber.i("onDownloadRemoved [download: $download]")
        // Posts null rather than a progress value, which clears this media's download info.
        postDownloadInfo(download.request.id, null)
    }

    override fun onDownloadsPausedChanged(downloadManager: DownloadManager, downloadsPaused: Boolean) {
        if (Timber.treeCount > 0) Timber.i("onDownloadsPausedChanged [downloadsPaused: $downloadsPaused]")
    }

    override fun onIdle(downloadManager: DownloadManager) {
        if (Timber.treeCount > 0) Timber.i("onIdle")
    }

    override fun onRequirementsStateChanged(
        downloadManager: DownloadManager,
        requirements: Requirements,
        notMetRequirements: Int
    ) {
        if (Timber.treeCount > 0) Timber.i("onRequirementsStateChanged: [isNetworkRequired: ${requirements.isNetworkRequired}] [isUnmeteredNetworkRequired: ${requirements.isUnmeteredNetworkRequired}] [isChargingRequired: ${requirements.isChargingRequired}] [notMetRequirements: $notMetRequirements]")
    }

    override fun onWaitingForRequirementsChanged(downloadManager: DownloadManager, waitingForRequirements: Boolean) {
        if (Timber.treeCount > 0) Timber.d("onWaitingForRequirementsChanged [waitingForRequirements: $waitingForRequirements]")
        // A requirements change alters the unmet-requirement flags of every download, so info is
        // reposted for each current download, not only for one.
        updateNotification(waitingForRequirements, downloadManager)
        downloadManager.currentDownloads.forEach {
            updateMediaDownloadInfo(downloadManager, it)
        }
    }
}
