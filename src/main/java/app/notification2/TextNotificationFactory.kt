/*
 * Contract for turning a plain text string into a notification.
 */
package app.notification2

import android.app.Notification

interface TextNotificationFactory {
  fun createTextNotification(content: String): Notification
}
