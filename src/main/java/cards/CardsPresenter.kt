/*
 * Loads the products for the given ids into a CardsPresModel, chooses the starting card, and
 * passes the result to the base presenter's loading, content and error binding. It also handles
 * the options action for the shown card.
 */
package cards

import app.dialogs.HostView
import app.dialogs.MainScreenView
import app.download.DownloadConnectionSource
import app.notification.base.SchedulersProvider
import app.player.AppPreferences
import app.player.PlayerState
import app.usecase.GetProductParam
import app.usecase.ProductsLoader
import app.usecase.ProductsPageCache
import app.view.BrowseView
import com.elnetec.presentation.common.base.host.enums.HostScreen
import productlist2.ProductListPresenter
import timber.log.Timber

/**
 * appTracker is passed to the base class and also kept here for logging; two HostView instances
 * are injected, and only dialogNavigator is used by this class.
 */
class CardsPresenter constructor(
        sp: SchedulersProvider,
        dem: DownloadConnectionSource,
        ap: PlayerState,
        cp: AppPreferences,
        dn: HostView,
        fn: MainScreenView,
        private val appTracker: BrowseView,
        gapi: ProductsPageCache,
        private val dialogNavigator: HostView,
        private val getProductInteractor: ProductsLoader
) : ProductListPresenter<CardsView, CardsPresModel>(sp, dem, ap, cp, appTracker, dn, fn, gapi) {

    fun loadCards(
            refresh: Boolean,
            model: CardsPresModel?,
            productIds: List<String>,
            initialItemsProductId: String?,
            moreLink: String?
    ) {
        Timber.d("loadData [refresh $refresh] [productIds ${productIds.size}] [initialProductId $initialItemsProductId] [moreLink $moreLink]")
        val getProductParams = productIds.map { GetProductParam(it) }
        val presModelSingle = getProductInteractor.singleAll(getProductParams)
            .map { products ->
                val initialItemPosition = products
                    .indexOfFirst { it.id == initialItemsProductId }
                    .takeIf { it != -1 } ?: 0

                CardsPresModel(
                    initialProductId = initialItemsProductId,
                    currentItemIndex = initialItemPosition
                ).apply {
                    this.products.addAll(products)
                    // Stores the link for the next page so that the fragment's loadMoreIfNeeded
                    // can continue paging.
                    setNextPageLink(moreLink)
                }
            }
        // Runs on the base class's schedulers; the refresh flag and the previous model are passed
        // along to the view-state binding.
        presModelSingle.applySingleSchedulers().bindLceSub(refresh, model)
    }

    /**
     * Logs the options click, then passes the product id with HostScreen.DETAILS to
     * dialogNavigator.showErrorMessage.
     */
    fun openDetails(productId: String) {
        appTracker.logOptionsClick()
        dialogNavigator.showErrorMessage(productId, HostScreen.DETAILS)
    }

}
