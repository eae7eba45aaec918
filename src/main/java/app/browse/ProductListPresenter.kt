/*
 * Base presenter for product lists, built on LcePresenter. On attach, it subscribes to the grid
 * display-mode preference and the outdated-id set, and enqueues each change onto the view. It also
 * maps product taps to tracking and navigation.
 */
package app.browse

import app.dialogs.HostView
import app.dialogs.MainScreenView
import app.download.DownloadConnectionSource
import app.model.ContentSource
import app.notification.base.SchedulersProvider
import app.player.AppPreferences
import app.player.PlayerState
import app.view.BrowseView
import com.elnetec.data.memory.entity.Product
import com.elnetec.data.memory.entity.enums.ProductType
import com.elnetec.presentation.common.base.host.enums.HostScreen
import mvp.lce.LcePresenter
import calvolio.CalvoLioFragment

abstract class ProductListPresenter<V, M>(
        sp: SchedulersProvider,
        dem: DownloadConnectionSource,
        private val appPrefs: PlayerState,
        private val cachePrefs: AppPreferences,
        private val appTracker: BrowseView,
        private val dialogNavigator: HostView,
        private val fragmentNavigator: MainScreenView
) : LcePresenter<V, M>(sp, dem)
        where V : ProductListView<M>, M : Any {

    /**
     * Only real mode changes are forwarded, because distinctUntilChanged drops repeats and the
     * first value is skipped. Outdated-id sets are forwarded as they arrive. Each subscription has
     * a fixed subId, and view calls go through enqueue.
     */
    override fun attachView(view: V) {
        super.attachView(view)

        (
                appPrefs.observeGridDisplayMode()
                        .distinctUntilChanged()
                        .skip(1) // ignoring initial value
        ).applyObservableSchedulers().subscribeObservable(
                { displayMode ->
                    enqueue { it.onDisplayModeChanged(displayMode) }
                }, subId = "grid_display_mode_changed_sub_id"
        )

        (
                cachePrefs.observeOutdatedMediaAudiobookIdsSet
        ).applyObservableSchedulers().subscribeObservable(
                { outdatedTracksSet ->
                    enqueue { it.setOutdatedTracks(outdatedTracksSet) }
                }, subId = "load_outdated_tracks_set_sub_id"
        )
    }

    fun requestRefresh() = fragmentNavigator.showSubscription(CalvoLioFragment.Args(true))

    /**
     * When non-null, product card clicks are logged with this filter.
     */
    open val currentFilter: ContentSource? = null

    /**
     * Only the audiobook, podcast and cycle types are handled. The item view is always logged, and
     * the card screen gets every product id plus the selected one. Other types do nothing.
     */
    open fun openPlaybackQueue(product: Product, products: List<Product>) {
        when (product.type) {
            ProductType.AUDIOBOOK,
            ProductType.PODCAST,
            ProductType.CYCLE-> {
                currentFilter?.let { filter ->
                    appTracker.logProductCardClick(product.id, filter)
                }
                appTracker.logItemView(product.id, product.name)
                fragmentNavigator.showCards(products.map { it.id }, product.id)

            }
            else -> {
            }
        }
    }

    /**
     * For the audiobook, podcast and cycle types, this calls showErrorMessage with the product id
     * and the GRID screen. Other types do nothing.
     */
    fun openProduct(product: Product) {
        when (product.type) {
            ProductType.AUDIOBOOK,
            ProductType.PODCAST,
            ProductType.CYCLE-> {
                dialogNavigator.showErrorMessage(product.id, HostScreen.GRID)
            }
            else -> {
            }
        }
    }

    companion object
}
