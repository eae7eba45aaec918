package app.usecase

import app.cache.MediaStore
import diagnostics.ErrorReporter
import app.player.AppPreferences
import app.player.PlayerState
import app.view.BrowseView
import timber.log.Timber
import drm.DrmSessionManagerFactory
import io.reactivex.Completable

class DrmMediaCleaner(
    private val appPrefs: PlayerState,
    private val appTracker: BrowseView,
    private val cachePrefs: AppPreferences,
    private val deleteAllMediaInteractor: DeleteAllMediaInteractor,
    private val mediaStore: MediaStore,
    private val drmSecurityLevelFixer: DrmSessionManagerFactory
) : PlaybackEventUseCase {

    /**
     * Each call picks the branch by isDrmEnabled at that moment.
     */
    override fun getCompletable(): Completable =
        if (appPrefs.isDrmEnabled()) {
            deleteAllMediaCompletable()
        } else {
            enableDrmCompletable()
        }

    private fun deleteAllMediaCompletable(): Completable {
        // The played audiobook is cleared and DRM is set off before all media is deleted.
        return Completable
            .fromAction {
                if (Timber.treeCount > 0) {
                    ErrorReporter.log("DRM disabled")
                    Timber.w("DRM disabled")
                }

                appTracker.logOptimizedPlaybackDisabled()
                cachePrefs.playedAudiobookId = ""
                appPrefs.setDrmEnabled(false)
            }
            .andThen(deleteAllMediaInteractor.getCompletable())
            .andThen(mediaStore.deleteAllAsync())
    }

    /**
     * This path only tracks the event and sets DRM on; no media is deleted.
     */
    private fun enableDrmCompletable(): Completable {
        return Completable.fromAction {
            appTracker.logOptimizedPlaybackEnabled()
            appPrefs.setDrmEnabled(true)
        }
    }
}
