package app.media3

import android.os.Parcelable
import app.ext.toUri

/**
 * Identifies a specific track of media to be played.
 * Can support multiple types of media (Dash stream VS audio files)
 */
sealed class StreamSource(val type: SourceType) : Parcelable {

    /** Domain to where this source lives, eg {localhost or google.com} */
    abstract val host: String

    val url: String by lazy {
        when (this) {
            is DashId -> "${type.serialized}://$host/$dashId"
            is AudioFileId ->
                "${type.serialized}://$host/$audioFilesId/$audioFileId"
        }
    }

    companion object Parser {
        /**
         * Returns null for an unknown scheme. It throws when the host is missing or there are too
         * few path segments, and ignores extra segments.
         */
        fun parse(value: String): StreamSource? {
            val uri = value.toUri()
            val scheme = uri.scheme
            val host = uri.host!!
            val segments = uri.pathSegments

            return when (scheme) {
                SourceType.DASH.serialized -> {
                    val dashId = segments[0]
                    DashId(host, dashId)
                }

                SourceType.AUDIO_FILES.serialized -> {
                    val fileSet = segments[0]
                    val fileId = segments[1]
                    AudioFileId(host, fileSet, fileId)
                }

                else -> null
            }
        }
    }
}
