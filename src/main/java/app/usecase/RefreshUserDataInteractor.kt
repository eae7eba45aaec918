/*
 * Parameterless Completable source contract through CompletableProvider, adding no members.
 */
package app.usecase

import app.batch.CompletableProvider

interface RefreshUserDataInteractor : CompletableProvider
