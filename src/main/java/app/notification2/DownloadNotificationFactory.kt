/*
 * Builds download notifications, either with progress for given downloads or for an
 * unmet-requirements bitmask.
 */
package app.notification2

import android.app.Notification
import com.google.android.exoplayer2.offline.Download

interface DownloadNotificationFactory {
  fun createProgressNotification(downloads: List<Download>, notMetRequirements: Int): Notification
  fun createNotification(notMetRequirements: Int): Notification
}
