/*
 * Declares a use case that supplies a Completable through CompletableProvider.
 */
package app.usecase

import app.batch.CompletableProvider

interface SessionUseCase : CompletableProvider
