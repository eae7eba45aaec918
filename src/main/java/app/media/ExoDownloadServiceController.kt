/*
 * Turns download commands into intents for ExoDownloadService. Every command except startService,
 * removeAllTracked and reAddAllDownloads runs through communicateIfAppInForeground. That gate
 * drops the command on Android 12+ when the app is in the background, and it reports any exception
 * the command throws. The stored notification-permission flag decides whether each intent asks for
 * a foreground start. The two bulk methods read the download repository and send one command per
 * entry.
 */
package app.media

import timber.log.Timber

import android.app.Activity
import android.content.Context
import android.os.Build
import app.player.PlayerState
import app.state.StateSource
import com.elnetec.domain.feature.playback.exo.download.ExoDownloadService
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import diagnostics.ErrorReporter

/**
 * isAppInForeground is read on every command, not at construction. exoDownloadIndexWrapper
 * supplies the unfinished ids and the failed downloads for the bulk methods.
 */
class ExoDownloadServiceController(
    private val context: Context,
    private val appPrefs: PlayerState,
    private val isAppInForeground: StateSource<Boolean>,
    private val exoDownloadIndexWrapper: DownloadRepository,
) : DownloadServiceController {

    /**
     * Either runs action now or drops it, and returns nothing either way, so callers can't tell a
     * dropped or failed command from a sent one. Example: on SDK 31 with the app in the
     * background, pauseDownloads sends nothing; on SDK 30 it always sends.
     */
    private fun communicateIfAppInForeground(action: () -> Unit) {
        if (!isAppInForeground.state && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Timber.takeIf { it.treeCount > 0 }?.d("trySafelyCommunicatingIfAppInForeground: action restricted, app in background")
        } else {
            Timber.takeIf { it.treeCount > 0 }?.d("trySafelyCommunicatingIfAppInForeground")
            try {
                action.invoke()
            } catch (e: Exception) {
                // Any Exception is caught here, reported and logged, not only
                // IllegalStateException, so a throwing send does not reach the caller.
                ErrorReporter.recordError(e, "trySafelyCommunicatingIfAppInForeground error while $action")
                Timber.takeIf { it.treeCount > 0 }?.e(e, "trySafelyCommunicatingIfAppInForeground error while $action")
            }
        }
    }

    /**
     * Unlike the send methods, this is not gated by the foreground check, so the platform's own
     * refusal drives the fallback below.
     */
    override fun startService(activity: Activity) {
        try {
            DownloadService.start(activity, ExoDownloadService::class.java)
        } catch (e: IllegalStateException) {
            // The plain start was refused; fall back to a foreground start when the flag allows it.
            try {
                // If the permission flag is not set, the refused start is dropped and nothing is
                // reported.
                if (appPrefs.isPostNotificationsPermissionGranted()) {
                    DownloadService.startForeground(activity, ExoDownloadService::class.java)
                }
            } catch (e: IllegalStateException) {
                ErrorReporter.recordError(e, "error starting download service")
                Timber.takeIf { it.treeCount > 0 }?.e(e, "error starting download service")
            }
        }
    }

    /**
     * The last argument asks the service to start in the foreground only when the
     * notification-permission flag is set. Every send method below passes it the same way.
     */
    override fun addDownload(downloadRequest: DownloadRequest) = communicateIfAppInForeground {
        DownloadService.sendAddDownload(
            context,
            ExoDownloadService::class.java,
            downloadRequest,
            appPrefs.isPostNotificationsPermissionGranted()
        )
    }

    override fun pauseDownloads() = communicateIfAppInForeground {
        DownloadService.sendPauseDownloads(
            context,
            ExoDownloadService::class.java,
            appPrefs.isPostNotificationsPermissionGranted()
        )
    }

    /**
     * Each id goes through remove, so each one is gated separately. An empty list sends nothing,
     * and in the background on Android 12+ every remove is dropped.
     */
    override fun removeAllTracked() {
        exoDownloadIndexWrapper.getUnfinishedDownloadIds()
            .forEach {
                remove(it)
            }
    }

    override fun resumeDownloads() = communicateIfAppInForeground {
        DownloadService.sendResumeDownloads(
            context,
            ExoDownloadService::class.java,
            appPrefs.isPostNotificationsPermissionGranted()
        )
    }

    /**
     * STOP_REASON_NONE clears any stop reason, so the download may run again if nothing else stops
     * it.
     */
    override fun clearStopReason(mediaUri: String) = communicateIfAppInForeground {
        DownloadService.sendSetStopReason(
            context,
            ExoDownloadService::class.java,
            mediaUri,
            Download.STOP_REASON_NONE,
            appPrefs.isPostNotificationsPermissionGranted()
        )
    }

    /**
     * Re-sends the stored request of each failed download through addDownload, one gated intent
     * per download.
     */
    override fun reAddAllDownloads() {
        exoDownloadIndexWrapper.getFailedDownloads()
            .forEach { download ->
                addDownload(download.request)
            }
    }

    override fun removeAllDownloads() = communicateIfAppInForeground {
        DownloadService.sendRemoveAllDownloads(
            context,
            ExoDownloadService::class.java,
            appPrefs.isPostNotificationsPermissionGranted()
        )
    }

    override fun remove(mediaUri: String) = communicateIfAppInForeground {
        DownloadService.sendRemoveDownload(
            context,
            ExoDownloadService::class.java,
            mediaUri,
            appPrefs.isPostNotificationsPermissionGranted()
        )
    }

    override fun setStopReason(mediaUri: String, reason: Int) = communicateIfAppInForeground {
        DownloadService.sendSetStopReason(
            context,
            ExoDownloadService::class.java,
            mediaUri,
            reason,
            appPrefs.isPostNotificationsPermissionGranted()
        )
    }
}
