/*
 * Read-only queries over downloads, keyed by media URI, that return ExoPlayer Download records or
 * their request ids.
 */
package app.media

import com.google.android.exoplayer2.offline.Download

interface DownloadRepository {
    fun getDownload(mediaUri: String): Download?
    fun getCompletedDownload(mediaUri: String): Download?

    fun getUnfinishedDownloadIds(): List<String>
    fun getUnfinishedDownloads(): List<Download>

    fun getFailedDownloads(): List<Download>

    fun getAllDownloadIds(): List<String>
    fun getAllDownloads(): List<Download>

    fun getUnfinishedCount(): Int

    fun getStoppedDownloadIds(): List<String>
}
