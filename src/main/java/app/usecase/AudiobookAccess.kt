/*
 * Lets a ProfileRepository refresh one audiobook's access by packing both arguments into a
 * RefreshAudiobookAccessParam for completeOne.
 */
package app.usecase

import io.reactivex.Completable

fun ProfileRepository.refreshAudiobookAccess(audiobookId: String, rewindToSampleEnd: Boolean): Completable {
    return completeOne(RefreshAudiobookAccessParam(audiobookId, rewindToSampleEnd))
}
