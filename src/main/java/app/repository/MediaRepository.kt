/*
 * Loads an audiobook's media from MediaStore first, or from MainApiService through a
 * georestriction transformer. A successful remote result is split so that its audio-files and dash
 * containers go into their own stores. The media itself is stored next, and then the audiobook id
 * is published as downloaded. Callers can pass a MediaLocator to keep a mismatching result out of
 * every store.
 */
package app.repository

import app.api.MainApiService
import app.audiobook.errors.GeorestrictionTransformerFactory
import app.cache.AudioFilesStore
import app.cache.DashStore
import app.cache.MediaStore
import app.ext.toMaybeNullable
import app.media3.AudioFilesContainerId
import app.media3.DashContainerId
import app.media3.MediaLocator
import app.state.ValueRelay
import com.elnetec.data.memory.entity.Media
import io.reactivex.Single

class MediaRepository(
    private val mainApiService: MainApiService,
    private val mediaStore: MediaStore,
    private val audioFilesStore: AudioFilesStore,
    private val dashStore: DashStore,
    private val mediaContainerDownloaded: ValueRelay.StringRelayG,
    private val georestrictionProxy: GeorestrictionTransformerFactory
) : MediaSource2 {

    private fun getLocal(audiobookId: String) =
        mediaStore.get(audiobookId).toMaybeNullable()

    private fun getRemote(audiobookId: String, skipCachingIfOtherMediaContainerId: MediaLocator?) =
        mainApiService.getMedia(audiobookId)
            .compose(georestrictionProxy.forAudiobook(audiobookId))
            .doOnSuccess { media ->
                val skipCache = when (skipCachingIfOtherMediaContainerId) {
                    is DashContainerId -> media.dash?.id != skipCachingIfOtherMediaContainerId.label
                    is AudioFilesContainerId -> media.audioFiles?.id != skipCachingIfOtherMediaContainerId.label
                    // For example, a DashContainerId labelled "a" compared with remote dash id "b"
                    // skips caching, while a null locator never skips.
                    null -> false
                }
                // When caching is skipped, no store is written and nothing is published, but the
                // media is still emitted to the subscriber.
                if (skipCache) return@doOnSuccess
                media.audioFiles?.let {
                    // Each container gets a back reference to its parent media before it is
                    // stored.
                    it.fkMedia = media
                    audioFilesStore.put(it.id, it, true)
                }
                media.dash?.let {
                    it.fkMedia = media
                    dashStore.put(it.id, it, true)
                }
                mediaStore.put(audiobookId, media, true)
                // Published only after all stores are written, so listeners that read the stores
                // find the new data.
                mediaContainerDownloaded.publish(audiobookId)
            }

    override fun getMedia(
        audiobookId: String,
        forceRefresh: Boolean,
        skipCachingIfOtherMediaContainerId: MediaLocator?
    ): Single<Media> =
        when (forceRefresh) {
            true -> getRemote(audiobookId, skipCachingIfOtherMediaContainerId)
            false -> getLocal(audiobookId)
                .switchIfEmpty(getRemote(audiobookId, skipCachingIfOtherMediaContainerId))
        }
}
