/*
 * Marker item, without data, for the row holding the rate button.
 */
package app.reviews

object RateButtonItemModel : ReviewListItem
