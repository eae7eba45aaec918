/*
 * Collects card fields in steps: product and favourite state are set first, image, details and
 * license type are filled in later by the presenter, and then the fields become a
 * ProductCardPresModel.
 */
package app.hilt.view

import com.elnetec.data.memory.entity.Product
import com.elnetec.presentation.screen.productcard.details.DetailsPresModel
import app.model.AvailabilityType

class ProductCardPresModelBuilder(
        val isInitialCard: Boolean,
        val product: Product,
        val isFaved: Boolean,
        var audiobookUsedLicenseType: AvailabilityType? = null,
        var hasAttachments: Boolean = false,
        var imageUrl: String? = null,
        var detailsPresModel: DetailsPresModel? = null,
        var alertMessage: String? = null
) {
    /**
     * imageUrl and detailsPresModel must be set before this call or the non-null assertions throw;
     * a null license type makes both flags false.
     */
    fun build(): ProductCardPresModel {
        val isAvailableAsFree = audiobookUsedLicenseType == AvailabilityType.AVAILABLE_AS_FREE
        val isSample = audiobookUsedLicenseType == AvailabilityType.SAMPLE
        return ProductCardPresModel(
                isInitialCard, product, imageUrl!!, detailsPresModel!!, isAvailableAsFree, isSample
        )
    }
}
