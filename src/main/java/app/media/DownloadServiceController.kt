/*
 * Declares the commands the app sends to the download service: starting it, adding, pausing,
 * resuming and removing downloads, and setting or clearing stop reasons.
 */
package app.media

import android.app.Activity
import com.google.android.exoplayer2.offline.DownloadRequest

interface DownloadServiceController {
    fun startService(activity: Activity)
    fun addDownload(downloadRequest: DownloadRequest)
    fun pauseDownloads()
    fun remove(mediaUri: String)
    fun removeAllDownloads()
    fun removeAllTracked()
    fun reAddAllDownloads()
    fun resumeDownloads()
    fun setStopReason(mediaUri: String, reason: Int)
    fun clearStopReason(mediaUri: String)
}
