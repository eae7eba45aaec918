/*
 * Builds the notification for an attachment, opening the main activity through a deeplink to that
 * attachment and showing the attachment image as its large icon once loaded.
 */
package app.notification2

import android.app.Notification
import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationCompat
import app.deeplink.navigation.DeeplinkCreator
import app.image.ImageLoader
import app.navigation.PendingIntents
import app.notification.base.NotificationImageLoader
import app.notification3.NotificationChannelType
import com.elnetec.R
import com.elnetec.data.memory.entity.Attachment

class AttachmentNotificationBuilder(
    private val context: Context,
    private val deeplinkFactory: DeeplinkCreator,
    notificationManagerWrapper: NotificationManagerWrapper,
    picsLoader: ImageLoader
) : NotificationImageLoader(context, notificationManagerWrapper, picsLoader), AttachmentNotificationFactory {

    override fun createAttachmentNotification(
        notificationId: Int,
        audiobookId: String,
        attachment: Attachment
    ): Notification {
        // The deeplink string becomes a Uri handed to the main-activity pending intent, so a tap
        // opens this attachment.
        val deeplinkString = deeplinkFactory.createAttachmentDeeplink(audiobookId, attachment.id)
        val uri = Uri.parse(deeplinkString)

        return NotificationCompat.Builder(context, NotificationChannelType.ATTACHMENTS.channelId)
            .apply {
                setSmallIcon(R.drawable.ic_notification)
                setContentTitle(context.getString(R.string.notification_attachment_title))
                setContentText(attachment.title)
                setContentIntent(PendingIntents.create(context).mainActivityPendingIntent(uri))

                // Starts or reuses the image load. The first build returns without a large icon,
                // and because updates are always allowed, the finished bitmap reposts the
                // notification under notificationId. A rebuild for the same URL after loading sets
                // the icon directly.
                loadImageAndUpdate(
                    builder = this,
                    imageUrl = attachment.imageUrl,
                    notificationId = notificationId,
                    isUpdateAllowed = { true }
                )
            }
            .build()
    }
}
