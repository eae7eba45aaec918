package com.elnetec.presentation.screen

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.elnetec.App
import com.elnetec.presentation.screen.catalog.CatalogActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Drives the screens from the app's launcher, as a user would (the app itself is started by AppStart). */
object ScreenFlow {
    private val app: App get() = ApplicationProvider.getApplicationContext()

    /** Runs the main looper until [done] holds: the app's requests answer on I/O threads. */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** Starts the activity that [intent] names, checking that it is [type]. */
    fun <T : Activity> start(intent: Intent, type: Class<T>): T {
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The next activity that the app starts (the navigators start them from the main looper). */
    fun nextStarted(): Intent {
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    /** The launcher's activity, as the system starts it. */
    fun launch(): Activity {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        return start(launch, Class.forName(launch.component!!.className) as Class<Activity>)
    }

    /** First start: the launcher sends a new user to the catalogue choice, which signs in anonymously. */
    fun chooseFirstCatalog(): CatalogActivity {
        launch()
        val catalog = start(nextStarted(), CatalogActivity::class.java)
        waitUntil { catalog.binding.chooseCatalogRoot.isShown }
        catalog.binding.continueButton.performClick()
        waitUntil { catalog.isFinishing }
        return catalog
    }
}
