/*
 * Card state that ProductCardPresModelBuilder produces and the presenter hands to the view.
 */
package app.hilt.view

import com.elnetec.data.memory.entity.Product
import com.elnetec.presentation.screen.productcard.details.DetailsPresModel

data class ProductCardPresModel(
        val isInitialCard: Boolean,
        val product: Product,
        val imageUrl: String,
        var detailsPresModel: DetailsPresModel,
        val isAvailableAsFree: Boolean,
        val isSample: Boolean,
        var isScrollToDescriptionAlreadyTracked: Boolean = false,
        var isScrollToRatingsAlreadyTracked: Boolean = false
)
