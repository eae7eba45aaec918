package com.elnetec.domain.feature.firebase

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationCompat
import app.api.ApiTestGraph
import app.cache.EntryPointDbCache
import app.cache.InboxPageStoreImpl
import app.content.ids.EntryLinkProvider
import app.deeplink.navigation.DeeplinkNavigator
import app.notification.base.SchedulersProvider
import app.notification2.AndroidNotificationManagerWrapper
import app.platform.UrlParamRewriterImpl
import app.prefs.RxAppPreferences
import app.repository.EntryPointRepositoryImpl
import app.repository.InboxPageRepository
import app.usecase.GetInboxPageInteractor
import com.elnetec.presentation.screen.main.MainActivity
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.firebase.messaging.RemoteMessage
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import serialization.DeeplinkContextSerializer
import java.lang.reflect.Proxy

/**
 * X1: a push message with a notification reaches the messaging service, which posts it on the
 * messages channel (a tap opens the main screen with the message's deeplink) and refreshes the
 * inbox from the API, so the unread badge counts the new message.
 */
@RunWith(RobolectricTestRunner::class)
class MessagingServiceTest {

    private val api = ApiTestGraph()
    private val app = api.app

    @After
    fun tearDown() = api.close()

    @Test
    fun pushIsShownAndRefreshesTheInbox() {
        api.tokenStore.set(api.authApiService.signInAnonymously("de").blockingGet(), true)
        api.userSession.user = api.mainApiService.getUser().blockingGet()
        val cacheSp = app.getSharedPreferences("cache_preferences", Context.MODE_PRIVATE)
        val cachePrefs = RxAppPreferences(cacheSp, DeeplinkContextSerializer(app), RxSharedPreferences.create(cacheSp))
        val notificationManager = app.getSystemService(NotificationManager::class.java)
        val notifications = AndroidNotificationManagerWrapper(app, notificationManager).apply { createChannels() }

        // The service as the app's component injects it (MessagingServiceMembersInjector's fields).
        val service = Robolectric.buildService(MessagingService::class.java).get()
        service.userManager = api.userSession
        service.schedulersProvider = object : SchedulersProvider {
            override fun ioScheduler() = Schedulers.trampoline()
            override fun mainScheduler() = Schedulers.trampoline()
        }
        service.getInboxPageInteractor = GetInboxPageInteractor(
            InboxPageRepository(api.mainApiService, InboxPageStoreImpl(10)),
            EntryLinkProvider(EntryPointRepositoryImpl(api.authApiService, EntryPointDbCache()), UrlParamRewriterImpl(), api.userSession),
            cachePrefs
        )
        service.notificationManagerWrapper = notifications
        service.appPrefs = api.appPrefs
        service.deeplinkNavigator = Proxy.newProxyInstance(
            DeeplinkNavigator::class.java.classLoader, arrayOf(DeeplinkNavigator::class.java)
        ) { _, _, _ -> null } as DeeplinkNavigator

        val deeplink = "elnetec://audiobook/ab6"
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("from", "sender")
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Neu")
            putString("gcm.n.body", "Ein kostenloses Hörbuch")
            putString("deeplink", deeplink)
        }))

        // The wrapper posts 200 ms after notify.
        val deadline = System.currentTimeMillis() + 5_000
        while (shadowOf(notificationManager).allNotifications.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        val posted = shadowOf(notificationManager).allNotifications.single()
        assertEquals("Neu", posted.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Ein kostenloses Hörbuch", posted.extras.getString(NotificationCompat.EXTRA_TEXT))
        assertEquals("messagesChannelId", posted.channelId)
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        assertEquals(deeplink, tap.getStringExtra("MA_DEEPLINK_TO_HANDLE"))
        // The catalog's one message is new to this user.
        assertEquals(1, cachePrefs.inboxNotificationCount)
    }
}
