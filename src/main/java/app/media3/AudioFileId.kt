/*
 * Identifies one audio file by audiobook, audio-files group and file IDs, and can be passed
 * through a Parcel.
 */
package app.media3

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AudioFileId(
    val audiobookId: String,
    val audioFilesId: String,
    val audioFileId: String
) : StreamSource(SourceType.AUDIO_FILES), Parcelable {

    /**
     * Each check throws IllegalStateException on an empty ID, so an instance is never built with a
     * blank part.
     */
    init {
        check(audiobookId.isNotEmpty())
        check(audioFilesId.isNotEmpty())
        check(audioFileId.isNotEmpty())
    }

    override val host get() = audiobookId
}
