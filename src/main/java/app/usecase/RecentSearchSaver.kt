/*
 * Deletes a recent search from the cache by its query. Only after the deletion completes does it
 * publish the removed RecentSearch on the relay, so a failed delete publishes nothing.
 */
package app.usecase

import app.cache.RecentSearchCache
import app.state.ValueRelay
import com.elnetec.data.memory.entity.RecentSearch
import io.reactivex.Completable

class RecentSearchSaver(
        private val recentSearchDataStore: RecentSearchCache,
        private val recentSearchCleaned: ValueRelay.RecentSearchRelay
) : RecentSearchUseCase {

    override fun completeOne(param: RecentSearch): Completable = recentSearchDataStore
            .deleteAsync(param.query)
            .doOnComplete {
                postRecentSearchCleaned(param)
            }

    private fun postRecentSearchCleaned(param: RecentSearch) {
        recentSearchCleaned.publish(param)
    }

}
