package app.usecase

import app.batch.SingleBatch
import com.elnetec.data.memory.entity.ActivationMethod

/**
 * Batch source mapping one GetActivationMethodsParam to a list of ActivationMethod.
 */
interface ActivationMethodsFetcher : SingleBatch<GetActivationMethodsParam, List<ActivationMethod>>
