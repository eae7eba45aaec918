/*
 * Batch use case interface from ResetPasswordRequest to RegistrationResult, with no members of its
 * own.
 */
package app.usecase

import app.batch.SingleBatch

interface RefreshLicensesUseCase : SingleBatch<ResetPasswordRequest, RegistrationResult>
