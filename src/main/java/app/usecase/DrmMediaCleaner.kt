package app.usecase

import app.cache.MediaStore
import diagnostics.ErrorReporter
import app.player.AppPreferences
import app.player.PlayerState
import app.view.AppTracker
import vj.a_2
import drm.DrmSessionManagerFactory
import yd.Completable

class DrmMediaCleaner(
    private val appPrefs: PlayerState,
    private val appTracker: AppTracker,
    private val cachePrefs: AppPreferences,
    private val deleteAllMediaInteractor: DeleteAllMediaInteractor,
    private val mediaStore: MediaStore,
    private val drmSecurityLevelFixer: DrmSessionManagerFactory
) : PlaybackEventUseCase {

    /**
     * The getter runs on each read, so the branch follows isAutoPlay at that moment.
     */
    override val completable: Completable
        get() = if (appPrefs.isAutoPlay) {
            deleteAllMediaCompletable()
        } else {
            enableDrmCompletable()
        }

    private fun deleteAllMediaCompletable(): Completable {
        // The region is cleared and muted is set to false before all media is deleted.
        return Completable
            .t {
                if (a_2.a.r() > 0) {
                    ErrorReporter.e("DRM disabled")
                    a_2.a.o("DRM disabled")
                }

                appTracker.trackDrmDisabled()
                cachePrefs.setRegion("")
                appPrefs.setMuted(false)
            }
            .d(deleteAllMediaInteractor.completable)
            .d(mediaStore.deleteAllAsCompletable())
    }

    /**
     * This path only tracks the event and sets muted to true; no media is deleted.
     */
    private fun enableDrmCompletable(): Completable {
        return Completable.t {
            appTracker.trackDrmEnabled()
            appPrefs.setMuted(true)
        }
    }
}
