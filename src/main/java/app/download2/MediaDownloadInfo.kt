/*
 * Download record for one media URI: its DownloadState, downloaded bytes and percentage, with
 * predicates testing which state it holds.
 */
package app.download2

import app.ext.parseUrl

public data class MediaDownloadInfo(

  public val mediaUri: String,

  public val downloadState: DownloadState,

  public val downloadedSizeInB: Long,

  public val percentDownloaded: Float
) {

  public fun isDownloaded(): Boolean {
    return downloadState is DownloadState.CompletedState
  }

  fun isStopped(): Boolean {
    return downloadState is DownloadState.StoppedState
  }

  fun isRemoving(): Boolean {
    return downloadState is DownloadState.RemovingState
  }

  fun isQueued(): Boolean {
    return downloadState is DownloadState.QueuedState
  }

  fun isRemoved(): Boolean {
    return downloadState is DownloadState.RemovedState
  }

  public val filePath: String? by lazy {
    // The host component of the URI as returned by parseUrl, computed once; it is null whenever
    // parseUrl yields null.
    mediaUri.parseUrl()?.host
  }
}
