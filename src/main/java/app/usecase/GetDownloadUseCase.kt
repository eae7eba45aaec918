package app.usecase

import app.batch.SingleBatch

/**
 * Use case contract that maps a RegisterParam to a RegisterResult through SingleBatch.
 */
interface GetDownloadUseCase :
    SingleBatch<RegisterParam, RegisterResult>
