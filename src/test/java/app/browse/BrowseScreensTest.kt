/*
 * Walks the browse screens of the main activity under Robolectric and compares the texts they show
 * with what the local API server serves. Screens are reached through deep links on the app's
 * deeplink host, through bottom-bar tabs, or through simulated taps. shows polls until a screen's
 * texts contain an expected last entry, and books keeps only the known titles. The 2000dp-tall
 * screen lets lists lay out many rows without scrolling, so their texts can be collected. Two
 * tests drive ProductListAdapter directly, with an image loader that does nothing, and record what
 * it announces to its observers.
 */
package app.browse

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.home.HomeFragment
import app.image.ImageLoader
import app.usecase.AuthCredentials
import app.yours.YoursFragment
import calvolio.CalvoLioFragment
import categories.CategoriesFragment
import category.CategoryFragment
import com.elnetec.AppGraph
import com.elnetec.AppStart
import com.elnetec.R
import com.elnetec.openLink
import com.elnetec.ReleaseApp
import com.elnetec.data.memory.entity.Product
import com.elnetec.presentation.screen.ScreenFlow
import com.elnetec.presentation.common.enums.ScreenId
import com.elnetec.presentation.screen.container.ContainerActivity
import com.elnetec.presentation.screen.main.MainActivity
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import pack.PackFragment
import productlist.ProductListFragment
import productlist2.SortableProductListFragment
import shelf.ShelfFragment
import login.LoginFragment
import login.signIn

