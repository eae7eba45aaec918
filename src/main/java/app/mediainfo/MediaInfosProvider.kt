package app.mediainfo

import app.download2.MediaInfos
import app.optional.Optional
import io.reactivex.Observable

interface MediaInfosProvider {
    /**
     * Emits Optional values of media infos for the given audiobook id.
     */
    fun get(audiobookId: String): Observable<Optional<MediaInfos>>
}
