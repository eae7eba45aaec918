/*
 * Bundles an audiobook id with a rewindToSampleEnd flag, and
 * ProfileRepository.refreshAudiobookAccess builds it.
 */
package app.usecase

data class RefreshAudiobookAccessParam(val audiobookId: String, val rewindToSampleEnd: Boolean)
