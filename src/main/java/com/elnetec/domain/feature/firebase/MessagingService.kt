/*
 * Receives push messages and token refreshes from Firebase Cloud Messaging. For subscribed users,
 * a message carrying a notification payload is shown as a system notification, and a background
 * inbox refresh is started. Tapping that notification opens the main screen with the message's
 * optional deeplink. A data-only message with a deeplink goes to the deeplink navigator instead.
 * Refreshed tokens are written to PlayerState, where FirebaseTokenManager observes them and sends
 * them to the server. The injected fields are lateinit, so touching them before injection throws.
 */
package com.elnetec.domain.feature.firebase

import android.app.PendingIntent
import androidx.core.app.NotificationCompat
import app.notification3.NotificationChannelType
import com.elnetec.R
import com.google.firebase.messaging.RemoteMessage
import app.deeplink.navigation.DeeplinkNavigator
import app.ext.subscribeSingleOnJobLogged
import app.usecase.InboxPageQuery
import app.usecase.fetchInboxPage
import app.navigation.Navigator
import app.navigation.PendingIntents
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlin.random.Random
import timber.log.Timber
import app.notification2.NotificationManagerWrapper
import app.player.PlayerState
import app.notification.base.SchedulersProvider
import app.auth2.UserSession

class MessagingService : MessagingServiceBase() {

    companion object {
        private val TAG = MessagingService::class.java.simpleName
    }

    @Inject lateinit var userManager: UserSession

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    @Inject lateinit var getInboxPageInteractor: InboxPageQuery

    @Inject lateinit var notificationManagerWrapper: NotificationManagerWrapper

    @Inject lateinit var appPrefs: PlayerState

    @Inject lateinit var deeplinkNavigator: DeeplinkNavigator

    /** Refreshes the inbox page in the background. */
    private fun createInboxPolling(): Disposable =
        getInboxPageInteractor.fetchInboxPage(forceRefresh = true).subscribeSingleOnJobLogged(schedulersProvider)

    private fun showNotification(
        notification: RemoteMessage.Notification,
        deeplink: String?
    ) {
        // The id is a random value from 0 to 999. It serves both as the notification id and as the
        // PendingIntent request code.
        val id = Random.nextInt(0, 1000)
        // The request code is the notification's id, so each entry keeps its own tap target (intents
        // differing only in extras would share one); it is built from the optional deeplink carried
        // in the message data.
        val contentIntent = PendingIntent.getActivity(
            this,
            id,
            Navigator.create(this).newTaskMainIntent(deeplink),
            PendingIntents.updateCurrentFlags
        )

        val notificationBuilder = NotificationCompat
            .Builder(this, NotificationChannelType.MESSAGES.channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setAutoCancel(true)
            .setContentIntent(contentIntent)
            .setContentTitle(notification.title)
            .setContentText(notification.body)

        notificationManagerWrapper
            .notify(
                id,
                notificationBuilder.build()
            )
    }

    /**
     * Messages for users who are not subscribed are only logged. A message with both a
     * notification payload and a deeplink is shown as a notification, not navigated.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (Timber.treeCount > 0) {
            Timber.d(
                "$TAG, Notification Message [from: ${remoteMessage.from}] " +
                    "[notification: ${remoteMessage.notification}] [data: ${remoteMessage.data}]"
            )
        }

        if (userManager.isSubscribed) {
            val notification = remoteMessage.notification
            val deeplink = remoteMessage.data["deeplink"]
            when {
                notification != null -> {
                    showNotification(notification, deeplink)
                    createInboxPolling()
                }
                // Data-only messages navigate straight away, with handleOnlyIfServiceDeeplink
                // limiting which deeplinks the navigator acts on.
                deeplink != null -> {
                    deeplinkNavigator.goTo(deeplink, handleOnlyIfServiceDeeplink = true)
                }
            }
        }
    }

    override fun onNewToken(refreshedToken: String) {
        super.onNewToken(refreshedToken)
        if (Timber.treeCount > 0) {
            Timber.i("$TAG, Refreshed token received")
        }

        // Storing the token is enough to get it uploaded, because FirebaseTokenManager's token
        // stream reacts to this value.
        appPrefs.setFirebaseToken(refreshedToken)
    }
}
