package app.media

import com.google.android.exoplayer2.offline.DownloadRequest

/**
 * Builds ExoPlayer download requests from a media URI, one form for downloading and one for
 * streaming.
 */
interface DownloadRequestFactory {
    fun createDownloadRequest(mediaUri: String): DownloadRequest
    fun createStreamingRequest(mediaUri: String): DownloadRequest
}
