package app.usecase

import app.api.MainApiService
import com.elnetec.data.memory.entity.RecommendedAfter
import yd.v_2

class RecommendedAfterRepositoryImpl(private val mainApiService: MainApiService) :
    RecommendedAfterSource {
    /**
     * forceRefresh is passed first, then audiobookId, both taken unchanged from param.
     */
    override fun execute(param: GetRecommendedAfterParam): v_2<RecommendedAfter> =
        mainApiService.getRecommendedAfter(param.forceRefresh, param.audiobookId)
}
