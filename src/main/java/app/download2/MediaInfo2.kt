/*
 * Pairs a media URI's declared size with its optional download record, reducing that record to a
 * DownloadStatus.
 */
package app.download2

public data class MediaInfo2(
  public val mediaUri: String,
  public val declaredSizeInB: Long,
  public val mediaDownloadInfo: MediaDownloadInfo?
) {

  /**
   * Zero when there is no download record.
   */
  public val downloadedSizeInB: Long get() = mediaDownloadInfo?.downloadedSizeInB ?: 0L

  /**
   * Computed once; Failed, removing and removed map to NOT_DOWNLOADED, stopped, queued and
   * downloading to IN_PROGRESS.
   */
  public val status: DownloadStatus by lazy {
    // Because mediaDownloadInfo is a val, this null check smart-casts it for the calls below.
    if (mediaDownloadInfo == null) {
      return@lazy DownloadStatus.NOT_DOWNLOADED
    }
    if (mediaDownloadInfo.isDownloaded()) {
      return@lazy DownloadStatus.DOWNLOADED_FULL
    }
    return@lazy if (mediaDownloadInfo.isStopped() || mediaDownloadInfo.isQueued() ||
      mediaDownloadInfo.downloadState is DownloadState.DownloadingState) {
      DownloadStatus.IN_PROGRESS
    } else DownloadStatus.NOT_DOWNLOADED
  }

  /**
   * Reads the cached status, so repeated calls only compare enums.
   */
  public val isDownloadedFull: Boolean get() = status == DownloadStatus.DOWNLOADED_FULL

}
