/*
 * Returns recently played items from the local store, or from the API on a miss or forced refresh.
 * The forceRefresh flag is also passed to the API call. Each remote result caches its items in the
 * shared product store and then replaces the stored list.
 */
package app.repository

import app.api.MainApiService
import app.cache.ProductStore
import app.cache.RecentlyPlayedStore
import com.elnetec.data.memory.entity.RecentlyPlayed
import io.reactivex.Single
import app.ext.toMaybeNullable

class RecentlyPlayedRepositoryImpl(
        private val mainApiService: MainApiService,
        private val productStore: ProductStore,
        private val recentlyPlayedStore: RecentlyPlayedStore
) : RecentlyPlayedRepository {

    private fun getLocalRecentlyPlayed() =
            recentlyPlayedStore
                    .get()
                    .toMaybeNullable()

    private fun getRemoteRecentlyPlayed(forceRefresh: Boolean) =
            mainApiService
                    .getRecentlyPlayed(forceRefresh)
                    .doOnSuccess(RecentlyPlayedHandler()::storeRecentlyPlayed)

    override fun getRecentlyPlayed(forceRefresh: Boolean): Single<RecentlyPlayed> = when (forceRefresh) {
        true -> getRemoteRecentlyPlayed(forceRefresh = true)
        else -> getLocalRecentlyPlayed().switchIfEmpty(getRemoteRecentlyPlayed(forceRefresh = false))
    }

    private inner class RecentlyPlayedHandler {

        fun storeRecentlyPlayed(recentlyPlayed: RecentlyPlayed) {
            // Products are cached by id before the list is set, so the items it names are already
            // in the product store.
            recentlyPlayed.items
                    .map { it.id to it }
                    .also(productStore::putAll)

            recentlyPlayedStore
                    .set(recentlyPlayed)
        }
    }
}
