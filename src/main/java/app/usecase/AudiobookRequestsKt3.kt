/*
 * Shortcut that queues an audiobook download by wrapping the id and optional source in a
 * QueueDownloadAudiobooksMediaParam.
 */
package app.usecase

import app.model.EntryPoint2
import io.reactivex.Completable

fun ParamsInteractor.queueDownloadAudiobook(
    audiobookId: AudiobookId,
    source: EntryPoint2?,
): Completable {
    return completeOne(QueueDownloadAudiobooksMediaParam(audiobookId, source))
}
