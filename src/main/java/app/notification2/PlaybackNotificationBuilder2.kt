/*
 * Builds the text notification for stopped playback: it is posted on the playback channel and
 * carries the playback-stopped title and the given content. Tapping it fires the stop-playback
 * pending intent and dismisses it. Image loading comes from NotificationImageLoader, which
 * receives the context, manager wrapper and image loader unchanged.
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

class PlaybackNotificationBuilder2(
    private val context: Context,
    notificationManagerWrapper: NotificationManagerWrapper,
    picsLoader: ImageLoader
) : NotificationImageLoader(context, notificationManagerWrapper, picsLoader), TextNotificationFactory {

    override fun createTextNotification(content: String): Notification =
        NotificationCompat.Builder(context, NotificationChannelType.PLAYBACK.channelId)
                .setContentTitle(context.getString(R.string.notification_playback_stopped_title))
                .setContentText(content)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentIntent(PendingIntents.create(context).stopPlaybackPendingIntent())
                .setAutoCancel(true)
                .build()

}
