/*
 * Builds ExoPlayer download requests that use the media URI string three ways: as the request id,
 * as the content URI, and, as UTF-8 bytes, as the key set id. Only the MIME type differs between
 * DASH and audio files.
 */
package app.media

import android.net.Uri
import com.google.android.exoplayer2.offline.DownloadRequest

class ExoDownloadRequestFactory : DownloadRequestFactory {

    override fun createDashRequest(mediaUri: String): DownloadRequest {
        return DownloadRequest.Builder(
            mediaUri,
            Uri.parse(mediaUri)
        )
            .setKeySetId(mediaUri.toByteArray())
            .setMimeType("application/dash+xml")
            .build()
    }

    override fun createAudioFileRequest(mediaUri: String): DownloadRequest {
        return DownloadRequest.Builder(
            mediaUri,
            Uri.parse(mediaUri)
        )
            .setKeySetId(mediaUri.toByteArray())
            .setMimeType("audio")
            .build()
    }
}
