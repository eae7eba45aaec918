/*
 * An aggregate download snapshot: state flags plus declared and downloaded byte counts, from which
 * the percentage, remaining bytes and display text are derived.
 */
package app.download2

import app.ext.formatBytes

public data class DownloadProgress(

  public val downloadState: DownloadState?,

  public val isAnyRemoving: Boolean,

  public val isAllRemovingOrRemoved: Boolean,

  public val isAnyCompleted: Boolean,

  public val isAllCompleted: Boolean,

  public val isAnyPaused: Boolean,

  public val isMissingSpace: Boolean,

  public val declaredSizeInB: Long,

  public val downloadedSizeInB: Long
) {

  /**
   * Multiplying by 100 before the float division gives a percentage capped at 100; for example,
   * 512 of 1024 B gives 50.0.
   */
  public val percentDownloaded: Float =
    ((downloadedSizeInB * 100).toFloat() / declaredSizeInB).coerceAtMost(100F)

  /**
   * Not clamped, so it goes negative if downloaded exceeds declared.
   */
  public val remainingSizeInB: Long = declaredSizeInB - downloadedSizeInB

  public val percentText: String by lazy {
    // toInt truncates, so 99.9 shows as 99%.
    percentDownloaded.toInt().toString() + "%"
  }

  public val detailsText: String by lazy {
    downloadedSizeInB.formatBytes() +
        " / " +
        declaredSizeInB.formatBytes() +
        " (" +
        percentText +
        ")"
  }
}
