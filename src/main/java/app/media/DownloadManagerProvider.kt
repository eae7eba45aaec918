/*
 * Supplies the ExoPlayer DownloadManager instance to its users.
 */
package app.media

import com.google.android.exoplayer2.offline.DownloadManager

interface DownloadManagerProvider {
    val downloadManager: DownloadManager
}
