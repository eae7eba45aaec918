package app.usecase

import com.elnetec.data.memory.entity.Ratings
import yd.Single

/**
 * Wraps forceRefresh in RatingsParam for the fetcher's create.
 */
fun RatingsFetcher.fetchRatings(forceRefresh: Boolean): Single<Ratings> =
    create(RatingsParam(forceRefresh))
