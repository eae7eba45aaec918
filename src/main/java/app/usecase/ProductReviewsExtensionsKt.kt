/*
 * Two ProductReviewsRepository helpers build PagedParam variants. The first page is requested by
 * product id and later pages by a page link, and both pass forceRefresh through.
 */
package app.usecase

import com.elnetec.data.memory.entity.ProductReviewsPage
import io.reactivex.Single

fun ProductReviewsRepository.fetchProductReviewsById(
    forceRefresh: Boolean, productId: String,
): Single<ProductReviewsPage> {
    return singleOne(PagedParam.GetFirstPageParam(forceRefresh, productId))
}

fun ProductReviewsRepository.fetchProductReviewsByLink(
    forceRefresh: Boolean, pageLink: String,
): Single<ProductReviewsPage> {
    return singleOne(PagedParam.GetPageParam(forceRefresh, pageLink))
}
