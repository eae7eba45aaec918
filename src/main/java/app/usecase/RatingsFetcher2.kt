/*
 * Serves ratings by passing only the param's forceRefresh flag to the ratings repository,
 * returning its Single unchanged.
 */
package app.usecase

import app.repository.RatingsRepository
import com.elnetec.data.memory.entity.Ratings
import io.reactivex.Single

class RatingsFetcher2(private val ratingsRepository: RatingsRepository) : RatingsFetcher {
  override fun singleOne(param: RatingsParam): Single<Ratings> {
    return ratingsRepository.getRatings(param.forceRefresh)
  }
}
