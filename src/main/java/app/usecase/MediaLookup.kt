/*
 * Passes media lookups for an audiobook straight to the repository. forceRefresh and
 * skipCachingIfOtherMediaContainerId go through unchanged, and the result is not mapped.
 */
package app.usecase

import app.repository.MediaSource2
import com.elnetec.data.memory.entity.Media
import io.reactivex.Single

class MediaLookup(
    private val mediaRepository: MediaSource2,
) : MediaQuery {
    override fun singleOne(param: GetMediaParam): Single<Media> {
        return mediaRepository.getMedia(param.audiobookId, param.forceRefresh, param.skipCachingIfOtherMediaContainerId)
    }
}
