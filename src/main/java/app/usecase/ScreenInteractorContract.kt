/*
 * Names a CompletableProvider contract that adds no members of its own.
 */
package app.usecase

import app.batch.CompletableProvider

interface ScreenInteractorContract : CompletableProvider
