/*
 * Names a CompletableBatch whose items are DeleteAudiobooksMediaParam values.
 */
package app.usecase

import app.batch.CompletableBatch

interface OtherParamsInteractor : CompletableBatch<DeleteAudiobooksMediaParam>
