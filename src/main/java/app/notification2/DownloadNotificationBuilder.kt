/*
 * Builds notifications for the download service. When download requirements are not met, it shows
 * a status notification naming the reason. Otherwise it shows a progress notification drawn by
 * ExoPlayer's DownloadNotificationHelper for the current downloads. createProgressNotification
 * picks between the two by whether the unmet-requirements bitmask is zero.
 */
package app.notification2

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat
import app.ext.applyImmediateBehavior
import app.navigation.PendingIntents
import app.notification3.NotificationChannelType
import com.elnetec.R
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.scheduler.Requirements
import com.google.android.exoplayer2.ui.DownloadNotificationHelper
import timber.log.Timber

class DownloadNotificationBuilder(
    private val context: Context,
    private val downloadNotificationHelper: DownloadNotificationHelper
) : DownloadNotificationFactory {

    override fun createProgressNotification(
        downloads: List<Download>,
        notMetRequirements: Int
    ): Notification {
        if (Timber.treeCount > 0) {
            Timber.d("getProgressNotification [downloads ${downloads.size}] [notMetRequirements $notMetRequirements]")
        }

        return when {
            // Any unmet requirement bit hides progress and shows the waiting reason instead.
            notMetRequirements != 0 -> createNotification(notMetRequirements)
            else -> buildDownloadProgress(downloads)
        }
    }

    override fun createNotification(notMetRequirements: Int): Notification {
        if (Timber.treeCount > 0) {
            Timber.d("getNotification [notMetRequirements $notMetRequirements]")
        }

        return NotificationCompat.Builder(context, NotificationChannelType.DOWNLOAD.channelId)
            .apply {
                // Bits are checked in a fixed order. A mask with both the unmetered-network and
                // charging bits shows the Wi-Fi text, one with only the charging bit shows the
                // charging text, and any other non-zero mask, such as one for plain network, shows
                // the offline text.
                val contentTextResourceId = when {
                    (notMetRequirements and Requirements.NETWORK_UNMETERED) != 0 -> R.string.download_state_waiting_for_wifi

                    (notMetRequirements and Requirements.DEVICE_CHARGING) != 0 -> R.string.download_state_waiting_for_charging

                    else -> R.string.download_state_offline
                }

                setContentText(context.getString(contentTextResourceId))
                setContentIntent(PendingIntents.create(context).mainActivityPendingIntent())
                setContentTitle(context.getString(R.string.notification_download_title))
                setSmallIcon(R.drawable.ic_notification_download)

                // Auto-cancel lets a tap dismiss this status notification.
                setAutoCancel(true)
                setShowWhen(false)
                applyImmediateBehavior()
            }
            .build()
    }

    fun buildDownloadProgress(downloads: List<Download>): Notification {
        if (Timber.treeCount > 0) {
            Timber.d("getProgressNotification [downloads ${downloads.size}]")
        }

        // Passes no message and 0 as unmet requirements; createProgressNotification calls this
        // only when the mask is 0.
        return downloadNotificationHelper.buildProgressNotification(
            context,
            R.drawable.ic_notification_download,
            PendingIntents.create(context).mainActivityPendingIntent(),
            null,
            downloads,
            0
        )
    }
}
