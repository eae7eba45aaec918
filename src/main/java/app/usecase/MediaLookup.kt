package app.usecase

import app.repository.MediaSource2
import com.elnetec.data.memory.entity.Media
import yd.Single

class MediaLookup(
    private val mediaRepository: MediaSource2,
) : GetMediaInteractor {
    /**
     * Delegates directly to the repository, passing every param field unchanged.
     */
    override fun findMedia(param: GetMediaParam): Single<Media> {
        return mediaRepository.getMedia(param.audiobookId, param.forceRefresh, param.skipCachingIfOtherMediaContainerId)
    }
}
