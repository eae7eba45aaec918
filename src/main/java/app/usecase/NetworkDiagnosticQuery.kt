package app.usecase

import app.batch.SingleBatch

/**
 * Declares a single batch that turns a RequestDrmLicenseParam into a DrmLicenseResponse.
 */
interface NetworkDiagnosticQuery : SingleBatch<RequestDrmLicenseParam, DrmLicenseResponse>
