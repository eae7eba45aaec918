package com.elnetec

import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Binder
import android.os.Environment
import android.os.IBinder
import android.os.IInterface
import android.os.Looper
import android.os.Parcel
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.media.MediaBrowserServiceCompat
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import app.di.ApiUrlModule
import app.state.OptionalStateRelay
import app.state.StateRelay
import app.state.ValueRelay
import com.bumptech.glide.Glide
import com.elnetec.domain.feature.playback.PlaybackService
import com.google.android.exoplayer2.offline.DownloadService
import diagnostics.ErrorReporter
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import stubs.api.ApiServer
import java.io.File

/**
 * Starts the app as a device does, for tests of a class annotated
 * `@Config(application = ReleaseApp::class)` and `@LazyApplication(LazyApplication.LazyLoad.ON)`:
 * the API stand-in runs and app.apiUrl points at it, the shared storage is mounted and the app's
 * PlaybackService can be bound, and only then the Application (ReleaseApp: DaggerAppComponent,
 * AppStarter) is created, with the manifest's androidx.startup provider. Call close() at the end.
 */
class AppStart(freshLifecycle: Boolean = true) {
    val server: ApiServer = ApiServer.start(0)
    val app: ReleaseApp

    /** The app's own PlaybackService, once the app's media browser has bound it. */
    var playbackService: PlaybackService? = null
        private set

    init {
        System.setProperty(ApiUrlModule.API_URL_PROPERTY, server.baseUrl())
        // The operator's sign-in page (eldalor.UrlHelperImpl) is the stand-in's too.
        System.setProperty("app.p4Url", server.baseUrl() + "oauth/authorize")
        // The storage list reads the shared storage's state while the graph is built.
        ShadowEnvironment.setExternalStorageState(File("/"), Environment.MEDIA_MOUNTED)
        // The system's side of binding the player service, which the app's media browser connects
        // to while the graph is built: it creates the app's own PlaybackService on the first call.
        ShadowInstrumentation::class.java
            .getDeclaredMethod("setComponentNameAndServiceForBindService", ComponentName::class.java, IBinder::class.java)
            .apply { isAccessible = true }
            .invoke(
                Shadow.extract(InstrumentationRegistry.getInstrumentation()),
                ComponentName("com.elnetec", PlaybackService::class.java.name),
                PlaybackServiceBinder()
            )
        // androidx.startup and ProcessLifecycleOwner live for the process: with freshLifecycle (the
        // default) this test's app runs its initializers again and starts with none of the last test's
        // activities started and no observers (the earlier apps get no ON_START/ON_STOP), as a new process does.
        if (freshLifecycle) {
            AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
            ProcessLifecycleOwner::class.java.run {
                val owner = ProcessLifecycleOwner.get()
                mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true,
                    "registry" to LifecycleRegistry(owner)).forEach { (name, value) ->
                    getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
                }
            }
        }
        // app.state's relays are process-wide objects: this test's app gets fresh ones, so the earlier
        // tests' apps (their presenters, caches, trackers) hear nothing of it.
        listOf(ValueRelay::class.java, StateRelay::class.java, OptionalStateRelay::class.java).forEach { base ->
            val relay = base.getDeclaredField("relay").apply { isAccessible = true }
            base.declaredClasses.filter { base.isAssignableFrom(it) }.forEach { type ->
                val fresh = type.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
                relay.set(type.getField("INSTANCE").get(null), relay.get(fresh))
            }
        }
        app = ApplicationProvider.getApplicationContext()
        // Robolectric creates no content provider of the manifest: androidx.startup's provider
        // starts ProcessLifecycleOwner, whose events reach App.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.elnetec.androidx-startup")
    }

    /** Lets the work that the app's background threads hand to the main thread reach the screen. */
    fun settle() {
        repeat(30) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * The host's network changes to a validated one of [type] (ConnectivityManager.TYPE_WIFI,
     * TYPE_MOBILE), or is lost (null); the system tells the app's network callbacks.
     */
    fun network(type: Int?) {
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val connectivity = shadowOf(manager)
        connectivity.setActiveNetworkInfo(type?.let {
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, it, 0, true, NetworkInfo.State.CONNECTED)
        })
        val network = ShadowNetwork.newInstance(1)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        connectivity.setNetworkCapabilities(manager.activeNetwork, capabilities)
        connectivity.networkCallbacks.forEach {
            if (type == null) it.onLost(network) else it.onAvailable(network).also { _ -> it.onCapabilitiesChanged(network, capabilities) }
        }
    }

    fun close() {
        System.clearProperty(ApiUrlModule.API_URL_PROPERTY)
        System.clearProperty("app.p4Url")
        // AppStarter hands its crash reporter to this static; the next test's app must not use it.
        ErrorReporter.firebaseWrapper = null
        // DownloadService keeps its DownloadManager per service class, and Glide its one instance, for
        // the process: the next test's app builds its own, as a new process does. (Glide is dropped, not
        // torn down: this test's views may still load through it while the next test runs.)
        DownloadService::class.java.getDeclaredField("downloadManagerHelpers").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
        Glide::class.java.getDeclaredField("glide").apply { isAccessible = true }.set(null, null)
        server.stop()
    }

    private inner class PlaybackServiceBinder : Binder() {
        private val service: IBinder by lazy {
            Robolectric.buildService(PlaybackService::class.java).get().run {
                playbackService = this
                onCreate()
                onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))!!
            }
        }

        override fun queryLocalInterface(descriptor: String): IInterface? = service.queryLocalInterface(descriptor)

        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean =
            service.transact(code, data, reply, flags)
    }
}
