/*
 * Declares a DownloadManager.Listener type with no extra members.
 */
package app.media

import com.google.android.exoplayer2.offline.DownloadManager

interface DownloadListener : DownloadManager.Listener {

}
