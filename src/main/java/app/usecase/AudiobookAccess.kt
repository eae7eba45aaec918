package app.usecase

import yd.b_2

/**
 * Wraps both arguments unchanged into one RefreshAudiobookAccessParam.
 */
fun ProfileRepository.refreshAudiobookAccess(audiobookId: String, rewindToSampleEnd: Boolean): b_2 {
    return refreshAccess(RefreshAudiobookAccessParam(audiobookId, rewindToSampleEnd))
}
