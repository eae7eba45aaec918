package app.usecase

import app.cache.RecentSearchCache
import app.state.ValueRelay
import io.reactivex.Completable

class ClearRecentSearchesUseCase(private val recentSearchDataStore: RecentSearchCache,
                                 private val recentSearchesCleaned: ValueRelay<Unit>) : MediaActionUseCase {
    /**
     * Each read builds a new Completable. The cleared signal is published only after deleteAllAsync
     * completes, and never on error.
     */
    override fun getCompletable(): Completable =
        recentSearchDataStore.deleteAllAsync().doOnComplete { postRecentSearchesCleaned() }

    private fun postRecentSearchesCleaned() {
        recentSearchesCleaned.publish(Unit)
    }
}
