package app.reviews

/**
 * The header row above the users' reviews.
 */
object NoReviewsConfig : ReviewListItem
