package app.usecase

import app.batch.CompletableBatch

/**
 * Names a CompletableBatch whose items are LicenseCheckParam values.
 */
interface SingleParamInteractor : CompletableBatch<LicenseCheckParam>
