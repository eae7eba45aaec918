package com.elnetec

import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.net.ConnectivityManager
import android.os.BatteryManager
import android.os.Bundle
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.NotificationCompat
import app.download2.DownloadAllowance
import app.download2.DownloadPermission
import app.hilt.view.ProductCardFragment
import app.media3.AudioFileId
import app.model.AvailabilityType
import app.usecase.AuthCredentials
import com.elnetec.data.memory.entity.Marker
import com.elnetec.databinding.FragmentCardBinding
import com.elnetec.domain.feature.firebase.MessagingService
import com.elnetec.domain.feature.playback.exo.download.ExoDownloadService
import com.elnetec.domain.feature.widget.WidgetProvider
import com.elnetec.presentation.screen.ScreenFlow
import com.elnetec.presentation.screen.main.MainActivity
import com.google.android.exoplayer2.offline.DownloadService
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import playlist.Playlist
import playlist.PlaylistItem
import java.time.Duration

/**
 * The app's background parts and integrations from the start: each is reached
 * as its host reaches it (the messaging service, the widget broadcast, the process lifecycle, the
 * system's network and battery signals) and works through the app's graph against the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class IntegrationsStartTest {

    private val start = AppStart()
    private val app = start.app
    private val graph get() = app.generatedComponent() as DaggerAppComponent.SingletonC

    @After
    fun close() = start.close()

    private fun signIn() =
        graph.loginInteractorProvider.get().singleOne(AuthCredentials.AnonymousCredentials("de")).blockingGet()

    /** The commands the app has sent to its download service since the last call. */
    private fun downloadCommands() = generateSequence { shadowOf(app).nextStartedService }
        .filter { it.component?.className == ExoDownloadService::class.java.name }.map { it.action }.toList()

    @Test
    fun pushMessageIsShownAndItsTapOpensTheDeepLinkedScreen() {
        signIn()
        graph.playerStateProvider.get().setOnboardingPassed(true)
        // The messaging service as the host starts it; it delivers a message with a notification.
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        val deeplink = "https://${app.getString(R.string.deeplink_host)}/audiobook/ab6"
        fun receive(title: String, body: String, link: String) = service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", title)
            putString("gcm.n.body", body)
            putString("deeplink", link)
        }))
        receive("Neu", "Ein kostenloses Hörbuch", deeplink)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        ScreenFlow.waitUntil { notifications.allNotifications.isNotEmpty() }
        fun title(shown: android.app.Notification) = shown.extras.getString(NotificationCompat.EXTRA_TITLE)
        val posted = notifications.allNotifications.single()
        assertEquals("Neu", title(posted))
        assertEquals("messagesChannelId", posted.channelId)
        // The inbox was refreshed: the catalogue's one message is new to this user.
        ScreenFlow.waitUntil { graph.appPreferencesProvider.get().inboxNotificationCount == 1 }

        // A tap opens the main screen on the linked audiobook's card.
        val main = ScreenFlow.start(shadowOf(posted.contentIntent).savedIntent, MainActivity::class.java)
        ScreenFlow.waitUntil { "Der Fuchs im Schnee" in ScreenFlow.texts(main) }

        // A second message links another audiobook: each notification keeps its own message's link. Ids
        // are drawn from 0 until 1000, so the second may replace the first (1 in 1000): each that stands
        // is checked.
        val second = "https://${app.getString(R.string.deeplink_host)}/audiobook/ab4"
        receive("Noch eins", "Ein zweites Hörbuch", second)
        ScreenFlow.waitUntil { notifications.allNotifications.any { title(it) == "Noch eins" } }
        val links = mapOf("Neu" to deeplink, "Noch eins" to second)
        for (shown in notifications.allNotifications) {
            assertEquals(links[title(shown)], shadowOf(shown.contentIntent).savedIntent.getStringExtra("MA_DEEPLINK_TO_HANDLE"))
        }
    }

    @Test
    fun widgetShowsThePlayedAudiobook() {
        val widgets = AppWidgetManager.getInstance(app)
        shadowOf(widgets).setAllowedToBindAppWidgets(true)
        widgets.bindAppWidgetIdIfAllowed(7, ComponentName(app, WidgetProvider::class.java))
        fun text(id: Int) = shadowOf(widgets).getViewFor(7).findViewById<TextView>(id).text.toString()
        // The launcher asks the app's widget provider for its first look.
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app, WidgetProvider::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(7)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.widget_empty), text(R.id.topText))

        // The app plays an audiobook: its widget feature updates the widget.
        graph.optionalStateSourcePlaylistProvider.get().publish(
            Playlist(
                "ab6", listOf(PlaylistItem(0, AudioFileId("ab6", "files-ab6", "ab6-0").url, 120_000, 0)), "files-ab6",
                listOf(Marker(0, "Kapitel 1", 120_000, 0, true)), null, "Der Fuchs im Schnee",
                0, 0, "", 0, AvailabilityType.AVAILABLE_AS_FREE, false, null, null, null
            )
        )
        start.settle()
        assertEquals("Der Fuchs im Schnee", text(R.id.topText))
        assertEquals("Kapitel 1", text(R.id.bottomText))
    }

    @Test
    fun everyWidgetInstanceShowsTheCoverOnEveryUpdate() {
        val widgets = AppWidgetManager.getInstance(app)
        shadowOf(widgets).setAllowedToBindAppWidgets(true)
        // The launcher builds each widget's views anew from the app's latest views, as after a rotation.
        shadowOf(widgets).setAlwaysRecreateViewsDuringUpdate(true)
        val size = Bundle().apply {
            listOf(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT).forEach { putInt(it, 60) }
            listOf(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH).forEach { putInt(it, 300) }
        }
        listOf(7, 8).forEach { widgets.bindAppWidgetIdIfAllowed(it, ComponentName(app, WidgetProvider::class.java), size) }
        fun coversShown() = listOf(7, 8).all {
            shadowOf(widgets).getViewFor(it)?.findViewById<ImageView>(R.id.image)?.drawable is BitmapDrawable
        }
        graph.optionalStateSourcePlaylistProvider.get().publish(
            Playlist(
                "ab6", listOf(PlaylistItem(0, AudioFileId("ab6", "files-ab6", "ab6-0").url, 120_000, 0)), "files-ab6",
                listOf(Marker(0, "Kapitel 1", 120_000, 0, true)), null, "Der Fuchs im Schnee",
                0, 0, start.server.baseUrl() + "images/ab6", 0, AvailabilityType.AVAILABLE_AS_FREE, false, null, null, null
            )
        )
        ScreenFlow.waitUntil(::coversShown)
        // Another update of the same audiobook (as when its play state changes) keeps the covers.
        graph.widgetUpdaterProvider.get().update()
        assertFalse(coversShown())
        ScreenFlow.waitUntil(::coversShown)
    }

    @Test
    fun cardShowsTheCoverFromTheApi() {
        val card = start.openLink("audiobook/ab1").await<ProductCardFragment>()
        val cover = FragmentCardBinding.bind(card.requireView()).coverFrame.coverImage
        // The app's image loader fetches the stand-in's cover through Glide and fades it in.
        fun shown(drawable: Drawable?): Drawable? = if (drawable is TransitionDrawable) drawable.getDrawable(drawable.numberOfLayers - 1) else drawable
        ScreenFlow.waitUntil { shown(cover.drawable) is BitmapDrawable }
    }

    @Test
    fun downloadAllowanceFollowsTheNetworkAndCharging() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val allowance = graph.downloadConnectionSourceProvider.get()
        // The default policy: downloads wait for Wi-Fi.
        start.network(ConnectivityManager.TYPE_MOBILE)
        start.settle()
        assertEquals(DownloadAllowance.NOT_ALLOWED_NO_WIFI, allowance.getDeviceInfo())
        // Streaming may use mobile data.
        assertEquals(DownloadPermission.ALLOWED, allowance.getSettings())
        downloadCommands()

        // On Wi-Fi downloads are allowed, and the app in the foreground resumes its download queue.
        start.network(ConnectivityManager.TYPE_WIFI)
        start.settle()
        assertEquals(DownloadAllowance.ALLOWED, allowance.getDeviceInfo())
        assertTrue(DownloadService.ACTION_RESUME_DOWNLOADS in downloadCommands())

        // With the setting "only while charging", plugging in allows them.
        app.getSharedPreferences("app_preferences", 0).edit()
            .putBoolean(app.getString(R.string.pref_key_download_wait_for_power), true).commit()
        assertEquals(DownloadAllowance.NOT_ALLOWED_NO_POWER, allowance.getDeviceInfo())
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING))
        start.settle()
        assertEquals(DownloadAllowance.ALLOWED, allowance.getDeviceInfo())

        start.network(null)
        start.settle()
        assertEquals(DownloadAllowance.OFFLINE, allowance.getDeviceInfo())
    }

    @Test
    fun inTheBackgroundTheAppSendsNoDownloadCommands() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        start.settle()
        val inForeground = graph.isAppInForegroundProvider.get()
        assertTrue(inForeground.state)

        main.pause().stop()
        // ProcessLifecycleOwner reports the stop after its delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(inForeground.state)
        downloadCommands()
        graph.downloadServiceControllerProvider.get().resumeDownloads()
        assertEquals(emptyList<String>(), downloadCommands())

        // Back in the foreground the app resumes its download queue itself.
        main.start().resume()
        start.settle()
        assertTrue(inForeground.state)
        assertTrue(DownloadService.ACTION_RESUME_DOWNLOADS in downloadCommands())
    }
}
