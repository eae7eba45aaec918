/*
 * Abstracts lookup of an audiobook's media info as a stream of optional maps.
 */
package app.mediainfo

import app.download2.MediaInfoMap
import app.optional.Optional
import io.reactivex.Observable

interface MediaInfosProvider {
    fun get(audiobookId: String): Observable<Optional<MediaInfoMap>>
}
