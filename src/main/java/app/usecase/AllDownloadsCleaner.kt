package app.usecase

import app.cache.DownloadedMediaStore
import app.ext.parseUrl
import app.media.DownloadRepository
import app.model.EntryPoint2
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Deletes every downloaded audiobook: those of the DownloadedMedia store and those of the download
 * index, each through the audiobook media deletion.
 */
class AllDownloadsCleaner(
    private val exoDownloadIndexWrapper: DownloadRepository,
    private val downloadedMediaStore: DownloadedMediaStore,
    private val deleteAudiobooksMediaInteractor: OtherParamsInteractor
) : DeleteAllMediaInteractor {

    /**
     * Ids of the store and of the index, each once. URLs that parse to no id are dropped.
     */
    private fun collectAudiobookIdsToDelete(): List<String> =
        (downloadedMediaStore.getAll().map { it.mediaUri } + exoDownloadIndexWrapper.getAllDownloadIds())
            .mapNotNull { it.parseUrl()?.host }
            .distinct()

    override fun getCompletable(): Completable =
        Single.fromCallable { collectAudiobookIdsToDelete() }
            .flatMapCompletable { audiobookIdsToDelete ->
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
