package app.usecase

import app.media.DownloadServiceController
import yd.b_2

class ResumeAllDownloads(
    private val exoDownloadQueueController: DownloadServiceController
) : AppAction {
  /**
   * Re-adds queued downloads first, so resuming covers all of them.
   */
  private fun resumeAllInQueue() {
    exoDownloadQueueController.reAddAllDownloads()
    exoDownloadQueueController.resumeDownloads()
  }

  override fun getCompletable(): b_2 =
      b_2.t {
        resumeAllInQueue()
      }
}
