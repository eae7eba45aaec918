/*
 * Holds the average rating and optional count for the rating row.
 */
package app.reviews

data class AverageRatingItemModel(
    val averageRating: Float,
    val ratingsCount: Int?
) : ReviewListItem
