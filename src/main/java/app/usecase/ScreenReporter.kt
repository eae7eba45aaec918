/*
 * Declares no members of its own beyond those it inherits from CompletableProvider.
 */
package app.usecase

import app.batch.CompletableProvider

interface ScreenReporter : CompletableProvider
