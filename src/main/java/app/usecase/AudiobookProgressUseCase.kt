package app.usecase

import app.batch.SingleBatch

/**
 * A Single batch that maps a MediaStateParam to one GetMediaOutdateStateResult.
 */
interface AudiobookProgressUseCase : SingleBatch<MediaStateParam, GetMediaOutdateStateResult>
