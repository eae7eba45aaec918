/*
 * Wraps the given fields in a ReviewProductParam and completes it through completeOne; review and
 * author may be null.
 */
package app.usecase

import io.reactivex.Completable

fun ContentRepository.postReview(productId: String, rating: Int, review: String?, author: String?): Completable =
    completeOne(
        ReviewProductParam(
            productId = productId,
            rating = rating,
            review = review,
            author = author
        )
    )
