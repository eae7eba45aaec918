package app.reviews

import com.elnetec.data.memory.entity.ProductReview

/**
 * What the reviews screen shows: the product's average rating, the user's own review and the pages
 * of reviews loaded so far. moreLink is null once the last page is loaded.
 */
data class ProductReviewsPresModel(
    val reviews: MutableList<ProductReview>,
    var moreLink: String?,
    val userProductReview: ProductReview,
    val productReviewTermsUrl: String?,
    val averageRating: Float?,
    val ratingsCount: Int?,
    var isLoadingPage: Boolean = false
)
