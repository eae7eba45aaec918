/*
 * Marker item, without data, that shows the no-reviews placeholder row.
 */
package app.reviews

object EmptyReviewsItemModel : ReviewListItem
