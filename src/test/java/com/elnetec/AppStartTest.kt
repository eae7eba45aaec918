package com.elnetec

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.raizlabs.android.dbflow.config.FlowManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

/**
 * The start: the manifest's Application (ReleaseApp) builds its DI component and runs
 * AppStarter, then the manifest's launcher activity starts, against the API stand-in. Prints the
 * launcher screen's texts and writes its screenshot to target/start-screen.png, then those of the
 * screen it goes on to (the README's start command runs this class).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    private val start = AppStart()

    @After
    fun close() = start.close()

    @Test
    fun startsTheAppAndItsLauncherScreen() {
        val app = start.app
        assertEquals(ReleaseApp::class.java.name, app.packageManager.getApplicationInfo(app.packageName, 0).className)
        // AppStarter ran through the graph: the database is open.
        assertEquals(187, FlowManager.getDatabase("elnetec").databaseVersion)

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = Robolectric.buildActivity(activityClass(launch), launch).setup().get()
        // Nothing is in maintenance: the launcher shows no maintenance bar.
        assertTrue(app.getString(R.string.layout_maintenance) !in show(launcher, File("target/start-screen.png")))
        // The app's lifecycle handler saw the app come to the foreground.
        assertTrue((app.generatedComponent() as DaggerAppComponent.SingletonC).isAppInForegroundProvider.get().state)
        // On a first start the launcher goes on to the screen it asks for (the catalogue choice).
        shadowOf(launcher).nextStartedActivity?.let { next ->
            show(Robolectric.buildActivity(activityClass(next), next).setup().get(), File("target/start-next-screen.png"))
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun activityClass(intent: Intent) = Class.forName(intent.component!!.className) as Class<out Activity>

    /** Lets the screen settle, prints its texts and writes its screenshot; returns the texts. */
    private fun show(activity: Activity, png: File): List<String> {
        start.settle()
        val root = activity.window.decorView
        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        println("Screen ${activity.javaClass.simpleName}: ${texts.joinToString(" | ")}")
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${png.absolutePath}")
        assertTrue(png.length() > 0)
        return texts
    }

    private fun collectTexts(view: View, into: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) into.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), into)
    }
}
