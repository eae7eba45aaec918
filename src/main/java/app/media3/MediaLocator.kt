package app.media3

import android.os.Parcelable

/**
 * Identifies the source of the media
 */
sealed class MediaLocator(val type: SourceType) : Parcelable {
    /**
     * Computed once per instance on first access. The when is exhaustive over the sealed
     * subclasses, so a new subclass needs a branch here.
     */
    val label by lazy {
        when (this) {
            is DashContainerId -> this.dashId
            is AudioFilesContainerId -> this.audioFilesId
        }
    }
}
