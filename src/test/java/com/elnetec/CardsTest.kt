/*
 * Covers the cards pager, a failed next-page load, and the product card's details and actions,
 * including a registered reader's download, favourite and family-share actions. Each test opens a
 * deep link through its own AppStart, then clicks views or calls fragment methods. It checks the
 * outcome through started intents and services, preferences, dialogs or the Dagger graph. Two
 * checks reach hidden members by reflection: the pager's private model field and a non-public
 * ViewTreeObserver method.
 */
package com.elnetec

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import app.hilt.view.ProductCardFragment
import app.reviews.ProductReviewsFragment
import app.usecase.AuthCredentials
import cards.CardsFragment
import com.elnetec.presentation.common.widget.DetailsActionView
import com.elnetec.presentation.screen.ScreenFlow
import com.elnetec.presentation.screen.player.PlayerActivity
import com.google.android.exoplayer2.offline.DownloadService
import app.dialog2.FamilyShareDialog
import app.dialog2.OkDialog
import cards.CardsPresModel
import com.elnetec.presentation.common.enums.ScreenId
import com.elnetec.presentation.screen.container.ContainerActivity
import login.LoginFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The cards pager and the product card from the start: opened by the app's own link and
 * navigator, with the stand-in's audiobooks; each action of the card reaches its handler.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CardsTest {

    private val start = AppStart()
    private val graph get() = start.app.generatedComponent() as DaggerAppComponent.SingletonC

    @After
    fun close() = start.close()

    @Test
    fun cardsPagerMovesBetweenTheListsCards() {
        val main = start.openLink("home")
        // Shows three cards with ab2 as the current one, so the pager starts in the middle; no
        // next-page link is given.
        graph.mainScreenViewProvider.get().showCards(listOf("ab1", "ab2", "ab7"), "ab2", null)
        val cards = main.await<CardsFragment>()
        ScreenFlow.waitUntil { "Salt and Lanterns" in ScreenFlow.texts(main) }
        cards.onNextCard(false)
        ScreenFlow.waitUntil { "Harbour Lights" in ScreenFlow.texts(main) }
        // Traced: ab2 goes next to ab7, the last card. A further next leaves the pager on ab7, so
        // the two steps back end on ab1, whose title is awaited below.
        cards.onNextCard(false)
        cards.onPreviousCard(false)
        cards.onPreviousCard(false)
        ScreenFlow.waitUntil { "The Quiet Harbour" in ScreenFlow.texts(main) }
    }

    @Test
    fun aNextPageThatFailedCanBeAskedForAgain() {
        val main = start.openLink("home")
        // The first card already asks for the next page, whose link leads nowhere.
        graph.mainScreenViewProvider.get().showCards(listOf("ab1", "ab2"), "ab1", start.server.baseUrl() + "no-such-list")
        val cards = main.await<CardsFragment>()
        // The failed page load surfaces as an OkDialog.
        main.await<OkDialog>()
        // model is private, so reflection reads it to check that the failure cleared the loading
        // flag.
        val model = CardsFragment::class.java.getDeclaredField("model").apply { isAccessible = true }.get(cards) as CardsPresModel
        assertFalse("still loading after the failure", model.isLoading())
    }

    @Test
    fun productCardShowsTheDetailsAndItsActionsReachTheirHandlers() {
        val main = start.openLink("audiobook/ab1")
        val cardFragment = main.await<ProductCardFragment>()
        val card = cardFragment.requireView()
        ScreenFlow.waitUntil { "The Quiet Harbour" in ScreenFlow.texts(main) }
        val texts = ScreenFlow.texts(main)
        // Each expected string is checked against every text on screen, and the failure message
        // lists both the string and all the texts.
        for (shown in listOf("Mara Quill", "Clara Voss", "Lantern House", "9h 30min", "Free sample (05min)")) {
            assertTrue("$shown in $texts", shown in texts)
        }

        // A guest is offered the login first; the login then adds the favourite.
        card.findViewById<View>(R.id.favouriteActionView).performClick()
        @Suppress("DEPRECATION")
        val login = ScreenFlow.nextStarted().getParcelableExtra<ContainerActivity.Args>("ACTIVITY_ARGS")!!
        assertEquals(ScreenId.LOGIN, login.fragmentType)
        assertEquals("https://${main.getString(R.string.deeplink_host)}/add-product-to-favourites/ab1", (login.fragmentArgs as LoginFragment.Args).deeplinkToHandle)

        card.findViewById<View>(R.id.primaryButton).performClick()
        // The wait polls started activities until a PlayerActivity intent appears; the preference
        // then has to name ab1 as the played audiobook.
        ScreenFlow.waitUntil { shadowOf(start.app).nextStartedActivity?.component?.className == PlayerActivity::class.java.name }
        assertEquals("ab1", graph.appPreferencesProvider.get().playedAudiobookId)

        card.findViewById<View>(R.id.reviewsActionView).performClick()
        main.await<ProductReviewsFragment>()

        // The reviews replace the card, whose view is gone: a scroll in the window no longer reaches it.
        ScreenFlow.waitUntil { cardFragment.view == null }
        // dispatchOnScrollChanged is not public, so it is invoked by reflection to deliver a
        // scroll to every listener still registered; the test passes if no listener left behind by
        // the card throws on its null view.
        ViewTreeObserver::class.java.getDeclaredMethod("dispatchOnScrollChanged").apply { isAccessible = true }
            .invoke(main.window.decorView.viewTreeObserver)
    }

    @Test
    fun registeredUserDownloadsAndSharesFromTheCard() {
        // An e-mail sign-in in catalogue gb; the download layout is awaited until it is shown
        // before its icon tint is compared.
        val main = start.openLink("audiobook/ab3", AuthCredentials.EmailCredentials("reader@example.com", "harbour1", "gb", null))
        val card = main.await<ProductCardFragment>().requireView()
        ScreenFlow.waitUntil { card.findViewById<View>(R.id.downloadActionLayout).isShown }
        // The download action's icon is tinted like the card's other actions.
        val tint = { id: Int -> card.findViewById<View>(id).findViewById<ImageView>(R.id.iconImageView).imageTintList?.defaultColor }
        assertEquals(tint(R.id.favouriteActionView), tint(R.id.downloadActionLayout))

        // The click goes to the detailsActionView inside the download layout; the download is
        // recognised by the ACTION_ADD_DOWNLOAD service intent that Robolectric records.
        card.findViewById<View>(R.id.downloadActionLayout).findViewById<View>(R.id.detailsActionView).performClick()
        ScreenFlow.waitUntil { shadowOf(start.app).nextStartedService?.action == DownloadService.ACTION_ADD_DOWNLOAD }

        val favourite = card.findViewById<DetailsActionView>(R.id.favouriteActionView)
        favourite.performClick()
        // The favourite icon switches to vic_favorite once the favourite is stored.
        ScreenFlow.waitUntil { favourite.iconResId == R.drawable.vic_favorite }

        card.findViewById<View>(R.id.familyShareActionView).performClick()
        main.await<FamilyShareDialog>()
    }
}
