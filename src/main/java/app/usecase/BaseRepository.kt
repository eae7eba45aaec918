/*
 * Marks a repository that exposes its work as a completable provider.
 */
package app.usecase

import app.batch.CompletableProvider

interface BaseRepository : CompletableProvider
