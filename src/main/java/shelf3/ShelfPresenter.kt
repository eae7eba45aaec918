/*
 * Loads the shelf's products by fetching a link with fetchPopular, loading one page from it with
 * the chosen sort, and packing the products, next-page link and sort into a new ShelfParams. The
 * result runs on the base class's single schedulers and reaches the view through bindLceSub, which
 * also gets the refresh flag and the previous data.
 */
package shelf3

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
import mvp.lce.LcePresenter
import productlist2.ProductListPresenter
import productlist2.ProductListView

class ShelfPresenter(
    private val halLinkResolver: ContentIdSource,
    sp: SchedulersProvider,
    dem: DownloadConnectionSource,
    ap: PlayerState,
    cp: AppPreferences,
    at: BrowseView,
    dn: HostView,
    fn: MainScreenView,
    gapi: ProductsPageCache
) : ProductListPresenter<ProductListView<ShelfParams>, ShelfParams>(
    sp,
    dem,
    ap,
    cp,
    at,
    dn,
    fn,
    gapi
) {
    override val refreshPolicy: LcePresenter.RefreshPolicy = LcePresenter.RefreshPolicy.AFTER_FIRST_SHOW_CONTENT

    fun loadData(refresh: Boolean, currentData: ShelfParams?, sortType: SortType) {
        // Because of flatMap, the page request starts only after fetchPopular emits a link, and an
        // error from either step ends the chain.
        val currents = halLinkResolver.fetchPopular()
            .flatMap { loadPageObs(it, refresh, sortType) }

        (
            currents
                .map { page ->
                    ShelfParams().also {
                        it.products.addAll(page.getProducts())
                        it.setNextPageLink(page.getMoreLink())
                        it.setSortType(sortType)
                    }
                }).applySingleSchedulers().bindLceSub(refresh, currentData
        )
    }

}
