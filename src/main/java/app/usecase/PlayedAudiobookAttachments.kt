/*
 * Streams the non-expired attachments of the audiobook in the currently played playlist. Emissions
 * are filtered so that only a change of audiobook id starts a new lookup, and the lookup's result
 * is mapped through nonExpiredAttachments.
 */
package app.usecase

import com.elnetec.data.memory.entity.Attachment
import app.ext.nonExpiredAttachments
import app.ext.toSingleJust
import app.optional.getOrNull
import playlist.Playlist
import app.state.OptionalStateSource
import io.reactivex.Observable

class PlayedAudiobookAttachments(
    private val playedPlaylist: OptionalStateSource<Playlist>,
    private val getAudiobookInteractor: AudiobookQuery,
) : AttachmentsProvider {

    override fun getSingle(): Observable<List<Attachment>> {
        return playedPlaylist.observe()
            .distinctUntilChanged { old, new -> old.getOrNull()?.audiobookId == new.getOrNull()?.audiobookId }
            .flatMapSingle { optionalPlaylist ->
                val audiobookId = optionalPlaylist.getOrNull()?.audiobookId
                // A missing playlist and a playlist with no audiobookId both yield an empty list.
                // Because two null ids compare equal in distinctUntilChanged, moving from one of
                // these cases to the other emits nothing new.
                if (audiobookId == null) {
                    emptyList<Attachment>().toSingleJust()
                } else {
                    // An error from getAudiobook is not caught here, so it ends the whole stream.
                    getAudiobookInteractor.getAudiobook(audiobookId).map { it.nonExpiredAttachments() }
                }
            }
            .toObservable()
    }
}
