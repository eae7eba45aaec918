package app.repository

import app.media3.MediaLocator
import com.elnetec.data.memory.entity.Media
import io.reactivex.Single

/**
 * If skipCachingIfOtherMediaContainerId is specified, it is compared with the id of the matching
 * media container in the remote data. If that id differs, the data will not be cached.
 */
interface MediaSource2 {

    /**
     * In MediaRepository, forceRefresh only decides whether stored media is read first; the API
     * call takes no refresh flag.
     */
    fun getMedia(
        audiobookId: String,
        forceRefresh: Boolean,
        skipCachingIfOtherMediaContainerId: MediaLocator?
    ): Single<Media>
}
