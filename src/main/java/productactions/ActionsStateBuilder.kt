/*
 * Works out the dialog's visibility flags from the product and the feature switches, then packs
 * them into an ActionsState. The license type and sharing info can be replaced after construction
 * through the setters. build reads their current values on each call, so call the setters before
 * build.
 */
package productactions

import com.elnetec.data.memory.entity.AudiobookSharingInfo
import com.elnetec.data.memory.entity.Product
import com.elnetec.data.memory.entity.enums.ProductType
import app.model.AvailabilityType

class ActionsStateBuilder(
    val product: Product,
    private val isFaved: Boolean,
    private val isRatingEnabled: Boolean,
    private val isShareEnabled: Boolean,
    private val isShareInstaStorySupported: Boolean,
    audiobookUsedLicenseType: AvailabilityType? = null,
    sharingInfo: AudiobookSharingInfo? = null
) {

    private val showRating: Boolean
        get() = (isRatingEnabled && product.isShowRatingIconAndText)

    /**
     * A null license type counts as not a sample, so an audiobook whose license is unknown still
     * shows the download action. For example, an AUDIOBOOK with SAMPLE gives false.
     */
    private val isAudiobookNotSample: Boolean
        get() = (licenseType != AvailabilityType.SAMPLE) && product.type == ProductType.AUDIOBOOK

    /**
     * A blank deeplink, such as one made only of spaces, turns off the share action even when
     * sharing is enabled.
     */
    private val canShareDeeplink: Boolean
        get() = isShareEnabled && !product.deeplink.isNullOrBlank()

    /**
     * Story sharing needs both the share switch and story support to be true.
     */
    private val isShareVisible: Boolean
        get() = isShareEnabled && isShareInstaStorySupported

    /**
     * Mutable so the setters can replace the constructor values. The getters above read this at
     * call time, so declaring it after them causes no problem.
     */
    private var licenseType: AvailabilityType? = audiobookUsedLicenseType
    private var sharingInfo: AudiobookSharingInfo? = sharingInfo

    fun build() = ActionsState(
        product = product,
        showRating = showRating,
        showDownloadAction = isAudiobookNotSample,
        showShareAction = canShareDeeplink,
        showShareInstaStory = isShareVisible,
        faved = isFaved,
        sharingInfo = sharingInfo
    )

    fun setLicenseType(licenseType: AvailabilityType?) {
        this.licenseType = licenseType
    }

    fun setSharingInfo(sharingInfo: AudiobookSharingInfo?) {
        this.sharingInfo = sharingInfo
    }
}
