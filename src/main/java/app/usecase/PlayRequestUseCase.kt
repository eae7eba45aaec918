/*
 * Fixes SingleBatch to take MediaInfosParam and yield an optional MediaInfoMap.
 */
package app.usecase

import app.batch.SingleBatch
import app.download2.MediaInfoMap
import app.optional.Optional

interface PlayRequestUseCase : SingleBatch<MediaInfosParam, Optional<MediaInfoMap>>
