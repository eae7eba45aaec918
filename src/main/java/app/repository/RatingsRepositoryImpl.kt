/*
 * Loads ratings from the universal store, falling back to the API on a miss or forced refresh.
 * Remote results are written back under the same key the read uses.
 */
package app.repository

import app.api.MainApiService
import app.cache.UniversalDataStore
import app.ext.toMaybeNullable
import com.elnetec.data.memory.entity.Ratings
import java.util.concurrent.TimeUnit

class RatingsRepositoryImpl(
    private val mainApiService: MainApiService,
    private val universalDataStore: UniversalDataStore
) : RatingsRepository {

    private fun getLocalRatings() =
        universalDataStore.get<Ratings>("ratings", Ratings::class.java).toMaybeNullable()

    private fun getRemoteRatings() =
        mainApiService.getRatings()
            .doOnSuccess(RatingsHandler()::storeRatings)

    override fun getRatings(forceRefresh: Boolean) =
        when (forceRefresh) {
            true -> getRemoteRatings()
            else -> getLocalRatings().switchIfEmpty(getRemoteRatings())
        }

    private inner class RatingsHandler {

        fun storeRatings(ratings: Ratings) {
            // The "ratings" key must match the one in getLocalRatings, and the entry is stored
            // with a 30 day duration.
            universalDataStore.put(
                "ratings",
                ratings,
                30,
                TimeUnit.DAYS
            )
        }
    }
}
