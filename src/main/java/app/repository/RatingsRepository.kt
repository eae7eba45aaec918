/*
 * Contract for loading ratings, optionally bypassing the local copy.
 */
package app.repository

import com.elnetec.data.memory.entity.Ratings
import io.reactivex.Single

interface RatingsRepository {
    fun getRatings(forceRefresh: Boolean): Single<Ratings>
}
