package app.usecase

import app.batch.SingleBatch

/**
 * A Single batch that maps a MediaStateParam to one MediaOutdateStateResult.
 */
interface AudiobookProgressUseCase : SingleBatch<MediaStateParam, MediaOutdateStateResult>
