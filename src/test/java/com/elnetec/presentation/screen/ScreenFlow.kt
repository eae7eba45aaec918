package com.elnetec.presentation.screen

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.elnetec.App
import com.elnetec.presentation.screen.catalog.CatalogActivity
import com.elnetec.presentation.screen.main.MainActivity
import com.elnetec.presentation.screen.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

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

    /** The activity in front, which goes to the background when the next one starts, as on a device. */
    private var front: ActivityController<out Activity>? = null

    /** Starts the activity that [intent] names, checking that it is [type]. */
    fun <T : Activity> start(intent: Intent, type: Class<T>): T {
        assertEquals(type.name, intent.component!!.className)
        front?.takeIf { it.get().application === app }?.pause()?.stop()
        return Robolectric.buildActivity(type, intent).also { front = it }.setup().get()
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

    /** A signed-in user past the onboarding, on the main screen (the first start skips the onboarding). */
    fun signedInMain(): MainActivity {
        chooseFirstCatalog()
        start(nextStarted(), MainActivity::class.java)
        val onboarding = start(nextStarted(), OnboardingActivity::class.java)
        onboarding.inflateBinding().skipButton.performClick()
        return start(nextStarted(), MainActivity::class.java)
    }

    /** The main screen opened by one of the app's own deep links. */
    fun openDeeplink(link: String): MainActivity =
        start(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, MainActivity::class.java), MainActivity::class.java)

    /** The texts that [activity] shows. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** The texts shown under [view], in layout order. */
    fun texts(view: View): List<String> = mutableListOf<String>().also { collect(view, it) }

    private fun collect(view: View, into: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) into.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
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
