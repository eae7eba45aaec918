/*
 * Holds the product and the ready-to-render flags for the actions dialog, plus two values worked
 * out from the optional sharing info each time they are read.
 */
package productactions

import com.elnetec.data.memory.entity.AudiobookSharingInfo
import com.elnetec.data.memory.entity.Product

class ActionsState(
    val product: Product,
    val showRating: Boolean,
    val showDownloadAction: Boolean,
    val showShareAction: Boolean,
    val showShareInstaStory: Boolean,
    val faved: Boolean,
    val sharingInfo: AudiobookSharingInfo?
) {

    val hasSharingInfo: Boolean
        get() = sharingInfo != null

    /**
     * Null when there is no sharing info or no kids list. When only the family list is missing,
     * the kids count is returned alone. For example, 2 shared kids and 1 shared family member give
     * 3.
     */
    val sharedCount: Int?
        get() {
            val sharedByKids = sharingInfo?.kids?.count { it.isShared }
            val sharedByFamily = sharingInfo?.family?.count { it.isShared }
            return if (sharedByKids != null && sharedByFamily != null) {
                sharedByKids + sharedByFamily
            } else {
                return sharedByKids
            }
        }
}
