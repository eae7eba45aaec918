/*
 * Loads the user's existing review of a product and posts new or updated reviews. loadData maps
 * the fetched review into an EditReviewPresModel and binds it through the LCE flow with the
 * pull-to-refresh flag. submitReview posts the rating, review and author, and navigates to the
 * library once the post completes.
 */
package review.edit

import app.dialogs.Navigator
import app.download.DownloadConnectionSource
import app.notification.base.SchedulersProvider
import app.usecase.ContentRepository
import app.usecase.ProductReviewUseCase
import app.usecase.fetchProductReviews
import app.usecase.postReview
import javax.inject.Inject
import mvp.lce.LcePresenter
import app.mvp.lce.LceView
import timber.log.Timber

class EditReviewPresenter @Inject constructor(
        sp: SchedulersProvider,
        dem: DownloadConnectionSource,
        private val activityNavigator: Navigator,
        getUserProductReviewInteractor: ProductReviewUseCase,
        private val reviewProductInteractor: ContentRepository
) : LcePresenter<LceView<EditReviewPresModel>, EditReviewPresModel>(sp, dem) {

    private val userProductReviewInteractor: ProductReviewUseCase = getUserProductReviewInteractor

    fun loadData(pullToRefresh: Boolean, args: EditReviewFragment.Args) {
        if (Timber.treeCount > 0) Timber.d("loadData")

        // A null rating becomes 0, which EditReviewPresModel.isUpdate reads as no stored rating.
        val source = userProductReviewInteractor
                .fetchProductReviews(args.productId)
                .map { userProductReview ->
                    EditReviewPresModel(
                            initialRating = userProductReview.rating ?: 0,
                            initialReview = userProductReview.review,
                            initialAuthor = userProductReview.author
                    )
                }

        source.applySingleSchedulers().bindLceSub(pullToRefresh)
    }

    fun submitReview(productId: String, rating: Int, review: String?, author: String?) {

        val source = reviewProductInteractor
                .postReview(productId, rating, review, author)
                .applyCompletableSchedulers()

        // The navigation callback runs only when the post completes.
        source.subscribeCompletable {
            activityNavigator.goToLibrary()
        }
    }
}
