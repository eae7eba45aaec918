/*
 * Submits a product rating and review, then refreshes data and shows the outcome in dialogs. On
 * subscription it posts the review, forces a ratings refetch, and reloads the product. On success
 * it shows the rated dialog with a share message and publishes the product id to productRated. On
 * any failure in the chain it hides the offer and shows a network error.
 */
package app.usecase

import com.elnetec.data.memory.entity.Product
import com.elnetec.presentation.common.base.host.enums.HostScreen
import app.dialogs.HostView
import app.state.ValueSource
import instagram.share.ShareMessageBuilder
import app.api.MainApiService
import io.reactivex.Completable

class ProductRatingFlow(
    private val getProductInteractor: ProductsLoader,
    private val mainApiService: MainApiService,
    private val dialogNavigator: HostView,
    private val getRatingsInteractor: RatingsFetcher,
    private val shareLinkCreator: ShareMessageBuilder,
    private val productRated: ValueSource<String>,
) : ContentRepository {

    override fun completeOne(param: ReviewProductParam): Completable {
        return run {
            // Shown as soon as completeOne is called, before anything subscribes to the returned
            // Completable.
            dialogNavigator.showLoadingDialog(true)
            // The steps run strictly in order, each starting only after the previous one
            // completes; the fetched ratings themselves are discarded.
            mainApiService.rateAndReviewProduct(param.productId, param.review, param.author, param.rating)
                .andThen(getRatingsInteractor.fetchRatings(true).ignoreElement())
                .andThen(getProductInteractor.getProductById(param.productId))
                .doOnSuccess { product: Product ->
                    val shareMessage = product.deeplink?.let {
                        // A product without a deeplink gets a null share message, and showPosition
                        // still receives that null.
                        shareLinkCreator.buildShareMessage(it, product.name, HostScreen.RATED_POSITIVE_DIALOG)
                    }
                    dialogNavigator.hideOffer()
                    dialogNavigator.showPosition(shareMessage, param.rating)
                    // The id is published only after both dialogs are handled, so listeners hear
                    // of a rating only when the whole chain succeeded.
                    productRated.publish(param.productId)
                }
                .doOnError {
                    // hideOffer runs on both the success and the error path.
                    dialogNavigator.hideOffer()
                    dialogNavigator.showNetworkError(it)
                }
                .ignoreElement()
        }
    }
}
