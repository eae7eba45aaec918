package com.elnetec

import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import app.auto.BrowserMediaId
import app.auto.MediaIdType
import billing.GooglePlayPurchaseTest
import com.google.android.gms.cast.Cast
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.PendingResults
import com.google.android.gms.common.api.Status
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Cast from the start: while the app plays an audiobook, a Cast session starts, and the app's
 * cast connection hands playback to its cast player, which loads the audiobook on the receiver.
 * The cast framework's implementation is a Play services module (Robolectric's device has none)
 * and a Cast device is a device: below is a plain stand-in for both, the framework's context (a
 * shadow, its constructor loads that module) and a session whose receiver records the app's messages.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = ReleaseApp::class,
    shadows = [
        GooglePlayPurchaseTest.PlayServices::class, SessionTransportControls::class, RealTimeAudioTrack::class,
        CastStartTest.Framework::class
    ]
)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CastStartTest {

    /** The cast framework: built by CastContext.getSharedInstance from the app's CastOptionsProvider. */
    @Implements(CastContext::class, isInAndroidSdk = false)
    class Framework {
        /** Its private constructor (these are its parameter types) would load that module. */
        @Implementation
        fun __constructor__(
            context: Context, options: CastOptions, providers: List<SessionProvider>?,
            router: com.google.android.gms.internal.cast.zzbd, client: com.google.android.gms.cast.internal.zzn
        ) {}

        @Implementation
        fun getSessionManager(): SessionManager = Device.sessions

        @Implementation
        fun getCastState(): Int = if (Device.session != null) CastState.CONNECTED else CastState.NOT_CONNECTED

        @Implementation
        fun addCastStateListener(listener: CastStateListener) {}
    }

    /** The Cast device: the user picks it, a session starts, and its receiver takes the app's messages. */
    object Device {
        var session: CastSession? = null
        val messages = mutableListOf<Pair<String, String>>()
        private val listeners = mutableListOf<SessionManagerListener<CastSession>>()

        val sessions = object : SessionManager(null, ApplicationProvider.getApplicationContext()) {
            override fun getCurrentCastSession(): CastSession? = session

            @Suppress("UNCHECKED_CAST")
            override fun <T : Session> addSessionManagerListener(listener: SessionManagerListener<T>, type: Class<T>) {
                listeners += listener as SessionManagerListener<CastSession>
            }
        }

        fun startSession(context: Context) {
            val started = object : CastSession(context, "cast", "session-1", CastOptions.Builder().build(), null, null) {
                override fun setMessageReceivedCallbacks(namespace: String, callbacks: Cast.MessageReceivedCallback) {}

                override fun sendMessage(namespace: String, message: String): PendingResult<Status> {
                    messages += namespace to message
                    return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS)
                }

                override fun getRemoteMediaClient(): RemoteMediaClient? = null
            }
            session = started
            listeners.forEach { it.onSessionStarting(started) }
            listeners.forEach { it.onSessionStarted(started, "session-1") }
        }

        fun clear() {
            session = null
            messages.clear()
            listeners.clear()
        }
    }

    private val start = AppStart()
    private val graph = start.app.generatedComponent() as DaggerAppComponent.SingletonC
    private val playlist get() = graph.optionalStateSourcePlaylistProvider.get().state

    @After
    fun close() {
        Device.clear()
        start.close()
    }

    @Test
    fun castSessionLoadsThePlayingAudiobook() {
        // Signed in anonymously in catalog "de", where ab6 is free; the app plays it.
        graph.tokenStoreProvider.get().set(graph.authApiServiceProvider.get().signInAnonymously("de").blockingGet(), true)
        graph.userSessionProvider.get().user = graph.mainApiServiceProvider.get().getUser().blockingGet()
        val service = start.connectPlayer()
        val mediaId = graph.browserMediaIdJsonMapperProvider.get().serialize(BrowserMediaId(MediaIdType.AUDIOBOOK_ID, "ab6"))
        service.mediaSessionCallback.onPlayFromMediaId(mediaId, Bundle())
        start.runUntil { (playlist?.overallProgressInMs ?: 0) > 500 }

        Device.startSession(start.app)
        start.runUntil { Device.messages.isNotEmpty() }
        assertTrue(graph.castConnectionProvider.get().isActive())
        val (namespace, message) = Device.messages.first()
        assertEquals("urn:x-cast:com.elnetec", namespace)
        val load = JSONObject(message)
        assertEquals("ab6", load.getString("audiobookId"))
        assertEquals(start.server.baseUrl(), load.getString("apiEntry"))
        assertEquals(graph.tokenStoreProvider.get().get()!!.token, load.getString("apiToken"))
        assertTrue(load.getInt("absolutePositionInMs") > 500)
    }
}
