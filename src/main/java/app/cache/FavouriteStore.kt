package app.cache

import com.elnetec.data.memory.entity.Favourite
import io.reactivex.Completable
import store.SyncableCache

/**
 * Favourite cache keyed by product id, with lookup by sync state.
 */
interface FavouriteStore : SyncableCache<String, Favourite> {

    /**
     * Stores the favourite when the returned Completable runs.
     */
    fun save(key: String, value: Favourite): Completable = putAsync(key, value)
}
