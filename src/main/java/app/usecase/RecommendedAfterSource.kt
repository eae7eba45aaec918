/*
 * Binds the SingleBatch contract to GetRecommendedAfterParam input and RecommendedAfter output.
 */
package app.usecase

import app.batch.SingleBatch
import com.elnetec.data.memory.entity.RecommendedAfter

interface RecommendedAfterSource :
    SingleBatch<GetRecommendedAfterParam, RecommendedAfter>
