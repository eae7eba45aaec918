/*
 * Deletes an audiobook's downloaded media and then clears its bookkeeping in preferences. The
 * media container is looked up, each media URL becomes a DeleteMediaParam, and all of them are
 * deleted in one batch. Only when that finishes is the id dropped from the outdated-media set and
 * the offline set, so a failed lookup or delete leaves both sets as they were.
 */
package app.usecase

import app.model.CachePolicy
import app.model.EntryPoint2
import app.player.AppPreferences
import app.view.BrowseView
import io.reactivex.Completable

/**
 * Delete audiobook media, using [deleteMediaInteractor]
 */
class AudiobookMediaRemover(
    private val getUsedMediaContainerInteractor: MediaContainerCache,
    private val cachePrefs: AppPreferences,
    private val deleteMediaInteractor: PlaybackUseCase,
    private val appTracker: BrowseView
) : OtherParamsInteractor {

    override fun completeOne(param: DeleteAudiobooksMediaParam): Completable {
        val audiobookId = param.audiobookId
        // When handling a georestriction the container must come from cache only, so no network
        // request is made.
        val cachePolicy: CachePolicy = if (param.isHandlingGeorestriction) CachePolicy.FORCE_CACHE else CachePolicy.CACHE_OR_NETWORK
        return getUsedMediaContainerInteractor.getMediaContainer(audiobookId, cachePolicy).flatMapCompletable {
            deleteMediaInteractor
                .completeAll(it.getMediaIds(audiobookId).map { it.url }.map { mediaUrl -> DeleteMediaParam(mediaUrl) })
        }.doOnComplete {
            removeDownloadedId(audiobookId)
            trackAndRemoveFromPending(audiobookId, param.source)
        }
    }

    private fun trackAndRemoveFromPending(audiobookId: AudiobookId, source: EntryPoint2?) {
        // The stored set is copied into a mutable HashSet, edited, and written back whole, because
        // the preference is replaced rather than changed in place.
        val downloadIds = cachePrefs.availableOfflineSet.toHashSet()
        if (downloadIds.contains(audiobookId)) {
            // The event is logged only when the id was in the offline set and a source is given.
            source?.let { appTracker.logDownloadQueuedForSource(audiobookId, it) }
            downloadIds.remove(audiobookId)
            cachePrefs.availableOfflineSet = downloadIds
        }
    }

    private fun removeDownloadedId(audiobookId: AudiobookId) {
        val recentIds = cachePrefs.outdatedMediaAudiobookIdsSet.toHashSet()
        recentIds.remove(audiobookId)
        cachePrefs.outdatedMediaAudiobookIdsSet = recentIds
    }
}
