/*
 * Declares no members of its own; everything comes from CompletableProvider.
 */
package app.usecase

import app.batch.CompletableProvider

interface AppConfigSource : CompletableProvider
