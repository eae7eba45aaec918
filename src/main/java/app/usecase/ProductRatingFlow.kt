package app.usecase

import com.elnetec.data.memory.entity.Product
import com.elnetec.presentation.common.base.host.enums.HostScreen
import dialogs.DialogNavigator
import app.state.ValueSource
import instagram.share.ShareMessageBuilder
import api.MainApiService
import yd.Completable

class ProductRatingFlow(
    private val getProductInteractor: GetProductInteractor,
    private val mainApiService: MainApiService,
    private val dialogNavigator: DialogNavigator,
    private val getRatingsInteractor: RatingsFetcher,
    private val shareLinkCreator: ShareMessageBuilder,
    private val productRated: ValueSource<String>,
) : ContentRepository {

    /**
     * Rates the product, refreshes ratings, reloads the product, then shows the result or an
     * error.
     */
    override fun create(param: ReviewProductParam): Completable {
        return run {
            // Shown as soon as create is called, before anything subscribes to the returned
            // Completable.
            dialogNavigator.showLoadingDialog(true)
            mainApiService.rateProduct(param.productId, param.review, param.author, param.rating)
                .d(getRatingsInteractor.fetchRatings(true).w())
                .f(getProductInteractor.getProductById(param.productId))
                .p { product: Product ->
                    val shareMessage = product.deeplink?.let {
                        shareLinkCreator.buildShareMessage(it, product.name, HostScreen.RATED_POSITIVE_DIALOG)
                    }
                    // Both the success and the error branch call hideOffer before showing their
                    // result.
                    dialogNavigator.hideOffer()
                    dialogNavigator.showPosition(shareMessage, param.rating)
                    // Subscribers to productRated are notified only after a successful rating.
                    productRated.publish(param.productId)
                }
                .n {
                    dialogNavigator.hideOffer()
                    dialogNavigator.showNetworkError(it)
                }
                .w()
        }
    }
}
