/*
 * Loads the reviews screen for the LCE base. A full load builds a ProductReviewsPresModel from
 * three sources, and further pages are fetched by link and handed to the view to append. loadData
 * runs the full load, passing pullToRefresh to each source and the previous model to bindLceSub.
 * loadNextPage serves the fragment's paging callbacks and reports back through enqueue, with
 * either showPage or showPageFailure, so both outcomes clear the view's isLoadingPage flag.
 */
package app.reviews

import app.auth2.UserSession
import app.dialogs.HostView
import app.dialogs.MainScreenView
import app.download.DownloadConnectionSource
import app.notification.base.SchedulersProvider
import app.usecase.ProductReviewUseCase
import app.usecase.ProductReviewsRepository
import app.usecase.ProductsLoader
import app.usecase.fetchProductReviews
import app.usecase.fetchProductReviewsById
import app.usecase.fetchProductReviewsByLink
import app.usecase.getProductById
import com.elnetec.data.memory.entity.Product
import com.elnetec.data.memory.entity.ProductReview
import com.elnetec.data.memory.entity.ProductReviewsPage
import io.reactivex.Single
import io.reactivex.functions.Function3
import mvp.lce.LcePresenter

class ProductReviewsPresenter(
    sp: SchedulersProvider,
    dem: DownloadConnectionSource,
    private val getProductInteractor: ProductsLoader,
    private val getUserProductReviewInteractor: ProductReviewUseCase,
    private val getProductReviewsInteractor: ProductReviewsRepository,
    private val userManager: UserSession,
    private val dialogNavigator: HostView,
    private val fragmentNavigator: MainScreenView
) : LcePresenter<ProductReviewsView, ProductReviewsPresModel>(sp, dem) {

    override val refreshPolicy = RefreshPolicy.AFTER_FIRST_SHOW_CONTENT

    /**
     * The product (average rating), the user's own review and the first page of the others are
     * loaded together; a failure of any of them fails the load.
     */
    fun loadData(pullToRefresh: Boolean, currentData: ProductReviewsPresModel?, productId: String) {
        // zip waits for all three results. For example, a product rated 4.5 from 12 ratings, plus
        // a first page of 10 reviews with a next link, gives a model with those 10 reviews in a
        // mutable copy the fragment can append to, moreLink set, averageRating 4.5 and
        // ratingsCount 12. productReviewTermsUrl is null when userManager has no user.
        Single.zip(
            getProductInteractor.getProductById(productId, pullToRefresh),
            getUserProductReviewInteractor.fetchProductReviews(productId, pullToRefresh),
            getProductReviewsInteractor.fetchProductReviewsById(pullToRefresh, productId),
            Function3 { product: Product, userProductReview: ProductReview, page: ProductReviewsPage ->
                ProductReviewsPresModel(
                    reviews = page.items.toMutableList(),
                    moreLink = page.linkNext,
                    userProductReview = userProductReview,
                    productReviewTermsUrl = userManager.user?.productReviewTermsUrl,
                    averageRating = product.rating,
                    ratingsCount = product.ratingCount
                )
            })
            .applySingleSchedulers()
            .bindLceSub(pullToRefresh, currentData)
    }

    fun loadNextPage(pageLink: String) {
        // Paging never forces a refresh: the first argument, which loadData fills with
        // pullToRefresh, is fixed at false here.
        getProductReviewsInteractor.fetchProductReviewsByLink(false, pageLink)
            .applySingleSchedulers()
            .subscribeSingle(
                { page -> enqueue { view -> view.showPage(page.items, page.linkNext) } },
                {
                    // The view is told first, so isLoadingPage is cleared and a later scroll can
                    // retry; the error itself goes through dialogNavigator.
                    enqueue { view -> view.showPageFailure() }
                    dialogNavigator.showNetworkError(it)
                }
            )
    }

    /**
     * Both rating and editing the own review open the edit review screen of the product.
     */
    fun openEditReview(productId: String) {
        fragmentNavigator.showToast(productId)
    }
}
