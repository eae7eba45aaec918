package app.usecase

import app.batch.SingleBatch
import com.elnetec.data.memory.entity.ActivationMethod

/**
 * Batch source mapping one ActivationMethodsParam to a list of ActivationMethod.
 */
interface ActivationMethodsFetcher : SingleBatch<ActivationMethodsParam, List<ActivationMethod>>
