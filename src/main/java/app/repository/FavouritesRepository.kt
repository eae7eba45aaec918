/*
 * Contract for loading favourites, with a refresh flag and a getProducts flag.
 */
package app.repository

import com.elnetec.data.memory.entity.Favourites
import io.reactivex.Single

interface FavouritesRepository {
    fun getFavourites(forceRefresh: Boolean, getProducts: Boolean): Single<Favourites>
}
