/*
 * A coarse three-way status, which MediaInfo2 derives from the detailed DownloadState.
 */
package app.download2

public enum class DownloadStatus {

  DOWNLOADED_FULL, IN_PROGRESS, NOT_DOWNLOADED;
}
