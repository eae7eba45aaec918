/*
 * Removes a downloaded media item: it announces the removal, deletes any legacy track file, drops
 * the stored record and tells the download service to remove it. All of this runs in one
 * Completable action, so nothing happens until subscription, and then the steps run in order.
 */
package app.usecase

import app.media.DownloadServiceController
import app.cache.DownloadedMediaStore
import com.elnetec.data.memory.entity.DownloadedMedia
import app.download.MediaDownloadInfoEvent
import app.download2.DownloadState
import app.download2.MediaDownloadInfo
import app.state.ValueSource
import storage.cache.StorageManager
import io.reactivex.Completable
import java.io.File

class MediaDownloadRemover(
    private val exoDownloadServiceController: DownloadServiceController,
    private val storagesManager: StorageManager,
    private val downloadedMediaStore: DownloadedMediaStore,
    private val mediaDownloadInfoChanged: ValueSource<MediaDownloadInfoEvent>,
) : PlaybackUseCase {

    override fun completeOne(removeMediaParam: DeleteMediaParam): Completable {
        return Completable.fromAction {
            val removingEvent = MediaDownloadInfoEvent(
                    mediaUri = removeMediaParam.mediaUrl,
                    mediaDownloadInfo = MediaDownloadInfo(
                            mediaUri = removeMediaParam.mediaUrl,
                            downloadState = DownloadState.RemovedState,
                            downloadedSizeInB = 0L,
                            percentDownloaded = 0f
                    )
            )

            // Listeners see the RemovedState event, with zero size and progress, before any file
            // or record is touched.
            mediaDownloadInfoChanged.publish(removingEvent)

            // The record is looked up before the store entry is deleted below; a missing record
            // skips the file step.
            downloadedMediaStore[removeMediaParam.mediaUrl]?.run {
                if (isLegacyTrackFile) {
                    deleteLegacyTrackFile(this)
                }
            }

            downloadedMediaStore.delete(removeMediaParam.mediaUrl)
            exoDownloadServiceController.remove(removeMediaParam.mediaUrl)
        }
    }

    // Renames the legacy track file and lets the storage manager delete the renamed file
    private fun deleteLegacyTrackFile(media: DownloadedMedia) {
        val downloadInfo = media.mediaUri

        // Precondition: a legacy record carries a non-null legacyTrackFilePath.
        val originalLegacyTrackFilePath = media.legacyTrackFilePath!!
        val originalLegacyTrackFile = File(originalLegacyTrackFilePath)

        val deletingFilePath = if (originalLegacyTrackFile.exists()) {
            // For example, /data/a.mp3 becomes /data/a.mp3.deleted.
            val deletedMediaFileName = "${originalLegacyTrackFile.absolutePath}.deleted"

            val deletedFile = File(deletedMediaFileName)

            originalLegacyTrackFile.renameTo(deletedFile)

            deletedFile.absolutePath
        } else {
            // A missing file yields no path, so only the event below is published.
            null
        }

        // This second event carries null download info and is published whether or not the file
        // existed.
        val notExistsEvent = MediaDownloadInfoEvent(downloadInfo, null)
        mediaDownloadInfoChanged.publish(notExistsEvent)

        deletingFilePath?.let { path -> storagesManager.deleteFile(path) }
    }
}
