/*
 * Opens MainActivity with a VIEW intent for https on the app's deep-link host plus a path, after
 * an anonymous sign-in and a passed onboarding, then checks where each link lands. A link lands
 * either on a fragment in MainActivity's fragment manager or on a started ContainerActivity whose
 * "ACTIVITY_ARGS" carry a ScreenId. The other test feeds links from the deep-link creator through
 * the parser and compares the resulting Deeplink values. Every test works on the one AppStart of
 * its instance, closed after the test.
 */
package com.elnetec

import android.content.Intent
import android.net.Uri
import app.deeplink.navigation.Deeplink
import app.devices.KidsOrFamilyFragment
import app.kids.KidsOrFamilyNameFragment
import app.reviews.ProductReviewsFragment
import app.search.SearchFragment
import app.yours.YoursFragment
import categories.CategoriesFragment
import inbox.InboxFragment
import pack.PackFragment
import productactions.ActionsDialogFragment
import productlist.ProductListFragment
import review.edit.EditReviewFragment
import app.usecase.AuthCredentials
import com.elnetec.presentation.screen.ScreenFlow
import com.elnetec.presentation.screen.container.ContainerActivity
import com.elnetec.presentation.common.enums.ScreenId
import com.elnetec.domain.feature.deeplink.enums.DeeplinkDestination
import com.elnetec.presentation.screen.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Deep links from the start: the main screen opened with an app link (as the launcher's VIEW
 * filter hands it over) goes through DeeplinkProcessor and DeeplinkNavigatorHandlerImpl to the
 * screen the link names: an in-app screen in the main screen, another activity for the login. The
 * links the app writes itself (DeeplinkCreatorImpl) are read back by its parser.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DeeplinkStartTest {

    /**
     * JUnit 4 makes a new instance for each test method, so each test gets its own AppStart.
     */
    private val start = AppStart()
    /**
     * Read again on every access, so providers always come from the component of the current app.
     */
    private val graph get() = start.app.generatedComponent() as DaggerAppComponent.SingletonC

    @After
    fun close() = start.close()

    /**
     * The sign-in and the onboarding flag are set before the activity is built, so its start
     * already sees them; blockingGet waits until the sign-in completes.
     */
    private fun openLink(path: String): MainActivity {
        graph.loginInteractorProvider.get().singleOne(AuthCredentials.AnonymousCredentials("gb")).blockingGet()
        graph.playerStateProvider.get().setOnboardingPassed(true)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://${start.app.getString(R.string.deeplink_host)}/$path"))
            .setClass(start.app, MainActivity::class.java)
        // setup drives the activity to resumed, and settle runs before the activity is returned.
        return Robolectric.buildActivity(MainActivity::class.java, link).setup().get().also { start.settle() }
    }

    @Test
    fun appLinksOpenTheirScreens() {
        val main = openLink("search/tolkien")
        val search = main.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
        // The query comes from the path segment after "search"; single() fails unless exactly one
        // SearchFragment exists.
        assertEquals("tolkien", search.getSearchState().query)

        // Clears earlier starts, so the next started activity read below is the one the login link
        // caused.
        shadowOf(start.app).clearNextStartedActivities()
        openLink("login")
        val login = shadowOf(start.app).nextStartedActivity
        assertEquals(ContainerActivity::class.java.name, login.component!!.className)
        // getParcelableExtra with a type parameter is deprecated, hence the suppression.
        @Suppress("DEPRECATION")
        assertEquals(ScreenId.LOGIN, login.getParcelableExtra<ContainerActivity.Args>("ACTIVITY_ARGS")!!.fragmentType)
    }

    @Test
    fun linksTheAppWritesAreReadBack() {
        val creator = graph.deeplinkCreatorImplProvider.get()
        val parser = graph.deeplinkParserImplProvider.get()
        // The link the login screen hands on after a signed-out reader asked to add a kids device.
        assertEquals(Deeplink(DeeplinkDestination.ADD_KIDS_DEVICE, null, null), parser.parse(creator.createAddKidsDeviceDeeplink()))
        // Both arguments, including the space in "new books", must come back unchanged as the
        // Deeplink's second and third fields.
        assertEquals(Deeplink(DeeplinkDestination.PRODUCT_LIST, "new books", "Top 10"), parser.parse(creator.createProductListDeeplink("new books", "Top 10")))
    }

    @Test
    fun eachLinkReachesItsScreen() {
        // Unlike openLink, this test signs in with an email account.
        graph.loginInteractorProvider.get().singleOne(AuthCredentials.EmailCredentials("reader@example.com", "harbour1", "gb", null)).blockingGet()
        graph.playerStateProvider.get().setOnboardingPassed(true)
        // Screens the main screen shows, and screens of another activity (their ScreenId).
        val shown = mapOf(
            "category-list" to CategoriesFragment::class, "inbox" to InboxFragment::class, "yours" to YoursFragment::class,
            "reviews/ab1" to ProductReviewsFragment::class, "product-list/new/Top" to ProductListFragment::class,
            "cycle-products/c1" to PackFragment::class, "rate-product/ab1" to EditReviewFragment::class,
            "actions-menu/ab1" to ActionsDialogFragment::class, "kids" to KidsOrFamilyFragment::class,
            "add-family-device" to KidsOrFamilyNameFragment::class
        )
        // These paths are expected to start ContainerActivity with the given ScreenId rather than
        // show a fragment.
        val started = mapOf(
            "register" to ScreenId.REGISTER, "login-play" to ScreenId.PRE_AUTH_P4, "settings" to ScreenId.SETTINGS_ROOT,
            "activate-subscription" to ScreenId.ACTIVATE_SUBSCRIPTION
        )
        // The two maps have distinct keys, so all 14 entries are visited; screen is either a
        // KClass or a ScreenId.
        for ((path, screen) in shown + started) {
            // Without this, an activity started by an earlier link could be counted for this one.
            shadowOf(start.app).clearNextStartedActivities()
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://${start.app.getString(R.string.deeplink_host)}/$path"))
            val main = Robolectric.buildActivity(MainActivity::class.java, link.setClass(start.app, MainActivity::class.java)).setup()
            // Keeps the last observation so the assertion can report what was reached.
            var reached: Any? = null
            // runCatching keeps a failure inside the wait from ending the test early; the
            // assertEquals below then reports the path together with the last value reached.
            runCatching { ScreenFlow.waitUntil {
                // Reading nextStartedActivity consumes each start, so when no ContainerActivity
                // appears in a round the value from the previous round is kept.
                reached = if (screen is ScreenId) {
                    @Suppress("DEPRECATION")
                    generateSequence { shadowOf(start.app).nextStartedActivity }.firstOrNull { it.component?.className == ContainerActivity::class.java.name }
                        ?.getParcelableExtra<ContainerActivity.Args>("ACTIVITY_ARGS")?.fragmentType ?: reached
                } else {
                    // The top screen is taken as the last fragment; if last() throws on an empty
                    // list, runCatching catches it.
                    main.get().supportFragmentManager.fragments.last()::class
                }
                reached == screen
            } }
            // The path is the failure message, which names the link that missed.
            assertEquals(path, screen, reached)
            // Each link gets a fresh MainActivity, torn down before the next link is opened.
            main.pause().stop().destroy()
        }
    }
}
