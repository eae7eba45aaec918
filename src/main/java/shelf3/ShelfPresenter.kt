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
) : ProductListPresenter<Any, ShelfParams>(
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
        // Resolves the popular source first, then loads that page of sections with the chosen
        // sort.
        val currents = halLinkResolver.fetchPopular()
            .flatMap { fetchSections(it, refresh, sortType) }

        bindLce(
            applySchedulers(currents
                .map { page ->
                    ShelfParams().also {
                        it.products.addAll(page.products)
                        it.nextPageLink = page.moreLink
                        it.sortType = sortType
                    }
                }), refresh, currentData
        )
    }

}
