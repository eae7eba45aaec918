/*
 * Fetches an audiobook's Media through singleOne. By default forceRefresh is false and
 * skipCachingIfNewerMediaContainerId is null; both are passed on in GetMediaParam.
 */
package app.usecase

import app.media3.MediaLocator
import com.elnetec.data.memory.entity.Media
import io.reactivex.Single

fun MediaQuery.getAudiobookMedia(
		audiobookId: String,
		forceRefresh: Boolean = false,
		skipCachingIfNewerMediaContainerId: MediaLocator? = null): Single<Media> {
	return singleOne(GetMediaParam(audiobookId, forceRefresh, skipCachingIfNewerMediaContainerId))
}
