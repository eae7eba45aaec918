/*
 * Builds a fixed notification telling the user the tracks are outdated, posted on the playback
 * channel. Tapping it opens the main activity and dismisses it.
 */
package app.notification2

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat
import app.image.ImageLoader
import app.navigation.PendingIntents
import app.notification.base.NotificationImageLoader
import app.notification3.NotificationChannelType
import com.elnetec.R

class OutdatedNotificationBuilder(
    private val context: Context,
    notificationManagerWrapper: NotificationManagerWrapper,
    picsLoader: ImageLoader
) : NotificationImageLoader(context, notificationManagerWrapper, picsLoader),
    OutdatedNotificationFactory {

    override fun createNotification(): Notification {
        // Uses the playback channel's id, so that channel's importance and sound settings apply.
        return NotificationCompat.Builder(context, NotificationChannelType.PLAYBACK.channelId)
                  .apply {
                      setContentTitle(context.getString(R.string.notification_tracks_outdated_title))
                      setContentText(context.getString(R.string.notification_tracks_outdated_content))

                      setSmallIcon(R.drawable.ic_notification)
                      setContentIntent(PendingIntents.create(context).mainActivityPendingIntent())

                      // Auto-cancel removes the notification once the user taps it.
                      setAutoCancel(true)
                  }
                  .build()
    }
}
