/*
 * Contract for loading a review page addressed by its HAL link.
 */
package app.repository

import com.elnetec.data.memory.entity.ProductReviewsPage
import io.reactivex.Single

interface ProductReviewsPageRepository {
    fun getProductReviewsPage(halLink: String, forceRefresh: Boolean): Single<ProductReviewsPage>
}
