/*
 * On subscription, asks the download controller to re-add all downloads and then resume
 * downloading, in that order, completing once both calls return.
 */
package app.usecase

import app.media.DownloadServiceController
import io.reactivex.Completable

class ResumeAllDownloads(
    private val exoDownloadQueueController: DownloadServiceController
) : AppAction {
  private fun resumeAllInQueue() {
    exoDownloadQueueController.reAddAllDownloads()
    exoDownloadQueueController.resumeDownloads()
  }

  override fun getCompletable(): Completable =
      Completable.fromAction {
        resumeAllInQueue()
      }
}
