package app.usecase

import app.media3.MediaLocator
import com.elnetec.data.memory.entity.Media
import yd.Single

/**
 * Wraps the arguments in GetMediaParam; by default there is no forced refresh and no skip locator.
 */
fun GetMediaInteractor.getAudiobookMedia(
		audiobookId: String,
		forceRefresh: Boolean = false,
		skipCachingIfNewerMediaContainerId: MediaLocator? = null): Single<Media> {
	return execute(GetMediaParam(audiobookId, forceRefresh, skipCachingIfNewerMediaContainerId))
}
