package app.media

import com.google.android.exoplayer2.offline.DownloadRequest

/**
 * Builds ExoPlayer download requests from a media URI, one form for DASH and one for audio files.
 */
interface DownloadRequestFactory {
    fun createDashRequest(mediaUri: String): DownloadRequest
    fun createAudioFileRequest(mediaUri: String): DownloadRequest
}
