/*
 * Holds a product id and rating, with an optional review text and author.
 */
package app.usecase

data class ReviewProductParam(
    val productId: String,
    val rating: Int,
    val review: String?,
    val author: String?
)
