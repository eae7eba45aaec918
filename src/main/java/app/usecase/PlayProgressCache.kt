/*
 * Batch lookup from a string key to an optional PlayProgress.
 */
package app.usecase

import app.batch.SingleBatch
import app.optional.Optional
import com.elnetec.data.memory.entity.PlayProgress

interface PlayProgressCache : SingleBatch<String, Optional<PlayProgress>>
