/*
 * Wraps an audiobook id and a refresh flag in CreatePlaylistParam and passes it to singleOne,
 * yielding a Playlist.
 */
package app.usecase

import io.reactivex.Single
import playlist.Playlist

fun ConfirmationFlow.requestAudiobookMedia(
    audiobookId: String, forceRefreshMedia: Boolean = false
): Single<Playlist> {
    return singleOne(CreatePlaylistParam(audiobookId, forceRefreshMedia))
}
