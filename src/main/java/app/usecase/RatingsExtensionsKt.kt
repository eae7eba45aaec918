package app.usecase

import com.elnetec.data.memory.entity.Ratings
import io.reactivex.Single

/**
 * Wraps forceRefresh in RatingsParam for the fetcher's singleOne.
 */
fun RatingsFetcher.fetchRatings(forceRefresh: Boolean): Single<Ratings> =
    singleOne(RatingsParam(forceRefresh))
