/*
 * Posts and cancels notifications by id and creates notification channels.
 */
package app.notification2

import android.app.Notification

interface NotificationManagerWrapper {
  fun notify(notificationId: Int, notification: Notification)
  fun cancel(notificationId: Int)
  fun createChannels()
}
