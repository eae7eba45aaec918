/*
 * Identifies a DASH stream within an audiobook, and can be passed through a Parcel.
 */
package app.media3

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DashId(
    val audiobookId: String,
    val dashId: String
) : StreamSource(SourceType.DASH), Parcelable {

    init {
        check(audiobookId.isNotEmpty())
        check(dashId.isNotEmpty())
    }

    /**
     * The audiobook ID serves as host, as in AudioFileId.
     */
    override val host get() = audiobookId
}
