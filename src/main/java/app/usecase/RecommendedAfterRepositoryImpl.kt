/*
 * Loads recommendations for an audiobook straight from MainApiService, forwarding forceRefresh and
 * audiobookId from the param with no extra handling.
 */
package app.usecase

import app.api.MainApiService
import com.elnetec.data.memory.entity.RecommendedAfter
import io.reactivex.Single

class RecommendedAfterRepositoryImpl(private val mainApiService: MainApiService) :
    RecommendedAfterSource {
    override fun singleOne(param: GetRecommendedAfterParam): Single<RecommendedAfter> =
        mainApiService.getRecommendedAfter(param.forceRefresh, param.audiobookId)
}
