/*
 * Declares no members of its own and fixes CompletableBatch's parameter type to
 * FullLicenseGainedParam.
 */
package app.usecase

import app.batch.CompletableBatch

interface PlaylistUseCase : CompletableBatch<FullLicenseGainedParam>
