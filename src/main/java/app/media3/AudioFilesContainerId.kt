/*
 * Identifies an audio-files container by its ID, tagged with the AUDIO_FILES source type.
 */
package app.media3

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AudioFilesContainerId(
    val audioFilesId: String
) : MediaLocator(SourceType.AUDIO_FILES), Parcelable {

    /**
     * check throws IllegalStateException if the ID is empty.
     */
    init {
        check(audioFilesId.isNotEmpty())
    }
}
