/*
 * Loads favourites and, on each successful load, records in the preferences once any favourite is
 * a podcast. A forced refresh first runs the favourites sync, and only then subscribes to the
 * repository load on the provided schedulers. A normal load returns the repository's Single as it
 * is.
 */
package app.usecase

import app.ext.subscribeSingleOnAndObserveOn
import app.notification.base.SchedulersProvider
import app.player.AppPreferences
import app.repository.FavouritesRepository
import app.sync.SyncTask
import com.elnetec.data.memory.entity.Favourites
import com.elnetec.data.memory.entity.enums.ProductType
import io.reactivex.Single

class FavouritesPodcastChecker(
    private val schedulersProvider: SchedulersProvider,
    private val favouritesRepository: FavouritesRepository,
    private val cachePrefs: AppPreferences,
    private val syncManager: SyncTask,
) : FavouritesSource {

    private fun enablePodcastIfNeeded(favourites: Favourites) {
        // Set the flag only if it is still unset and any favourite is a podcast
        if (!cachePrefs.hasUserFavedAnyPodcast &&
            favourites.products.any { product -> product.type == ProductType.PODCAST }
        ) {
            // The flag is only ever set to true here and is never cleared, so later loads without
            // podcasts leave it set.
            cachePrefs.hasUserFavedAnyPodcast = true
        }
    }

    override fun singleOne(param: GetFavouritesParam): Single<Favourites> {
        return favouritesRepository.getFavourites(param.forceRefresh, param.getProducts).let {
            when (param.forceRefresh) {
                true -> syncManager.syncFavourites().andThen(it.subscribeSingleOnAndObserveOn(schedulersProvider))
                false -> it
            }
        }.doOnSuccess { favourites ->
            enablePodcastIfNeeded(favourites)
        }
    }
}
