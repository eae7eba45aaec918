/*
 * Pairs a product id with a forceRefresh flag; equality compares both fields.
 */
package app.usecase

data class GetUserProductReviewParam(val productId: String, val forceRefresh: Boolean)
