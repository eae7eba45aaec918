/*
 * Serves the favourites list from local stores when possible and from the API otherwise. A forced
 * refresh, or a store not yet flagged as fully downloaded, goes to the remote fetch. That fetch
 * turns the page into favourites, replaces both stores with the result and sets the flag that
 * enables the local path. Local reads sort favourites newest first and, if asked, load the
 * matching products through the loader before building the result.
 */
package app.repository

import app.api.MainApiService
import app.cache.FavouriteStore
import app.cache.ProductStore
import app.player.AppPreferences
import app.usecase.GetProductParam
import app.usecase.ProductsLoader
import com.elnetec.data.memory.entity.Favourite
import com.elnetec.data.memory.entity.Favourites
import com.elnetec.data.memory.entity.Product
import com.elnetec.data.memory.entity.ProductsPage
import com.elnetec.data.memory.entity.enums.SyncState
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.SingleSource
import java.util.Date

class FavouritesRepository2(
    private val mainApiService: MainApiService,
    private val favouriteStore: FavouriteStore,
    private val productStore: ProductStore,
    private val cachePrefs: AppPreferences,
    private val getProductInteractor: ProductsLoader
) : FavouritesRepository {

    /**
     * Until a full list has been downloaded the local store yields nothing, so getFavourites falls
     * through to the remote fetch.
     */
    private fun getLocalFavourites(getProducts: Boolean): Maybe<Favourites> =
        when (cachePrefs.isFavouritesDownloadedAtLeastOnce) {
            // fromCallable defers the store read until subscription, so each subscriber sees the
            // store's current contents.
            true -> Single.fromCallable { favouriteStore.getAll() }
                .flatMap(FavouritesSyncHandler(getProducts))
                .toMaybe()
            // An empty Maybe is what makes switchIfEmpty in getFavourites run the remote fetch.
            false -> Maybe.empty()
        }

    private fun getRemoteFavourites() =
        mainApiService.getFavouriteProducts()
            .map(::toFavourites)
            .doOnSuccess(FavouritesSaver()::storeFavourites)

    // Each next item gets a millisecond earlier date, so sorting by date keeps the page order
    private fun toFavourites(page: ProductsPage): Favourites {
        // For example, with now = 1000 and three items the dates are 1000, 999 and 998, so sorting
        // newest first in FavouritesSyncHandler gives back the page order.
        val now = System.currentTimeMillis()
        val favs = page.items.mapIndexed { index, product ->
            Favourite(product.id, Date(now - index), SyncState.SYNCED)
        }
        return Favourites(favs, page.items)
    }

    private inner class FavouritesSyncHandler(
        private val getProducts: Boolean
    ) : Function1<List<Favourite>, SingleSource<out Favourites>> {

        override fun invoke(favs: List<Favourite>): SingleSource<out Favourites> {
            val sorted = favs
                .sortedBy { it.createdAt }
                .reversed()

            // An empty list never calls the loader and yields favourites built without products.
            return when (getProducts && sorted.isNotEmpty()) {
                true -> getProductInteractor
                    .singleAll(
                        sorted.map { GetProductParam(it.productId, false) }
                    )
                    .map(FavouritesWithProducts(sorted)::invoke)
                false -> Single.just(Favourites(sorted))
            }
        }
    }

    private class FavouritesWithProducts(
        private val favs: List<Favourite>
    ) : Function1<List<Product>, Favourites> {

        override fun invoke(products: List<Product>) = Favourites(favs, products)
    }

    private inner class FavouritesSaver {

        fun storeFavourites(favourites: Favourites) {
            // Clearing first drops favourites that are missing from the new remote list instead of
            // keeping them beside it.
            favouriteStore.clear()
            favouriteStore.putAll(
                favourites.items.map { it.productId to it }
            )
            productStore.putAll(
                favourites.products.map { it.id to it }
            )
            // Set only after both stores are written, so a later local read finds complete data.
            cachePrefs.isFavouritesDownloadedAtLeastOnce = true
        }
    }

    /**
     * getProducts only matters on the local path; the remote result always carries the page items
     * as products.
     */
    override fun getFavourites(
        forceRefresh: Boolean,
        getProducts: Boolean
    ) =
        if (forceRefresh) getRemoteFavourites()
        else getLocalFavourites(getProducts)
            .switchIfEmpty(getRemoteFavourites())
}
