/*
 * Queues an offline download for a media URI after checking a cap on how many distinct audiobooks
 * may be kept offline. completeOne turns the URI into a StreamSource inside a Single, so the cap
 * check runs on subscription. It then builds a DASH or audio-file request and hands it to the
 * download service controller. Any error on this path, including the limit exception, shows the
 * network error dialog and then still reaches the subscriber.
 */
package app.usecase

import app.cache.AppConfigStore
import app.cache.DownloadedMediaStore
import app.dialogs.DialogNavigator
import app.ext.parseUrl
import app.ext.parseUrlNonNull
import app.media.ExoDownloadRequestFactory
import app.media.ExoDownloadServiceController
import app.media3.AudioFileId
import app.media3.DashId
import app.media3.StreamSource
import app.player.AppPreferences
import app.view.BrowseView
import com.elnetec.domain.error.exception.AudiobookOfflineLimitExceededException
import io.reactivex.Completable
import io.reactivex.Single
import timber.log.Timber

class AudiobookDownloader(private val appTracker: BrowseView,
                          private val cachePrefs: AppPreferences,
                          private val appConfigStore: AppConfigStore,
                          private val downloadedMediaStore: DownloadedMediaStore,
                          private val dialogNavigator: DialogNavigator,
                          private val exoDownloadRequestFactory: ExoDownloadRequestFactory,
                          private val exoDownloadServiceController: ExoDownloadServiceController) : AudiobookListUseCase {
    /**
     * doOnError only shows the dialog as a side effect, so the error still fails the returned
     * Completable.
     */
    override fun completeOne(param: DownloadParam): Completable = resolveMediaId(param.mediaUri)
            .flatMapCompletable { createDownloadTask(it) }
            .doOnError { dialogNavigator.showNetworkError(it) }

    /**
     * The limit check runs on subscription, not when completeOne is called.
     */
    private fun resolveMediaId(mediaUri: String): Single<StreamSource> = Single.fromCallable { checkOfflineLimit(mediaUri) }

    private fun checkOfflineLimit(mediaUri: String): StreamSource {
        val logger = Timber.Forest
        // Checking treeCount first means the message string is built only when a Timber tree is
        // planted.
        if (logger.treeCount > 0) {
            logger.d("checkAvailableOfflineLimit [mediaUri: $mediaUri]")
        }

        val mediaId = mediaUri.parseUrlNonNull()
        // The !! throws when no config is stored; because this runs inside fromCallable, that
        // becomes an error of the Single and also opens the dialog.
        val config = appConfigStore.get()!!
        // Hosts from the preference set are merged with hosts parsed from stored downloads, and
        // URIs that fail to parse are skipped; for example, prefs {a, b} and downloads [b, c] give
        // {a, b, c}.
        val offlineIds = cachePrefs.availableOfflineSet union downloadedMediaStore.getAll().mapNotNull { it.mediaUri.parseUrl()?.host }.distinct()
        val downloaded = mediaId.host in offlineIds
        // With a limit of 3 and the set {a, b, c}, a new host d is rejected, while host a still
        // passes because it already counts as downloaded.
        val offlineLimitReached = offlineIds.size >= config.offlineAudiobookCountLimit
        if (!downloaded && offlineLimitReached) {
            appTracker.logAudiobookLimitModalView()
            throw AudiobookOfflineLimitExceededException()
        }
        return mediaId
    }

    private fun createDownloadTask(mediaId: StreamSource) = Completable.fromCallable { addDownloadRequest(mediaId) }

    private fun addDownloadRequest(mediaId: StreamSource) {
        val logger = Timber.Forest
        if (logger.treeCount > 0) {
            logger.d("createDownloadRequestAndQueue [mediaUri: ${mediaId.url}]")
        }

        // The when has no else branch, so any new StreamSource subtype needs its own request
        // branch here.
        val request = when (mediaId) {
            is DashId -> exoDownloadRequestFactory.createDashRequest(mediaId.url)
            is AudioFileId -> exoDownloadRequestFactory.createAudioFileRequest(mediaId.url)
        }
        exoDownloadServiceController.addDownload(request)
    }
}
