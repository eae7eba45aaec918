package app.usecase

import app.batch.SingleBatch

/**
 * SingleBatch from ExportParam to ExportResult; it declares nothing further.
 */
interface ChangeStorageInteractor : SingleBatch<ExportParam, ExportResult>
