package app.usecase

import app.repository.RatingsRepository
import com.elnetec.data.memory.entity.Ratings
import yd.v_2

internal class RatingsFetcher2(private val ratingsRepository: RatingsRepository) : RatingsFetcher {
  /**
   * Only forceRefresh is taken from the param.
   */
  override fun fetchRatings(param: RatingsParam): v_2<Ratings> {
    return ratingsRepository.getRatings(param.forceRefresh)
  }
}
