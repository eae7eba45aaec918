/*
 * Holds the audiobook id, its replaceable details model, and flags for scroll events already
 * logged.
 */
package app.playerdetails

import com.elnetec.presentation.screen.productcard.details.DetailsPresModel

data class PlayerDetailsPresModel(
    val audiobookId: String,
    var detailsPresModel: DetailsPresModel,
    var isScrollToDescriptionAlreadyTracked: Boolean = false,
    var isScrollToRatingsAlreadyTracked: Boolean = false,
)
