/*
 * Loads the shelf by fetching collections from the content-id source, loading a product page from
 * them and turning that page into a ShelfState tagged with the requested sort type. The result
 * goes through the base presenter's scheduler and LCE helpers. All constructor arguments except
 * the first two are passed straight to ProductListPresenter.
 */
package home.shelf

import app.content.ids.ContentIdSource
import app.dialogs.HostView
import app.dialogs.MainScreenView
import app.download.DownloadConnectionSource
import app.notification.base.SchedulersProvider
import app.player.AppPreferences
import app.player.PlayerState
import app.usecase.ProductsPageCache
import app.view.BrowseView
import com.elnetec.data.memory.entity.enums.SortType
import productlist2.ProductListPresenter
import productlist2.ProductPage
import productlist2.ProductListView

class ShelfPresenter(
    private val halLinkResolver: ContentIdSource,
    private val fragmentNavigator: MainScreenView,
    sp: SchedulersProvider,
    dem: DownloadConnectionSource,
    ap: PlayerState,
    cp: AppPreferences,
    at: BrowseView,
    dn: HostView,
    fn: MainScreenView,
    gapi: ProductsPageCache
) :
    ProductListPresenter<ProductListView<ShelfState>, ShelfState>(
        sp,
        dem,
        ap,
        cp,
        at,
        dn,
        fn,
        gapi
    ) {

    /**
     * refresh is passed both to the page load and to the LCE binding.
     */
    fun loadData(refresh: Boolean, sortType: SortType) {
        halLinkResolver
            .fetchCollections()
            .flatMap { loadPageObs(it, refresh, sortType) }
            .map(SortedStateMapper(sortType))
            .applySingleSchedulers()
            .bindLceSub(refresh)
    }

    /**
     * Each page gets a fresh state holding its products, its more-link for the next page and the
     * given sort type.
     */
    private class SortedStateMapper(val sortType: SortType) : (ProductPage) -> ShelfState {
        override fun invoke(page: ProductPage): ShelfState = ShelfState()
            .apply {
                products.addAll(page.getProducts())
                setNextPageLink(page.getMoreLink())
                setSortType(this@SortedStateMapper.sortType)
            }

    }
}
