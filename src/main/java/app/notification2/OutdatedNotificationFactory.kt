/*
 * Builds the notification telling the user the tracks are outdated.
 */
package app.notification2

import android.app.Notification

interface OutdatedNotificationFactory {
  fun createNotification(): Notification
}
