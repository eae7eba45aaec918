/*
 * Loads favourite products into a FavouritesState for the favourites screen, then keeps that
 * screen updated as favourite flags change. loadFavourites asks the injected source for
 * favourites, maps them into a fresh state and binds the result to the base presenter's load flow,
 * together with the view's previous state. Each time data is set, onSetData subscribes to
 * favStateChanged. It turns every change into an addProduct or removeProduct call that is queued
 * for the view.
 */
package favourites2

import app.browse.ProductListPresenter
import app.dialogs.HostView
import app.dialogs.MainScreenView
import app.download.DownloadConnectionSource
import app.model.ContentSource
import app.notification.base.SchedulersProvider
import app.player.AppPreferences
import app.player.PlayerState
import app.state.ValueSource
import app.usecase.FavouritesSource
import app.usecase.GetFavouritesParam
import app.view.BrowseView
import com.elnetec.data.memory.entity.Favourites
import com.elnetec.data.memory.entity.ProductAndFav
import mvp.lce.LcePresenter

class FavouritesPresenter(
    sp: SchedulersProvider,
    dem: DownloadConnectionSource,
    ap: PlayerState,
    cp: AppPreferences,
    at: BrowseView,
    dn: HostView,
    fn: MainScreenView,
    private val favStateChanged: ValueSource<ProductAndFav>,
    private val getFavouritesInteractor: FavouritesSource
) : ProductListPresenter<FavouritesView, FavouritesState>(
    sp,
    dem,
    ap,
    cp,
    at,
    dn,
    fn
) {

    override val refreshPolicy: LcePresenter.RefreshPolicy = LcePresenter.RefreshPolicy.AFTER_FIRST_SHOW_CONTENT
    override val currentFilter = ContentSource.FAVOURITES

    /**
     * forceRefresh is passed into GetFavouritesParam, with true as its second argument. The state
     * argument is handed to bindLceSub unchanged, next to the newly mapped result.
     */
    fun loadFavourites(forceRefresh: Boolean, state: FavouritesState?) {
        val interactor = getFavouritesInteractor
        (
            interactor.singleOne(GetFavouritesParam(forceRefresh, true))
                .map(FavouritesMapper::applyMapper)
                .applySingleSchedulers()
            ).bindLceSub(forceRefresh,
            state
        )
    }

    override fun onSetData(forceRender: Boolean, state: FavouritesState) {
        super.onSetData(forceRender, state)

        // Keeps the shown list in sync with favourite changes made elsewhere
        class FavouriteChangeHandler{
            private fun notifyProductAdded(productAndFav: ProductAndFav, view: FavouritesView) {
                view.addProduct(productAndFav.product)
            }

            private fun notifyProductRemoved(productAndFav: ProductAndFav, view: FavouritesView) {
                view.removeProduct(productAndFav.product)
            }

            // A change with isFaved set queues an add, and any other change queues a remove. Each
            // call is passed to enqueue as a block that receives the view.
            fun onFavouriteChanged(productAndFav: ProductAndFav) {
                if (productAndFav.isFaved) {
                    enqueue { notifyProductAdded(productAndFav, it) }
                } else if(!productAndFav.isFaved){
                    enqueue { notifyProductRemoved(productAndFav, it) }
                }
            }
        }

        // This subscription is made on every onSetData call, not only the first.
        favStateChanged
            .observe()
            .applyFlowableSchedulers()
            .subscribeFlowable(
                FavouriteChangeHandler()::onFavouriteChanged
            )
    }

    /**
     * Copies the products of Favourites into a new state in the same order, so the list starts
     * with what the source returned.
     */
    object FavouritesMapper  {
        fun applyMapper(favourites: Favourites): FavouritesState = FavouritesState().apply {
            products.addAll(favourites.products)
        }
    }
}
