/*
 * Replaces FirebaseAnalytics and FirebaseCrashlytics with shadows that append what the app hands
 * them to static lists, and checks those lists after the tests drive screens through deep links.
 * The lists are shared by all shadow instances and by all tests, so they are cleared as each
 * AppStart is made. Because entries come from background work, the tests wait for an expected
 * entry before asserting. Events are stored as formatted strings, and reports keep messages and
 * exceptions in one list, so tests can check order and content with plain list comparisons.
 */
package com.elnetec

import android.os.Bundle
import android.view.View
import app.hilt.view.ProductCardFragment
import app.reviews.ProductReviewsFragment
import app.usecase.AuthCredentials
import app.yours.YoursFragment
import com.elnetec.data.api.adapter.RetrofitException
import com.elnetec.presentation.screen.ScreenFlow
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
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
import org.robolectric.fakes.RoboMenuItem
import java.util.Collections

/**
 * Analytics and crash reporting from the start: what the user does reaches the app's tracker
 * (FirebaseAnalyticsTracker) and its crash reporter (ErrorReporter, RemoteFirebaseSettings), which
 * hand it to Firebase. Robolectric's device has no Play services: the shadows record what the app
 * hands to Firebase's API.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class, shadows = [AnalyticsStartTest.Analytics::class, AnalyticsStartTest.Crashlytics::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class AnalyticsStartTest {

    @Implements(FirebaseAnalytics::class, isInAndroidSdk = false)
    class Analytics {
        /**
         * Static, because Robolectric makes a shadow per FirebaseAnalytics object; synchronized,
         * because the app can log from several threads at once.
         */
        companion object {
            /** Each event as "name{key=value, ...}". */
            val events: MutableList<String> = Collections.synchronizedList(mutableListOf())
        }

        @Implementation
        fun logEvent(name: String, params: Bundle?) {
            // Keys are sorted so the text does not depend on Bundle order, and the Map prints as
            // "{k=v, ...}": item_id=ab1 and item_name=The Quiet Harbour give
            // "view_item{item_id=ab1, item_name=The Quiet Harbour}". Null params give "name{}".
            events += name + params?.keySet().orEmpty().sorted().associateWith { params!!.get(it) }
        }

        @Implementation
        fun setUserId(id: String?) {
            // Kept in the same list as events, so the tests look it up as "user_id=<id>"; a null
            // id gives "user_id=null".
            events += "user_id=$id"
        }
    }

    @Implements(FirebaseCrashlytics::class, isInAndroidSdk = false)
    class Crashlytics {
        companion object {
            /**
             * Messages and exceptions share one list, so their order is kept; the reviews test
             * relies on the message coming just before the exception.
             */
            val reports: MutableList<Any> = Collections.synchronizedList(mutableListOf())
        }

        @Implementation
        fun log(message: String) {
            reports += message
        }

        @Implementation
        fun recordException(throwable: Throwable) {
            reports += throwable
        }
    }

    /**
     * Cleared after AppStart has created the app, which drops earlier tests' entries and those
     * from the app's own start.
     */
    private val start = AppStart().also {
        Analytics.events.clear()
        Crashlytics.reports.clear()
    }

    @After
    fun close() = start.close()

    @Test
    fun listeningToTheSampleFromTheCardIsLogged() {
        val main = start.openLink("audiobook/ab1")
        val card = main.await<ProductCardFragment>().requireView()
        // Waits until the card's data is shown, so that the user and screen entries have been
        // logged.
        ScreenFlow.waitUntil { "The Quiet Harbour" in ScreenFlow.texts(main) }
        // The signed-in user's tracking id (from the API) and the opened screen.
        val user = (start.app.generatedComponent() as DaggerAppComponent.SingletonC).userSessionProvider.get().user!!
        assertTrue(Analytics.events.toString(), "user_id=${user.trackingId}" in Analytics.events)
        assertTrue(Analytics.events.toString(), "screen_view{screen_name=ProductCard}" in Analytics.events)

        // Only the events from the click count; screen_view entries are filtered out below.
        Analytics.events.clear()
        card.findViewById<View>(R.id.primaryButton).performClick()
        // select_content is the last of the expected events, so once it is there the whole
        // sequence can be compared in order.
        ScreenFlow.waitUntil { Analytics.events.any { it.startsWith("select_content") } }
        assertEquals(
            listOf(
                "click_product_card_button{is_free=false, is_sample=true, product_id=ab1}",
                "view_item{item_id=ab1, item_name=The Quiet Harbour}",
                "pc_click_listen_sample{product_title=The Quiet Harbour}",
                "select_content{content_type=audiobook, item_id=ab1}"
            ),
            Analytics.events.filter { !it.startsWith("screen_view") }
        )
    }

    @Test
    fun theYoursTabIsLogged() {
        start.openLink("yours").await<YoursFragment>()
        // The wait is the check: it fails if the Yours screen is never logged.
        ScreenFlow.waitUntil { "screen_view{screen_name=Yours}" in Analytics.events }
    }

    @Test
    fun openingTheSettingsFromTheYoursTabIsLogged() {
        val yours = start.openLink("yours").await<YoursFragment>()
        Analytics.events.clear()
        yours.onOptionsItemSelected(RoboMenuItem(R.id.settings))
        assertEquals(listOf("click_profile{}"), Analytics.events.filter { it.startsWith("click") })
    }

    @Test
    fun aScreenThatFailsToLoadIsReported() {
        val graph = start.app.generatedComponent() as DaggerAppComponent.SingletonC
        graph.loginInteractorProvider.get().singleOne(AuthCredentials.AnonymousCredentials("gb")).blockingGet()
        graph.playerStateProvider.get().setOnboardingPassed(true)
        // The network is gone when the user opens an audiobook's reviews.
        start.server.stop()
        val main = ScreenFlow.openDeeplink("https://${start.app.getString(R.string.deeplink_host)}/reviews/ab1")
        main.await<ProductReviewsFragment>()
        ScreenFlow.waitUntil { Crashlytics.reports.any { it is RetrofitException } }
        val error = Crashlytics.reports.filterIsInstance<RetrofitException>().first()
        assertTrue(error.kind.isNetwork())
        // The entry just before the exception must be its logged message.
        assertEquals("Unexpected error", Crashlytics.reports[Crashlytics.reports.indexOf(error) - 1])
    }
}
