package app.reviews

/**
 * The header row that links to the review terms.
 */
data class ReviewTermsItemModel(val productReviewTermsUrl: String) : ReviewListItem
