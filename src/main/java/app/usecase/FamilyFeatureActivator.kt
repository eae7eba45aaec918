package app.usecase

import app.batch.CompletableProvider

/**
 * Provides a Completable and takes no input parameter.
 */
interface FamilyFeatureActivator : CompletableProvider
