package app.usecase

import com.elnetec.data.memory.entity.RecommendedAfter
import yd.v_2

/**
 * Passes forceRefresh through unchanged into GetRecommendedAfterParam.
 */
fun RecommendedAfterSource.fetchRecommendedAfter(audiobookId: String, forceRefresh: Boolean): v_2<RecommendedAfter> =
    create(GetRecommendedAfterParam(audiobookId, forceRefresh))
