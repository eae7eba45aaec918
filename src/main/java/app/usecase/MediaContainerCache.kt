/*
 * Batch source producing a MediaContainer for each GetUsedMediaContainerParam.
 */
package app.usecase

import app.batch.SingleBatch
import com.elnetec.data.memory.entity.protocol.MediaContainer

interface MediaContainerCache : SingleBatch<GetUsedMediaContainerParam, MediaContainer>
