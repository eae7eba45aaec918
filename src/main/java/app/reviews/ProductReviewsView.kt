package app.reviews

import app.mvp.lce.LceView
import com.elnetec.data.memory.entity.ProductReview

/**
 * Lets the presenter append a further page of reviews without a full reload.
 */
interface ProductReviewsView : LceView<ProductReviewsPresModel> {
    fun showPage(page: List<ProductReview>, moreLink: String?)

    /** A next page failed to load: clears the loading flag, so the page can be asked for again. */
    fun showPageFailure()
}
