package com.elnetec

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Binder
import android.os.Environment
import android.os.Looper
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import androidx.media.MediaBrowserServiceCompat
import app.di.ApiUrlModule
import com.elnetec.domain.feature.playback.PlaybackService
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowInstrumentation
import stubs.api.ApiServer
import java.io.File

/**
 * A1, the start: the manifest's Application (ReleaseApp; the other tests run on a plain
 * Application, robolectric.properties) builds its DI component and runs AppStarter, then the
 * manifest's launcher activity starts, against the API stand-in. Prints the launcher screen's
 * texts and writes its screenshot to target/start-screen.png (the README's start command runs this
 * class).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    companion object {
        private lateinit var server: ApiServer

        @BeforeClass
        @JvmStatic
        fun startApi() {
            // Before the Application exists, so the graph's base URL is the stand-in's.
            server = ApiServer.start(0)
            System.setProperty(ApiUrlModule.API_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopApi() {
            System.clearProperty(ApiUrlModule.API_URL_PROPERTY)
            server.stop()
        }
    }

    @Test
    fun startsTheAppAndItsLauncherScreen() {
        // A device's shared storage is mounted; the storage list reads its state at the start.
        ShadowEnvironment.setExternalStorageState(File("/"), Environment.MEDIA_MOUNTED)
        // The system's side of binding the player service, which the app's media browser connects
        // to while the graph is built: it creates the app's own PlaybackService on the first call.
        val instrumentation = Shadow.extract<ShadowInstrumentation>(InstrumentationRegistry.getInstrumentation())
        ShadowInstrumentation::class.java
            .getDeclaredMethod("setComponentNameAndServiceForBindService", ComponentName::class.java, IBinder::class.java)
            .apply { isAccessible = true }
            .invoke(instrumentation, ComponentName("com.elnetec", PlaybackService::class.java.name), PlaybackServiceBinder())
        val app = ApplicationProvider.getApplicationContext<App>()
        assertEquals(ReleaseApp::class.java.name, app.packageManager.getApplicationInfo(app.packageName, 0).className)
        // AppStarter ran through the graph: the database is open and the process observer set.
        assertEquals(187, com.raizlabs.android.dbflow.config.FlowManager.getDatabase("elnetec").databaseVersion)

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = Robolectric.buildActivity(activityClass(launch), launch).setup().get()
        show(launcher, File("target/start-screen.png"))
        // On a first start the launcher goes on to the screen it asks for (the catalogue choice).
        shadowOf(launcher).nextStartedActivity?.let { next ->
            show(Robolectric.buildActivity(activityClass(next), next).setup().get(), File("target/start-next-screen.png"))
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun activityClass(intent: Intent) = Class.forName(intent.component!!.className) as Class<out Activity>

    /** Lets the screen settle, prints its texts and writes its screenshot. */
    private fun show(activity: Activity, png: File) {
        // The presenters' first results come from background threads: let them reach the screen.
        repeat(30) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val root = activity.window.decorView
        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        println("Screen ${activity.javaClass.simpleName}: ${texts.joinToString(" | ")}")
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${png.absolutePath}")
        assertTrue(png.length() > 0)
    }

    private class PlaybackServiceBinder : Binder() {
        private val service: IBinder by lazy {
            Robolectric.buildService(PlaybackService::class.java).get().run {
                onCreate()
                onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))!!
            }
        }

        override fun queryLocalInterface(descriptor: String): IInterface? = service.queryLocalInterface(descriptor)

        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean =
            service.transact(code, data, reply, flags)
    }

    private fun collectTexts(view: View, into: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) into.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), into)
    }
}
