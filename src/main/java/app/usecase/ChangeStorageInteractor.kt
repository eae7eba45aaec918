package app.usecase

import app.batch.SingleBatch

/**
 * SingleBatch from ChangeStorageParam to ExportResult; it declares nothing further.
 */
interface ChangeStorageInteractor : SingleBatch<ChangeStorageParam, ExportResult>
