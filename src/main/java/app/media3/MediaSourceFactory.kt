/*
 * Declares how media sources are built for each delivery path: plain progressive URLs, clear DASH,
 * Widevine DASH with a stored license, and downloaded content with or without a license.
 */
package app.media3

import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.source.MediaSource

interface MediaSourceFactory {

    fun createProgressiveSource(currentlyActiveUrl: String): MediaSource

    fun createDashSource(manifestUrl: String): MediaSource

    /**
     * offlineLicenseKeySetId is the stored Widevine key set that the DRM session restores.
     */
    fun createDrmSource(
        manifestUrl: String,
        keyId: String,
        offlineLicenseKeySetId: ByteArray
    ): MediaSource

    fun createOfflineSource(downloadRequest: DownloadRequest): MediaSource

    fun createOfflineDefaultSource(downloadRequest: DownloadRequest): MediaSource

    /**
     * Like createOfflineSource, but adds a DRM session that restores the given offline license.
     */
    fun createOfflineLicenseSource(
        downloadRequest: DownloadRequest,
        keyId: String,
        offlineLicenseKeySetId: ByteArray
    ): MediaSource
}
