/*
 * Turns DRM failures into diagnostics: handleError first asks DrmInfoProvider whether the device
 * can report DRM info at all, and only then counts and records the error. describeError picks a
 * one-line summary by exception type and hands nested causes to describeCause, which unwraps at
 * most one ExoPlaybackException before naming the platform or ExoPlayer DRM exception underneath.
 */
package drm

import android.media.MediaDrm
import android.media.MediaDrmResetException
import android.os.Build
import app.dialogs.HostView
import app.player.PlayerState
import app.view.BrowseView
import com.elnetec.domain.error.exception.DrmLicenseDeleteException
import com.elnetec.domain.error.exception.DrmLicenseDownloadException
import com.elnetec.domain.error.exception.DrmLicenseValidationException
import com.elnetec.domain.error.exception.LicenseRequestDeniedException
import com.elnetec.domain.feature.playback.exo.exception.PlayerDrmRelatedException
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.drm.DrmSession
import diagnostics.ErrorReporter
import timber.log.Timber

class DrmErrorReporter(
    private val drmInfoProvider: DrmInfoProvider,
    private val appPrefs: PlayerState,
    private val appTracker: BrowseView,
    private val dialogNavigator: HostView
) : DrmSessionManagerFactory {

    private fun describeError(e: Exception): String {

        return when (e) {
            is LicenseRequestDeniedException -> {
                "LicenseRequestDeniedException: unexpected 400 License denied"
            }
            is DrmLicenseValidationException -> {
                "DrmLicenseValidationException: caused by ${describeCause(e.cause, false)}"
            }
            is DrmLicenseDownloadException -> {
                "DrmLicenseDownloadException: caused by ${describeCause(e.cause, false)}"
            }
            is DrmLicenseDeleteException -> {
                "DrmLicenseDeleteException: caused by ${describeCause(e.cause, false)}"
            }
            is PlayerDrmRelatedException -> {
                "PlayerDrmException [audiobookId: ${e.playRequest.mediaId.host}]: caused by ${describeCause(e.playbackException, false)}"
            }
            else -> "Unknown unexpected DRM related exception"
        }
    }

    /**
     * lastNestedLevel stops unwrapping after one ExoPlaybackException, so a second one nested
     * inside falls to the unrecognized branch. Example: an ExoPlaybackException caused by a
     * DrmSessionException with errorCode 2 returns that DrmSessionException text; a null cause
     * returns "Unrecognized exception: null".
     */
    private fun describeCause(e: Throwable?, lastNestedLevel: Boolean): String {
        return when {
            e is ExoPlaybackException && !lastNestedLevel -> {
                describeCause(e.cause, true)
            }
            e is DrmSession.DrmSessionException -> {
                "DrmSessionException [errorCode ${e.errorCode}] [message ${e.message}]"
            }
            e is MediaDrm.MediaDrmStateException -> {
                // errorCode exists only from API 31, so older devices print null in the summary.
                val errorCode = if (Build.VERSION.SDK_INT >= 31) e.errorCode else null
                val errorMessage = e.message
                "MediaDrmStateException [errorCode $errorCode] [message $errorMessage]"
            }
            // The SDK check comes first because MediaDrmResetException exists only from API 23.
            Build.VERSION.SDK_INT >= 23 && e is MediaDrmResetException -> {
                "MediaDrmResetException [message ${e.message}]"
            }
            else -> {
                "Unrecognized exception: $e"
            }
        }
    }

    override fun handleError(e: Exception) {
        val drmInfo = drmInfoProvider.provideInfo()

        // A null result means DRM info could not be read, so the user sees the offline dialog and
        // nothing is counted or recorded.
        if (drmInfo == null) {
            appTracker.logDrmMissing()
            dialogNavigator.showOffline()
        } else {
            // Read-then-write increment of the stored count, one per handled error.
            appPrefs.setDrmErrorsCount(appPrefs.getDrmErrorsCount() + 1)
            val describedError = describeError(e)
            ErrorReporter.recordError(e, describedError)
            if (Timber.treeCount > 0) {
                Timber.e(e, describedError)
            }
        }
    }

}
