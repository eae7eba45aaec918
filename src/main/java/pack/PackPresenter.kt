/*
 * Loads a pack and the first page of its product list, then builds a PackPresModel for the LCE
 * view. The pack is fetched first, and its product-list link then drives the page request, so the
 * two requests run one after the other.
 */
package pack

import app.dialogs.HostView
import app.dialogs.MainScreenView
import app.download.DownloadConnectionSource
import app.notification.base.SchedulersProvider
import app.player.AppPreferences
import app.player.PlayerState
import app.usecase.GetPackParam
import app.usecase.PackStore
import app.usecase.ProductsPageCache
import app.view.BrowseView
import com.elnetec.data.memory.entity.enums.PackType
import com.elnetec.data.memory.entity.enums.SortType
import javax.inject.Inject
import mvp.lce.LcePresenter.RefreshPolicy
import productlist2.ProductListPresenter
import productlist2.ProductListView

class PackPresenter @Inject constructor(
    sp: SchedulersProvider,
    dem: DownloadConnectionSource,
    ap: PlayerState,
    cp: AppPreferences,
    private val appTracker: BrowseView,
    dn: HostView,
    fn: MainScreenView,
    gapi: ProductsPageCache,
    private val getPackInteractor: PackStore
) : ProductListPresenter<ProductListView<PackPresModel>, PackPresModel>(
    sp, dem, ap, cp, appTracker, dn, fn, gapi
) {
    override val refreshPolicy: RefreshPolicy
        get() {
            // Refreshing is allowed only after content has been shown once.
            return RefreshPolicy.AFTER_FIRST_SHOW_CONTENT
        }

    fun loadData(
            refresh: Boolean,
            currentData: PackPresModel?,
            packId: String,
            packType: PackType,
            sortType: SortType
    ) {
        val packParam = GetPackParam(packId, packType)
        // The pack lookup has to finish before the product page can be requested, because the page
        // link comes from the pack. The catalog click is logged each time a pack is loaded.
        getPackInteractor.singleOne(packParam)
            .flatMap { pack ->
                appTracker.logClubCatalogClick(pack.name)
                // Each page is paired with its pack, so the next step can build the model from
                // both.
                loadPageObs(pack.linkProductList, refresh, sortType)
                    .map { packProductPage -> pack to packProductPage }
            }
            .map { (pack, packProductPage) ->
                PackPresModel(
                    pack
                ).apply {
                    // The model gets the page's products, the link for the next page, and the sort
                    // type that was requested.
                    products.addAll(packProductPage.getProducts())
                    setNextPageLink(packProductPage.getMoreLink())
                    setSortType(sortType)
                }
            }
            .applySingleSchedulers()
            .bindLceSub(refresh, currentData)
    }
}
