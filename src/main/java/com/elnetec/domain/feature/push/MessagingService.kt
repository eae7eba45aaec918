/*
 * Receives push messages and token refreshes for the app. For a logged-in user, a message with a
 * notification part becomes a system notification whose tap opens the launcher intent, carrying
 * any "deeplink" data value as the intent URI, and the inbox page is then reloaded in the
 * background. A message with only a deeplink goes straight to the deeplink navigator. New push
 * tokens are stored in preferences whether or not anyone is logged in.
 */
package com.elnetec.domain.feature.push

import android.app.PendingIntent
import android.net.Uri

import androidx.core.app.NotificationCompat

import com.elnetec.App
import com.elnetec.R
import com.elnetec.data.prefs.AppPrefs
import com.elnetec.domain.feature.deeplink.DeeplinkNavigator
import com.elnetec.domain.feature.navigation.intent.appIntents
import com.elnetec.domain.feature.notification.NotificationManagerWrapper
import com.elnetec.domain.feature.notification.channel.AppNotificationChannel
import com.elnetec.domain.feature.user.UserManager
import com.elnetec.domain.interactor.InboxPageInteractor
import com.elnetec.domain.rx.SchedulersProvider
import com.elnetec.util.extensions.applyNetworkIOSchedulers
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import javax.inject.Inject
import kotlin.random.Random

class MessagingService : FirebaseMessagingService() {

    companion object {
        private val TAG = MessagingService::class.java.simpleName
    }

    /**
     * Injection runs at construction. The lateinit fields below have no initializers, so the
     * injected values stay in place and are set before any callback runs.
     */
    init {
        App.appComponent.inject(this)
    }

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    @Inject
    lateinit var getInboxPageInteractor: InboxPageInteractor

    @Inject
    lateinit var notificationManagerWrapper: NotificationManagerWrapper

    @Inject
    lateinit var appPrefs: AppPrefs

    @Inject
    lateinit var deeplinkNavigator: DeeplinkNavigator

    /**
     * Reloads the inbox page on the provider's network and IO schedulers; nothing runs until the
     * caller subscribes.
     */
    private fun loadInboxPage() = getInboxPageInteractor
        .loadPage(true)
        .applyNetworkIOSchedulers(schedulersProvider)

    private fun showNotification(notification: RemoteMessage.Notification, deeplink: String?) {
        val intent = appIntents(this).launcherIntent()
        val requestCode = 0
        if (deeplink != null) {
            intent.data = Uri.parse(deeplink)
        }
        val pendingIntent = PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_ONE_SHOT)

        val notificationBuilder = NotificationCompat.Builder(this, AppNotificationChannel.MESSAGES.channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setContentTitle(notification.title)
            .setContentText(notification.body)

        // The id is drawn from 0 to 999, so consecutive messages normally get separate entries,
        // though two can draw the same id.
        val notificationId = Random.nextInt(0, 1000)
        notificationManagerWrapper.notify(notificationId, notificationBuilder.build())
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (o.a.a.d().size > 0) {
            o.a.a.a("$TAG, Notification Message [from: ${remoteMessage.from}] [notification: ${remoteMessage.notification}] [data: ${remoteMessage.data}]")
        }
        // A logged-out user gets no notification, no inbox reload and no navigation, and a message
        // with neither a notification part nor a deeplink is dropped as well.
        if (userManager.isLoggedIn()) {
            val notification = remoteMessage.notification
            val deeplink = remoteMessage.data["deeplink"]
            if (notification != null) {
                showNotification(notification, deeplink)
                // Both callbacks are empty, so the reload's result and any error are discarded.
                loadInboxPage().subscribe({ }, { })
            } else if (deeplink != null) {
                // Message without a notification part: open the deeplink directly
                deeplinkNavigator.navigate(deeplink, null, true)
            }
        }
    }

    override fun onNewToken(refreshedToken: String) {
        super.onNewToken(refreshedToken)
        if (o.a.a.d().size > 0) {
            o.a.a.g("$TAG, Refreshed token received")
        }

        appPrefs.savePushToken(refreshedToken)
    }
}