/**
 * The browse screens from the start: a reader signed in anonymously in the catalogue "gb"
 * (English audiobooks) opens them from the main screen's menu, the home's sections or the app's
 * deep links (the shelf: a signed-in reader, from the Yours tab); what they show
 * is what the API stand-in computes from its catalogue.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class, qualifiers = "h2000dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
class BrowseScreensTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own AppStart; tearDown
     * closes it.
     */
    private val start = AppStart()
    /**
     * These are the catalogue's five titles; books() filters the screen texts down to them and
     * drops ratings, headers and buttons.
     */
    private val titles = setOf("The Quiet Harbour", "Salt and Lanterns", "The Glass Forest", "Kings of the River", "Harbour Lights")

    @After
    fun tearDown() = start.close()

    /**
     * The URL is built on the app's deeplink host, so the app routes it like an external link; the
     * result is the MainActivity that shows the screen.
     */
    private fun open(path: String) = ScreenFlow.openDeeplink("https://${start.app.getString(R.string.deeplink_host)}/$path")

    /** The screen of type F that [main] shows once its texts hold [last]; returns those texts. */
    private inline fun <reified F : Fragment> MainActivity.shows(last: String): List<String> {
        // This is declared outside the lambda so the texts read in the last poll are the ones
        // returned.
        var texts = emptyList<String>()
        ScreenFlow.waitUntil {
            // This takes the most recently added fragment of type F; while it has no view the list
            // stays empty and polling goes on.
            val screen = supportFragmentManager.fragments.lastOrNull { it is F }?.view
            texts = screen?.let(ScreenFlow::texts).orEmpty()
            // Waiting for the last expected text, not the first, means the list has finished
            // filling before it is compared.
            last in texts
        }
        return texts
    }

    private fun List<String>.books() = filter { it in titles }

    /** A finger's tap on the middle of [text]. */
    private fun MainActivity.tap(text: String) {
        // The events go to decorView, so the tap reaches whatever view lies under that point, as a
        // finger would; performClick is not called on the text view itself.
        val view = window.decorView.findViewWithText(text)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // These are the window coordinates of the view's centre: a 200 by 40 view at (10, 300) is
        // tapped at (110, 320).
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        // Down then up at the same point, with no move in between, is read as a tap, not a scroll.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, y, 0))
        }
        // A click triggered by a touch is posted to the main looper, so idling it runs the click
        // handler before the test goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * findViewsWithText matches by case-insensitive containment, so a text that appears inside
     * another can match it as well; hidden views are skipped, and first throws when no shown
     * TextView holds the text.
     */
    private fun View.findViewWithText(text: String): View =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first { it is TextView && it.isShown }

    @Test
    fun homeShowsTheSectionsOfTheApiAndOpensACategory() {
        val main = ScreenFlow.signedInMain()
        // The expected list is in on-screen order: the search entry, each section title followed
        // by its book and rating, then the categories.
        assertEquals(
            listOf("Search", "Best rated", "The Glass Forest", "4.7", "New", "Harbour Lights", "4.0", "Fiction", "Non-fiction"),
            main.shows<HomeFragment>("Non-fiction")
        )
        main.tap("Non-fiction")
        assertEquals(listOf("Kings of the River"), main.shows<CategoryFragment>("Kings of the River").books())
    }

    @Test
    fun catalogueTabShowsTheCategoriesAndTheirAudiobooks() {
        val main = ScreenFlow.signedInMain()
        // Selecting index 1 switches to the tab whose screen is CalvoLioFragment.
        main.inflateBinding().bottomBar.setCurrentItem(1)
        assertEquals(
            listOf("Fiction", "Non-fiction", "Fiction", "The Quiet Harbour", "4.5", "Non-fiction", "Kings of the River", "4.3"),
            main.shows<CalvoLioFragment>("Kings of the River")
        )
    }

    @Test
    fun categoriesListTheTopCategoriesAndOpenOne() {
        ScreenFlow.signedInMain()
        val main = open("category-list")
        assertEquals(listOf("Fiction", "Non-fiction"), main.shows<CategoriesFragment>("Non-fiction"))
        main.tap("Non-fiction")
        assertEquals(listOf("Kings of the River"), main.shows<CategoryFragment>("Kings of the River").books())
    }

    @Test
    fun categoryListsItsAudiobooksAndOpensItsSubcategories() {
        ScreenFlow.signedInMain()
        val main = open("category/fiction")
        assertEquals(
            listOf("The Quiet Harbour", "Salt and Lanterns", "The Glass Forest", "Harbour Lights"),
            main.shows<CategoryFragment>("Harbour Lights").books()
        )
        // The button text comes from resources, so the tap follows the app's own wording.
        main.tap(start.app.getString(R.string.button_subcategies))
        assertEquals(listOf("Crime", "Fantasy"), main.shows<CategoriesFragment>("Fantasy"))
    }

    @Test
    fun categoryListsTheAudiobooksOfEveryPreferredLanguage() {
        // A guest of catalogue "de" prefers its languages "de" and "en".
        val main = start.openLink("category/crime", AuthCredentials.AnonymousCredentials("de"))
        // Only presence is checked: the German title ends the wait, and the English title shows
        // that a second preferred language is listed too.
        assertTrue("The Quiet Harbour" in main.shows<CategoryFragment>("Die stille Stadt"))
    }

    @Test
    fun productListSortsOnRequest() {
        ScreenFlow.signedInMain()
        // The list's API address is URL-encoded so it fits into a single path segment of the deep
        // link; the title follows as the next segment.
        val list = android.net.Uri.encode(start.server.baseUrl() + "categories/crime/products")
        val main = open("product-list/$list/Crime")
        assertEquals(listOf("The Quiet Harbour", "Salt and Lanterns", "Harbour Lights"), main.shows<ProductListFragment>("Harbour Lights").books())
        // Tapping the sort label opens the popup that is read below.
        main.tap(start.app.getString(R.string.sort_default))
        val screen = main.supportFragmentManager.fragments.filterIsInstance<ProductListFragment>().last()
        // The popup is read by reflection from the field declared on SortableProductListFragment;
        // performIdentifierAction then picks alphabetical order the way a menu click would.
        val popup = SortableProductListFragment::class.java.getDeclaredField("sortPopupMenu").apply { isAccessible = true }.get(screen) as PopupMenu
        popup.menu.performIdentifierAction(R.id.sort_alphabetically, 0)
        // This waits until the re-sorted list has arrived, which is when its first title becomes
        // the alphabetically first one.
        ScreenFlow.waitUntil { main.shows<ProductListFragment>("Harbour Lights").books().first() == "Harbour Lights" }
        assertEquals(listOf("Harbour Lights", "Salt and Lanterns", "The Quiet Harbour"), main.shows<ProductListFragment>("Harbour Lights").books())
    }

    /** A product list adapter, its images loaded nowhere, showing one book and the club footer. */
    private fun adapterWithOneBookAndTheClubFooter(): ProductListAdapter {
        // The dynamic proxy answers every ImageLoader call with null, so no images are loaded.
        val loader = Proxy.newProxyInstance(ImageLoader::class.java.classLoader, arrayOf(ImageLoader::class.java)) { _, _, _ -> null } as ImageLoader
        val adapter = ProductListAdapter(start.app, loader) {}
        adapter.options = ProductListAdapterConfig(isShowBrowseClubFooter = true)
        adapter.updateItems(listOf(Product("The Quiet Harbour")), false, false)
        return adapter
    }

    @Test
    fun aNextPageOfProductsIsAnnouncedBeforeTheFooter() {
        val adapter = adapterWithOneBookAndTheClubFooter()
        // This records the start position of every insertion the adapter announces.
        val inserted = mutableListOf<Int>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += positionStart }
        })
        // With the book at row 0 and the footer at row 1, the new book has to be announced at
        // position 1, ahead of the footer.
        adapter.addItems(listOf(Product("Salt and Lanterns")), false)
        // Rows: the first book, the second book, the club footer.
        assertEquals(listOf(1), inserted)
    }

    @Test
    fun aListRedrawnWithoutAnimationAnnouncesItsNewRowsAndHeaders() {
        val adapter = adapterWithOneBookAndTheClubFooter()
        // What a RecyclerView knows: the row count and whether the first row was announced.
        var rows = adapter.itemCount
        var firstRowAnnounced = false
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // A full change resets the count to the adapter's real count and counts as announcing
            // row 0.
            override fun onChanged() { rows = adapter.itemCount; firstRowAnnounced = true }
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { if (positionStart == 0) firstRowAnnounced = true }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { rows += itemCount; if (positionStart == 0) firstRowAnnounced = true }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { rows -= itemCount; if (positionStart == 0) firstRowAnnounced = true }
        })
        adapter.updateItems(listOf(Product("The Quiet Harbour"), Product("Salt and Lanterns")), false, false)
        // After two books are set, the tracked count must match the adapter's: two books plus the
        // footer make 3.
        assertEquals(adapter.itemCount, rows)
        // The flag is reset so that only the options change below can set it again.
        firstRowAnnounced = false
        // Changing the options alone has to notify the observer: the header takes the count from 3
        // to 4 and adds a new row at position 0.
        adapter.options = ProductListAdapterConfig(isShowHeaderRegister = true, isShowBrowseClubFooter = true)
        // Rows: the register header, the two books, the club footer.
        assertEquals(4, rows)
        assertTrue(firstRowAnnounced)
    }

    @Test
    fun packListsTheCycleInOrder() {
        ScreenFlow.signedInMain()
        val main = open("cycle-products/c1")
        assertEquals(listOf("The Quiet Harbour", "Salt and Lanterns", "Harbour Lights"), main.shows<PackFragment>("Harbour Lights").books())
    }

    @Test
    fun shelfShowsWhatTheReaderPlayedAndItsSeries() {
        start.signIn("leser@example.com", "fuchs123")
        val graph = AppGraph(start.app)
        // Played earlier on another device; the onboarding was done there too.
        listOf("ab5", "ab1").forEach { graph.mainApiService.startPlayback(it).blockingAwait() }
        graph.playerState.setOnboardingPassed(true)
        val main = ScreenFlow.launch() as MainActivity
        // Index 4 of the bottom bar opens YoursFragment.
        main.inflateBinding().bottomBar.setCurrentItem(4)
        // The test waits for the shelf label so that the tap below finds a shown view.
        main.shows<YoursFragment>(start.app.getString(R.string.label_shelf))
        main.tap(start.app.getString(R.string.label_shelf))
        assertEquals(
            listOf("All", "Series", "Recently added", "The Quiet Harbour", "4.5", "Kings of the River", "4.3", "Harbour Mysteries"),
            main.shows<ShelfFragment>("Harbour Mysteries")
        )
    }

    @Test
    fun anonymousReadersShelfOffersSigningInThenReturnsToTheShelf() {
        val main = ScreenFlow.signedInMain()
        main.inflateBinding().bottomBar.setCurrentItem(4)
        val shelf = start.app.getString(R.string.label_shelf)
        main.shows<YoursFragment>(shelf)
        main.tap(shelf)
        main.shows<Fragment>(start.app.getString(R.string.empty_shelf_list))
        // This empties the application's recorded activity starts, so only starts after the
        // sign-in tap remain.
        shadowOf(start.app).clearNextStartedActivities()
        main.tap(start.app.getString(R.string.button_sign_in))
        @Suppress("DEPRECATION")
        val args = ScreenFlow.nextStarted().getParcelableExtra<ContainerActivity.Args>("ACTIVITY_ARGS")!!
        assertEquals(ScreenId.LOGIN, args.fragmentType)
        // The login screen is given the shelf deep link to handle, which is how the reader is
        // taken back to the shelf after signing in.
        assertEquals("https://${start.app.getString(R.string.deeplink_host)}/shelf", (args.fragmentArgs as LoginFragment.Args).deeplinkToHandle)
    }
}
