/*
 * Describes how one item of media is to be loaded. Each sealed subclass covers one pairing of
 * network or downloaded source with plain, unencrypted DASH or Widevine DASH content, and fixes
 * isUsingNetwork in its constructor. Callers can branch on that flag or match exhaustively over
 * the subclasses.
 */
package app.media.source

import app.download2.ExpirableUrl
import app.media3.DashId
import app.media3.StreamSource
import com.google.android.exoplayer2.offline.DownloadRequest

sealed class MediaRequest(
    val isUsingNetwork: Boolean
) {
    /**
     * The DASH variants narrow this to DashId.
     */
    abstract val mediaId: StreamSource

    data class OfflineMediaRequest(
        override val mediaId: StreamSource,
        val downloadRequest: DownloadRequest
    ) : MediaRequest(isUsingNetwork = false)

    data class OnlineMediaRequest(
        override val mediaId: StreamSource,
        val expirableUrl: ExpirableUrl
    ) : MediaRequest(isUsingNetwork = true)

    data class OnlineDashUnencryptedRequest(
        override val mediaId: DashId,
        val manifestUrl: String
    ) : MediaRequest(isUsingNetwork = true)

    data class OfflineDashUnencryptedRequest(
        override val mediaId: DashId,
        val downloadRequest: DownloadRequest
    ) : MediaRequest(isUsingNetwork = false)

    /**
     * offlineLicenseKeySetId is a ByteArray, so the generated equals and hashCode compare it by
     * reference; two requests holding equal bytes are not equal.
     */
    data class OnlineDashWidevineRequest(
        override val mediaId: DashId,
        val manifestUrl: String,
        val keyId: String,
        val offlineLicenseKeySetId: ByteArray
    ) : MediaRequest(isUsingNetwork = true)

    /**
     * This class keeps manifestUrl and the key fields next to the DownloadRequest, unlike the
     * unencrypted offline variant.
     */
    data class OfflineDashWidevineRequest(
        override val mediaId: DashId,
        val downloadRequest: DownloadRequest,
        val manifestUrl: String,
        val keyId: String,
        val offlineLicenseKeySetId: ByteArray
    ) : MediaRequest(isUsingNetwork = false)
}
