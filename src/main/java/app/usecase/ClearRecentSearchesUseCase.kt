package app.usecase

import app.cache.RecentSearchDataStore
import app.state.ValueRelay
import io.reactivex.Completable

class ClearRecentSearchesUseCase(private val recentSearchDataStore: RecentSearchDataStore,
                                 private val recentSearchesCleaned: ValueRelay<Unit>) : MediaActionUseCase {
    /**
     * Each read builds a new Completable. The cleared signal is published only after deleteAll2
     * completes, and never on error.
     */
    override fun getCompletable(): Completable =
        recentSearchDataStore.deleteAll2().doOnComplete { postRecentSearchesCleaned() }

    private fun postRecentSearchesCleaned() {
        recentSearchesCleaned.publish(Unit)
    }
}
