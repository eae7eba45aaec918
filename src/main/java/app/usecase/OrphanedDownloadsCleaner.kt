/*
 * Deletes media that the download index holds but the local downloaded-media store has no entry
 * for. The ids to delete are computed lazily on subscription, and each one becomes a delete param
 * with source SETTINGS and georestriction handling off.
 */
package app.usecase

import app.cache.DownloadedMediaStore
import app.ext.parseUrl
import app.media.DownloadRepository
import app.model.EntryPoint2
import io.reactivex.Completable
import io.reactivex.Single

open class OrphanedDownloadsCleaner(
    private val exoDownloadIndexWrapper: DownloadRepository,
    private val downloadedMediaStore: DownloadedMediaStore,
    private val deleteAudiobooksMediaInteractor: OtherParamsInteractor
) : PlaybackRepository {

    protected open fun collectAudiobookIdsToDelete(): List<String> {
        val audiobooksDownloadedByApp = exoDownloadIndexWrapper.getAllDownloadIds()
        val audiobooksDownloadedByElnetec = downloadedMediaStore.getAll().map { it.mediaUri }
        // Both sides are compared by URL host, and values that fail to parse or lack a host are
        // dropped. Example: index hosts [a, b, a] against store hosts [b] gives [a].
        return audiobooksDownloadedByApp
            .mapNotNull { it.parseUrl()?.host }
            .distinct()
            .minus(audiobooksDownloadedByElnetec.mapNotNull { it.parseUrl()?.host }.distinct())
            .distinct()
    }

    override fun getCompletable(): Completable =
        Single.fromCallable {
            collectAudiobookIdsToDelete()
        }.flatMapCompletable { audiobookIdsToDelete ->
            deleteAudiobooksMediaInteractor.completeAll(
                audiobookIdsToDelete.map {
                    DeleteAudiobooksMediaParam(
                        audiobookId = it,
                        isHandlingGeorestriction = false,
                        source = EntryPoint2.SETTINGS
                    )
                })
        }
}
