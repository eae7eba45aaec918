/*
 * Builds a notification for an audiobook attachment under a given notification id.
 */
package app.notification2

import android.app.Notification
import com.elnetec.data.memory.entity.Attachment

interface AttachmentNotificationFactory {
  fun createAttachmentNotification(notificationId: Int, audiobookId: String, attachment: Attachment): Notification
}
