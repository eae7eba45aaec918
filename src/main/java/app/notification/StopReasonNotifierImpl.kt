/*
 * Reports each stop reason in two ways. When the app is not in the foreground, it builds a text
 * notification from a string resource and posts it; in every case it then calls one method on the
 * HostView. The foreground flag is read from the StateSource at call time, so the same call may or
 * may not notify.
 */
package app.notification

import android.content.Context
import app.dialogs.HostView
import app.notification2.NotificationManagerWrapper
import app.notification2.TextNotificationFactory
import app.state.StateSource
import com.elnetec.R

class StopReasonNotifierImpl(
    private val context: Context,
    private val isAppInForeground: StateSource<Boolean>,
    private val notificationManagerWrapper: NotificationManagerWrapper,
    private val stopReasonNotificationCreator: TextNotificationFactory,
    private val dialogNavigator: HostView
) : StopReasonNotifier {

    override fun showOtherDevicePlaying(audiobookName: String) {
        if (!isAppInForeground.state) {
            // The resource text is a format string that receives audiobookName as its argument.
            val contentText = String.format(
                context.getString(R.string.dialog_other_device_playing_now),
                audiobookName
            )
            val notification = stopReasonNotificationCreator.createTextNotification(contentText)
            // All four methods post under the same id, 4137.
            notificationManagerWrapper.notify(4137, notification)
        }
        // This runs whether or not a notification was posted.
        dialogNavigator.showMessage(audiobookName)
    }

    override fun showNetworkError() {
        // The text is read before the branch because it feeds both the notification and showTitle.
        val text = context.getString(R.string.error_ui_network)
        if (!isAppInForeground.state) {
            val notification = stopReasonNotificationCreator.createTextNotification(text)
            notificationManagerWrapper.notify(4137, notification)
        }
        dialogNavigator.showTitle(text)
    }

    override fun showResumeAfterPause() {
        if (!isAppInForeground.state) {
            val text = context.getString(R.string.dialog_resume_after_auto_pause_content)
            val notification = stopReasonNotificationCreator.createTextNotification(text)
            notificationManagerWrapper.notify(4137, notification)
        }
        dialogNavigator.hideKeyboard()
    }

    override fun showNoLicense(audiobookId: String) {
        if (!isAppInForeground.state) {
            val text = context.getString(R.string.no_license_top_label)
            val notification = stopReasonNotificationCreator.createTextNotification(text)
            notificationManagerWrapper.notify(4137, notification)
        }
        dialogNavigator.setFavorite(audiobookId, true)
    }
}
