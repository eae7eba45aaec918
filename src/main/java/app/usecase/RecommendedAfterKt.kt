/*
 * Packs an audiobook id and a refresh flag into GetRecommendedAfterParam and passes it to
 * singleOne.
 */
package app.usecase

import com.elnetec.data.memory.entity.RecommendedAfter
import io.reactivex.Single

fun RecommendedAfterSource.fetchRecommendedAfter(audiobookId: String, forceRefresh: Boolean): Single<RecommendedAfter> =
    singleOne(GetRecommendedAfterParam(audiobookId, forceRefresh))
