package app.usecase

import app.cache.DownloadedMediaStore
import app.ext.parseUrl
import app.media.DownloadRepository

/**
 * Deletes every downloaded audiobook: those of the DownloadedMedia store and those of the download
 * index, through the same audiobook media deletion as OrphanedDownloadsCleaner.
 */
class AllDownloadsCleaner(
    private val exoDownloadIndexWrapper: DownloadRepository,
    private val downloadedMediaStore: DownloadedMediaStore,
    deleteAudiobooksMediaInteractor: OtherParamsInteractor
) : OrphanedDownloadsCleaner(exoDownloadIndexWrapper, downloadedMediaStore, deleteAudiobooksMediaInteractor),
    DeleteAllMediaInteractor {

    /**
     * Ids of the store and of the index, each once. URLs that parse to no id are dropped.
     */
    override fun collectAudiobookIdsToDelete(): List<String> =
        (downloadedMediaStore.getAll().map { it.mediaUri } + exoDownloadIndexWrapper.getAllDownloadIds())
            .mapNotNull { it.parseUrl()?.host }
            .distinct()
}
