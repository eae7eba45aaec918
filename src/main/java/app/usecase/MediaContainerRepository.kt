/*
 * Resolves which MediaContainer to play for an audiobook from the local media store, the network,
 * or both, according to the requested CachePolicy. Every path sends the Media it finds through
 * getMediaContainerFor. That method picks the container type of an existing download first, then
 * DASH when DRM is enabled, then audio files. The cache read is wrapped in Single.fromCallable, so
 * the store is read only on subscription.
 */
package app.usecase

import app.cache.DownloadedMediaStore
import app.cache.MediaStore
import app.ext.orElseSingle
import app.ext.parseUrl
import app.ext.parseUrlNonNull
import app.media3.AudioFileId
import app.media3.DashId
import app.model.CachePolicy
import app.optional.Optional
import app.optional.getOrNull
import app.optional.toOptional
import app.player.PlayerState
import com.elnetec.data.memory.entity.Media
import com.elnetec.data.memory.entity.protocol.MediaContainer
import io.reactivex.Single
import timber.log.Timber

class MediaContainerRepository(
    private val downloadedMediaStore: DownloadedMediaStore,
    private val mediaStore: MediaStore,
    private val getMediaInteractor: MediaQuery,
    private val appPrefs: PlayerState
) : MediaContainerCache {

  // Prefers the container type of an already downloaded file for this audiobook
  private fun getMediaContainerFor(audiobookId: String, media: Media): MediaContainer {

    // A downloaded item matches when its URI host equals the audiobook id, and only the first
    // match counts.
    val downloadedContainer = downloadedMediaStore.getAll()
        .filter { it.mediaUri.parseUrl()?.host == audiobookId }
        .firstOrNull()
        ?.mediaUri
        ?.parseUrlNonNull()

    val mediaContainerWithDownloadedMedia = when {
      // The !! throws NullPointerException if a download exists but this Media lacks that
      // container type.
      downloadedContainer is AudioFileId -> media.audioFiles!!
      downloadedContainer is DashId -> media.dash!!
      else -> null
    }
    if (Timber.treeCount > 0) {
      Timber.d("getMediaContainerFromMedia [mediaContainerWithDownloadedMedia $mediaContainerWithDownloadedMedia]")
    }
    // Example: with no download, dash present, DRM disabled and audio files present, the result is
    // the audio files; with neither container present, it throws.
    return mediaContainerWithDownloadedMedia ?: when {
      media.dash != null && appPrefs.isDrmEnabled() -> media.dash!!
      media.audioFiles != null -> media.audioFiles!!
      else -> throw IllegalStateException(
          "Media $media did not provide any recognized MediaContainer"
      )
    }
  }

  private fun getFromCache2(audiobookId: String): Single<Optional<MediaContainer>> =
      Single.fromCallable {
        mediaStore.get(audiobookId)?.let { getMediaContainerFor(audiobookId, it).toOptional() }
            ?: Optional.empty()
      }

  private fun getFromRepository(audiobookId: String, forceRefresh: Boolean): Single<MediaContainer> =
      getMediaInteractor.getAudiobookMedia(audiobookId, forceRefresh)
          .map { getMediaContainerFor(audiobookId, it) }

  override fun singleOne(param: GetUsedMediaContainerParam): Single<MediaContainer> =
      with(param) {
        when (cacheControl) {
          CachePolicy.FORCE_CACHE ->
            getFromCache2(audiobookId)
                .map {
                  // FORCE_CACHE fails the Single with IllegalStateException when the store holds
                  // no media for this id.
                  it.getOrNull() ?: throw IllegalStateException(
                      "MediaContainer not found in cache as requested"
                  )
                }
          // CACHE_OR_NETWORK hands orElseSingle a non-forced network fetch as the alternative to
          // an empty cache result.
          CachePolicy.CACHE_OR_NETWORK -> getFromCache2(audiobookId)
              .orElseSingle(getFromRepository(audiobookId, forceRefresh = false))
          // FORCE_NETWORK skips the store and asks the media query to refresh.
          CachePolicy.FORCE_NETWORK -> getFromRepository(param.audiobookId, forceRefresh = true)
        }
      }
}
