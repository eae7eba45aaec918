/*
 * Contract binding CompletableBatch to RefreshAudiobookAccessParam, with no added members.
 */
package app.usecase

import app.batch.CompletableBatch

interface ProfileRepository : CompletableBatch<RefreshAudiobookAccessParam>
