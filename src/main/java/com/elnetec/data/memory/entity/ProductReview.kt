/*
 * ProductReview holds a review keyed by productId, with a raw status string and an optional
 * rating. Lazy properties derive whether there is any content and the parsed status. Equality and
 * hashing use only productId, status, review, reviewedAt and rating.
 */
package com.elnetec.data.memory.entity

import com.elnetec.data.memory.entity.base.HalBaseModel
import java.util.Date

/**
 * Local definition of a Product Review
 */
data class ProductReview(
    var productId: String = "",
    var status: String = "",
    var review: String = "",
    var author: String = "",
    var reviewedAt: Date? = null,
    var rating: Int? = null,

    var fkAudiobook: Audiobook? = null,
    var fkPack: Pack? = null
) : HalBaseModel() {

    companion object {
        const val TABLE_NAME = "ProductReview"
        const val PRODUCT_ID = "productId"
        const val STATUS = "status"
        const val REVIEW = "review"
        const val AUTHOR = "author"
        const val REVIEWED_AT = "reviewedAt"
        const val RATING = "rating"
    }

    /**
     * This is true for a full written review (review, author and status all non-empty) or for a
     * bare rating. It is computed only once.
     */
    val isReviewOrRatingPresent by lazy {
        (review.isNotEmpty() && author.isNotEmpty() && status.isNotEmpty()) || rating != null
    }

    /**
     * Any unknown status maps to ACCEPTED.
     */
    val productReviewStatus by lazy {
        ProductReviewStatus.fromStatus(status)
    }

    // Equality ignores author and the linked audiobook/pack
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductReview) return false
        return productId == other.productId &&
            status == other.status &&
            review == other.review &&
            reviewedAt == other.reviewedAt &&
            rating == other.rating
    }

    /**
     * The hash uses the same fields as equals, and a null rating counts the same as 0.
     */
    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + review.hashCode()
        result = 31 * result + (reviewedAt?.hashCode() ?: 0)
        result = 31 * result + (rating ?: 0)
        return result
    }
}
