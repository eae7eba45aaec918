/*
 * Loads one page of products for a list link and turns it into a ProductListModel for the
 * fragment. Page loading, schedulers and LCE binding come from the productlist2 base presenter.
 */
package productlist

import app.dialogs.HostView
import app.dialogs.MainScreenView
import app.download.DownloadConnectionSource
import app.notification.base.SchedulersProvider
import app.player.AppPreferences
import app.player.PlayerState
import app.usecase.ProductsPageCache
import app.view.BrowseView
import com.elnetec.data.memory.entity.enums.SortType
import mvp.lce.LcePresenter
import productlist2.ProductListPresenter as BaseProductListPresenter
import productlist2.ProductListView

class ProductListPresenter(
    sp: SchedulersProvider,
    dem: DownloadConnectionSource,
    ap: PlayerState,
    cp: AppPreferences,
    at: BrowseView,
    dn: HostView,
    fn: MainScreenView,
    gapi: ProductsPageCache
) : BaseProductListPresenter<ProductListView<ProductListModel>, ProductListModel>(
    sp, dem, ap, cp,
    at, dn, fn, gapi
) {

    override val refreshPolicy = LcePresenter.RefreshPolicy.AFTER_FIRST_SHOW_CONTENT

    fun loadProducts(refresh: Boolean, model: ProductListModel?, linkProductList: String, sortType: SortType) {

        loadPageObs(linkProductList, refresh, sortType)
            .map { page ->
                val model = ProductListModel()
                model.products.addAll(page.getProducts())
                model.setNextPageLink(page.getMoreLink())
                model.setSortType(sortType)
                model
            }
            .applySingleSchedulers()
            .bindLceSub(refresh, model)
    }
}
