/*
 * Names a CompletableBatch whose items are QueueDownloadAudiobooksMediaParam values.
 */
package app.usecase

import app.batch.CompletableBatch

interface ParamsInteractor : CompletableBatch<QueueDownloadAudiobooksMediaParam>
