/*
 * Moves the app caches to a new storage path. A request for the current path succeeds at once
 * without doing any work. Otherwise free space is checked first, and only if there is enough room
 * are playback stopped, downloads paused, the caches migrated and the new path saved. Any
 * exception during that work becomes an unknown IO error result through StorageErrorMapper.
 */
package app.usecase

import app.media.DownloadServiceController
import app.player.PlayerState
import com.elnetec.domain.feature.playback.PlaybackControls
import storage.cache.CacheDirectories
import io.reactivex.Single
import timber.log.Timber

class StorageChangeInteractor(private val appPrefs: PlayerState,
                              private val exoDownloadServiceController: DownloadServiceController,
                              private val playerController: PlaybackControls,
                              private val filesManager: CacheDirectories
) : ChangeStorageInteractor {

    private fun changeStorageLocation(toStoragePath: String): ExportResult {
        val hasSpaceForCaches: Boolean = filesManager.hasSpaceForCaches(toStoragePath)
        return when {
            hasSpaceForCaches -> {
                playerController.stop()
                exoDownloadServiceController.pauseDownloads()
                filesManager.migrateLegacyCaches(toStoragePath)
                if (Timber.treeCount > 0) {
                    Timber.d("Changing storage finished success")
                }
                // The path is saved only after migration returns, so an exception during migration
                // leaves the old path stored.
                appPrefs.setStoragePath(toStoragePath)
                return ExportResult.SUCCESS
            }
            !hasSpaceForCaches -> ExportResult.ERROR_INSUFFICIENT_MEMORY
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun singleOne(param: ChangeStorageParam): Single<ExportResult> {
        if (appPrefs.getStoragePath() == param.path) {
            return Single.just(ExportResult.SUCCESS)
        } else {
            return Single.fromCallable({ changeStorageLocation(param.path) }).onErrorResumeNext(StorageErrorMapper)
        }
    }
}
