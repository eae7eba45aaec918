/*
 * Declares no members of its own; it only narrows CompletableProvider to this name.
 */
package app.usecase

import app.batch.CompletableProvider

interface AudiobookRequestUseCase : CompletableProvider
