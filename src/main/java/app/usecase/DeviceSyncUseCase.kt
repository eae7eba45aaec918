/*
 * Names a CompletableBatch typed with SetPlaylistAudiobookIdParam, adding no members.
 */
package app.usecase

import app.batch.CompletableBatch

interface DeviceSyncUseCase : CompletableBatch<SetPlaylistAudiobookIdParam>
