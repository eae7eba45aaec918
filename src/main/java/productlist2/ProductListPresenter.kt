/*
 * Adds paging, product opening and sorting to the base browse presenter. Pages come from
 * ProductsPageCache as a Single and are mapped to ProductPage, and every effect on the view is
 * passed to enqueue as an action. Sorting runs as a round trip: changeSort tells the view to
 * showSortType, and the fragment then stores the type and calls loadData.
 */
package productlist2

import app.browse.ProductListPresenter as BaseProductListPresenter
import app.dialogs.HostView
import app.dialogs.MainScreenView
import app.download.DownloadConnectionSource
import app.notification.base.SchedulersProvider
import app.player.AppPreferences
import app.player.PlayerState
import app.usecase.GetProductsPageParam
import app.usecase.ProductsPageCache
import app.view.BrowseView
import com.elnetec.data.memory.entity.Product
import com.elnetec.data.memory.entity.enums.ProductType
import com.elnetec.data.memory.entity.enums.SortType
import io.reactivex.Single

abstract class ProductListPresenter<V: ProductListView<M>, M: ProductListState>(
        sp: SchedulersProvider,
        dem: DownloadConnectionSource,
        ap: PlayerState,
        cp: AppPreferences,
        private val appTracker: BrowseView,
        private val dialogNavigator: HostView,
        private val fragmentNavigator: MainScreenView,
        private val getProductsPageInteractor: ProductsPageCache
) :
        BaseProductListPresenter<V,M>(
                sp,
                dem,
                ap,
                cp,
                appTracker,
                dialogNavigator,
                fragmentNavigator
        ) {

    /**
     * Loads one page by its link on the configured schedulers. Products reach the view through
     * showProducts; on errors the view ends the page's loading and the host shows its error dialog.
     */
    fun loadPage(pageLink: String) {

        val pageObservable = loadPageObs(pageLink)

        pageObservable.applySingleSchedulers().subscribeSingle(
                { page: ProductPage -> enqueue { it.showProducts(page.getProducts(), page.getMoreLink()) } },
                { e: Throwable ->
                    enqueue { it.showPageFailure() }
                    dialogNavigator.showFailure(e)
                })
    }

    /**
     * refresh and sortType default to false and null, and loadPage uses only those defaults, so a
     * next page is requested with no refresh flag and no sort type.
     */
    protected fun loadPageObs(pageLink: String, refresh: Boolean = false, sortType: SortType? = null): Single<ProductPage> {

        // A null linkNext becomes the page's null more link, which the state later reads as having
        // no next page.
        return getProductsPageInteractor
                .singleOne(GetProductsPageParam(pageLink, refresh, sortType))
                .map { ProductPage(it.items, it.linkNext) }
    }



    /**
     * Only audiobooks, podcasts and cycles are handled; any other type falls through the when and
     * nothing happens.
     */
    fun openProduct(product : Product, products: List<Product>, nextPageLink: String?) {
        when (product.type) {
            ProductType.AUDIOBOOK,
            ProductType.PODCAST,
            ProductType.CYCLE -> {
                // The card click is logged only when a filter is set; the item view is always
                // logged.
                currentFilter?.let { appTracker.logProductCardClick(product.id, it) }
                appTracker.logItemView(product.id, product.name)
                fragmentNavigator.showCards(products.map { it.id }, product.id, nextPageLink)
            }
        }
    }


    fun changeSort(sortType: SortType) {
        appTracker.logCatalogSortChange(sortType)
        enqueue { it.showSortType(sortType) }
    }

    fun requestSortMenu() {
        enqueue { it.showSortMenu() }
    }
}
