package com.elnetec

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import app.dialog2.RateAudiobookDialog
import app.reviews.ProductReviewsFragment
import review.edit.EditReviewFragment
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import favourites2.FavouritesFragment
import productactions.ActionsDialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.usecase.AuthCredentials
import app.yours.YoursFragment
import com.elnetec.presentation.screen.ScreenFlow
import com.elnetec.presentation.screen.container.ContainerActivity
import com.elnetec.presentation.screen.main.MainActivity
import login.LoginFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast

/**
 * The "Yours" jobs from the start: a user signed in with e-mail on the main screen (ReleaseApp,
 * MainActivity) reaches each screen by the bottom menu or an app link, against the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class YoursStartTest {
    private val start = AppStart()
    private val graph get() = start.app.generatedComponent() as DaggerAppComponent.SingletonC

    @After
    fun close() = start.close()

    private fun signIn() {
        graph.loginInteractorProvider.get()
            .singleOne(AuthCredentials.EmailCredentials("reader@example.com", "harbour1", "gb", null)).blockingGet()
        graph.playerStateProvider.get().setOnboardingPassed(true)
    }

    /** The main screen, opened by the launcher (no link) or by one of the app's links. */
    private fun openMain(path: String? = null): MainActivity {
        val intent = if (path == null) Intent(start.app, MainActivity::class.java)
        else Intent(Intent.ACTION_VIEW, Uri.parse("https://${start.app.getString(R.string.deeplink_host)}/$path"))
            .setClass(start.app, MainActivity::class.java)
        // The screen in front goes to the background, as when a link opens the app again.
        front?.pause()?.stop()
        return Robolectric.buildActivity(MainActivity::class.java, intent).also { front = it }.setup().get().also { start.settle() }
    }

    private var front: ActivityController<MainActivity>? = null

    private inline fun <reified F : Fragment> MainActivity.shown(): F {
        ScreenFlow.waitUntil { supportFragmentManager.fragments.any { it is F } }
        start.settle()
        return supportFragmentManager.fragments.filterIsInstance<F>().last()
    }

    /** The item (or header) of the screen's list that shows [text], scrolled into view as a user does. */
    private fun Fragment.item(text: String): View {
        val list = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        var item: View? = null
        ScreenFlow.waitUntil {
            item = (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
                list.scrollToPosition(position)
                shadowOf(Looper.getMainLooper()).idle()
                list.children.firstOrNull { it.shows(text) }
            }
            item != null
        }
        return item!!
    }

    private fun View.shows(text: String): Boolean = isShown &&
        (this is TextView && this.text.toString() == text || this is ViewGroup && children.any { it.shows(text) })

    /** The Yours tab of the bottom menu lists what the user played (on any device, from the API). */
    @Test
    fun yoursTabListsTheRecentlyPlayed() {
        signIn()
        graph.mainApiServiceProvider.get().startPlayback("ab2").blockingAwait()
        val main = openMain()
        val bar = main.inflateBinding().bottomBar
        bar.setCurrentItem((0 until bar.itemsCount).single { bar.getItem(it).getTitle(main) == main.getString(R.string.bottom_bar_yours) })
        main.shown<YoursFragment>().item("Salt and Lanterns")
    }

    /**
     * A product favourited in its actions menu (Yours tab) reaches the API and the favourites
     * list (its app link); unfavouriting it there empties both.
     */
    @Test
    fun favouritingAProductListsItAndReachesTheServer() {
        signIn()
        graph.mainApiServiceProvider.get().startPlayback("ab2").blockingAwait()
        val main = openMain("yours")
        val yours = main.shown<YoursFragment>()
        yours.item("Salt and Lanterns").findViewById<View>(R.id.actionsButton).performClick()
        main.shown<ActionsDialogFragment>().requireView().findViewById<View>(R.id.favouriteActionView).performClick()
        ScreenFlow.waitUntil { serverFavourites() == listOf("ab2") }

        val list = openMain("favourites")
        list.shown<FavouritesFragment>().item("Salt and Lanterns").findViewById<View>(R.id.actionsButton).performClick()
        list.shown<ActionsDialogFragment>().requireView().findViewById<View>(R.id.unfavouriteActionView).performClick()
        ScreenFlow.waitUntil { serverFavourites().isEmpty() }
        ScreenFlow.waitUntil { ScreenFlow.texts(list).contains(list.getString(R.string.empty_favourites_list)) }
    }

    /** For a guest: the Yours tab's favourites ask to sign in; signing in there leads back to the favourites list. */
    @Test
    fun aGuestSignsInFromTheFavouritesAndReturnsToTheList() {
        graph.loginInteractorProvider.get().singleOne(AuthCredentials.AnonymousCredentials("de")).blockingGet()
        graph.playerStateProvider.get().setOnboardingPassed(true)
        val main = ScreenFlow.openDeeplink("https://${start.app.getString(R.string.deeplink_host)}/yours")
        main.shown<YoursFragment>().item(main.getString(R.string.menu_favourites)).findViewById<View>(R.id.overlayView).performClick()
        main.shown<favourites.FavouritesFragment>().requireView().withText(main.getString(R.string.button_sign_in))!!.performClick()

        val login = ScreenFlow.start(ScreenFlow.nextStarted(), ContainerActivity::class.java)
        ScreenFlow.waitUntil { login.supportFragmentManager.fragments.any { it is LoginFragment && it.isResumed } }
        login.findViewById<EditText>(R.id.loginInput).setText("leser@example.com")
        login.findViewById<EditText>(R.id.passwordInput).setText("fuchs123")
        login.findViewById<View>(R.id.loginButton).performClick()
        var next: Intent? = null
        ScreenFlow.waitUntil {
            next = generateSequence { shadowOf(start.app).nextStartedActivity }.firstOrNull { it.component?.className == MainActivity::class.java.name }
            next != null
        }
        val list = ScreenFlow.start(next!!, MainActivity::class.java).shown<FavouritesFragment>().requireView()
        ScreenFlow.waitUntil { list.withText(main.getString(R.string.empty_favourites_list)) != null }
    }

    /**
     * From the review list of the app link, the rate button opens the review editor; without stars
     * it refuses to publish; with four stars, a review and a name it publishes to the API, confirms with
     * the rating dialog and the list shows the review.
     */
    @Test
    fun ratingAndReviewingReachesTheReviewList() {
        signIn()
        val main = openMain("reviews/ab2")
        main.shown<ProductReviewsFragment>().requireView().findViewById<View>(R.id.rateButton).performClick()
        val editor = main.shown<EditReviewFragment>().requireView()
        editor.findViewById<EditText>(R.id.reviewInput).setText("A fine harbour tale")
        editor.findViewById<EditText>(R.id.authorInput).setText("Robin")
        assertFalse(editor.findViewById<View>(R.id.publishButton).isEnabled)

        editor.findViewById<View>(R.id.star4).performClick()
        editor.findViewById<View>(R.id.publishButton).performClick()
        main.shown<RateAudiobookDialog>()
        val review = graph.mainApiServiceProvider.get().getUserProductReview(true, "ab2").blockingGet()
        assertEquals(listOf(4, "A fine harbour tale", "Robin"), listOf(review.rating, review.review, review.author))
        openMain("reviews/ab2").shown<ProductReviewsFragment>().item("A fine harbour tale")
    }

    /** A next page of reviews that failed ends the page's loading, so it can be asked for again. */
    @Test
    fun aNextReviewsPageThatFailedCanBeAskedForAgain() {
        signIn()
        val reviews = openMain("reviews/ab2").shown<ProductReviewsFragment>()
        // The next page's link leads nowhere.
        reviews.getData().moreLink = start.server.baseUrl() + "no-such-page"
        // The list's paging asks for the page, as when the user scrolls to its end.
        val paging = reviews.PagingCallbacks().apply { onLoadMore() }
        ScreenFlow.waitUntil { ShadowToast.getTextOfLatestToast()?.startsWith(start.app.getString(R.string.error_ui_network)) == true }
        assertFalse("still loading after the failure", paging.isLoading())
    }

    /**
     * Sharing a product from its actions menu hands the app's share message to the system's chooser;
     * with the stories app installed, sharing to a story starts that app's story intent with the saved cover.
     */
    @Test
    fun sharingAProductOpensTheChooserWithItsLink() {
        signIn()
        graph.mainApiServiceProvider.get().startPlayback("ab2").blockingAwait()
        val stories = ComponentName("com.instagram.android", "com.instagram.android.StoryActivity")
        shadowOf(start.app.packageManager).run {
            installPackage(PackageInfo().apply { packageName = stories.packageName })
            addActivityIfNotPresent(stories)
            addIntentFilterForActivity(stories, IntentFilter("com.instagram.share.ADD_TO_STORY", "image/jpeg"))
        }
        val main = openMain("yours")
        main.shown<YoursFragment>().item("Salt and Lanterns").findViewById<View>(R.id.actionsButton).performClick()
        main.shown<ActionsDialogFragment>().requireView().findViewById<View>(R.id.shareActionView).performClick()
        start.settle()
        val chooser = generateSequence { shadowOf(start.app).nextStartedActivity }.first { it.action == Intent.ACTION_CHOOSER }
        @Suppress("DEPRECATION")
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.startsWith("Listen to Salt and Lanterns: https://"))

        main.shown<YoursFragment>().item("Salt and Lanterns").findViewById<View>(R.id.actionsButton).performClick()
        main.shown<ActionsDialogFragment>().requireView().findViewById<View>(R.id.shareToInstagramStoryActionView).performClick()
        var story: Intent? = null
        ScreenFlow.waitUntil {
            story = generateSequence { shadowOf(start.app).nextStartedActivity }.firstOrNull { it.action == "com.instagram.share.ADD_TO_STORY" }
            story != null
        }
        @Suppress("DEPRECATION")
        val cover = story!!.getParcelableExtra<Uri>("interactive_asset_uri")!!
        assertEquals("content://com.elnetec.fileprovider/pics/temp.jpg", cover.toString())
    }

    private fun serverFavourites() = graph.mainApiServiceProvider.get().getFavouriteProducts().blockingGet().items.map { it.id }
}
