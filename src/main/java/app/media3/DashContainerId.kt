/*
 * Identifies a DASH container by its ID, tagged with the DASH source type.
 */
package app.media3

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DashContainerId(
    val dashId: String
) : MediaLocator(SourceType.DASH), Parcelable {

    /**
     * check throws IllegalStateException if the ID is empty.
     */
    init {
        check(dashId.isNotEmpty())
    }
}
