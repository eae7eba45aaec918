/*
 * Queues downloads for every media item of an audiobook that is not yet downloaded, then shows a
 * download-queued snack and records the audiobook in the offline-available preference set. The
 * snack and the record run only after the queued downloads complete without error.
 */
package app.usecase

import app.dialogs.HostView
import app.player.AppPreferences
import app.model.EntryPoint2
import app.view.BrowseView
import com.elnetec.presentation.common.base.host.enums.SnackType
import io.reactivex.Completable
import timber.log.Timber

class QueueDownloadMediaAction(
    private val getAudiobookMediaInfosInteractor: LangsRepository,
    private val queueDownloadMediaInteractor: AudiobookListUseCase,
    private val dialogNavigator: HostView,
    private val cachePrefs: AppPreferences,
    private val appTracker: BrowseView
) : ParamsInteractor {

    override fun completeOne(param: QueueDownloadAudiobooksMediaParam): Completable {
        return getAudiobookMediaInfosInteractor.singleOne(AudiobookMediaInfosRequest(param.audiobookId))
            .flatMapCompletable { audiobookMediaInfos ->
                val notDownloadedAudiobookMediaInfos = audiobookMediaInfos.values.filter {
                    // Missing download info counts as not downloaded, so such items are queued
                    // too.
                    it.mediaDownloadInfo == null || !it.mediaDownloadInfo!!.isDownloaded()
                }

                // Checking for planted trees avoids building the log string when nothing would
                // receive it.
                if (Timber.treeCount > 0) {
                    Timber.d("[audiobookMediaInfos: ${audiobookMediaInfos.size}] [notDownloadedAudiobookMediaInfos: ${notDownloadedAudiobookMediaInfos.size}]")
                }

                val downloadParams = notDownloadedAudiobookMediaInfos
                    .map { DownloadParam(mediaUri = it.mediaUri) }

                queueDownloadMediaInteractor.completeAll(downloadParams)
            }.doOnComplete {
                dialogNavigator.showSnack(SnackType.DOWNLOAD_QUEUED)
                markQueued(param.audiobookId, param.source)
            }
    }

    private fun markQueued(audiobookId: String, source: EntryPoint2?) {
        // A mutable copy of the stored set; assigning it back below is what updates the
        // preference.
        val downloadedIds = cachePrefs.availableOfflineSet.toHashSet()
        if (!downloadedIds.contains(audiobookId)) { // Keep source only for first mark queued
            source?.let {
                appTracker.logDownloadQueued(audiobookId, it)
            }
            downloadedIds.add(audiobookId)
            cachePrefs.availableOfflineSet = downloadedIds
        }
    }
}
