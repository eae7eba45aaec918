/*
 * Tests search by typing into the search screen, found as the first `SearchView` in the main
 * window. Typing sets the query without submitting it, then advances the main looper's clock so
 * the delayed search runs. Results are awaited by their titles. A result is opened by climbing
 * from its text to the nearest clickable ancestor; going back to the search link then shows the
 * word as a recent search. The second test narrows the preferred languages to "de", so English
 * titles drop out until English is picked in the language dialog.
 */
package com.elnetec

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import app.dialog2.ChooseSearchLangsDialog
import app.search.SearchFragment
import app.usecase.AuthCredentials
import app.usecase.SaveLangsRequest
import cards.CardsFragment
import com.elnetec.presentation.screen.ScreenFlow
import com.elnetec.presentation.screen.main.MainActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Search from the start: the search screen of the app's link, a word typed into its search
 * box finds the stand-in's matching audiobooks through the API's search link, an opened result
 * is kept as a recent search, and the language filter searches in another language.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SearchTest {

    private val start = AppStart()
    private val graph get() = start.app.generatedComponent() as DaggerAppComponent.SingletonC
    /**
     * The host comes from the same resource that `openLink` uses, so the links passed to `goTo`
     * open in this app.
     */
    private val host get() = "https://${start.app.getString(R.string.deeplink_host)}"

    @After
    fun close() = start.close()

    /** Types into the search box; the screen searches once the typing has paused. */
    private fun MainActivity.type(query: String) {
        // `!!` fails the test if the window holds no `SearchView`. Passing `false` changes the
        // query without submitting it, so only the query change starts the search.
        searchBox(window.decorView)!!.setQuery(query, false)
        // This runs the looper tasks that fall due within 300 ms of clock time, without waiting
        // that long in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    /**
     * The search is depth-first: a view is checked before its children, and children in index
     * order. A leaf that is not a `SearchView` gives null.
     */
    private fun searchBox(view: View): SearchView? = view as? SearchView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { searchBox(group.getChildAt(it)) } }

    @Test
    fun aWordFindsTheMatchingAudiobooksAndAnOpenedOneIsARecentSearch() {
        val main = start.openLink("search")
        val screen = main.await<SearchFragment>().requireView()
        main.type("harbour")
        ScreenFlow.waitUntil { screen.withText("The Quiet Harbour") != null && screen.withText("Harbour Lights") != null }
        // "The Glass Forest" does not contain "harbour", so it must not be among the results.
        assertNull(screen.withText("The Glass Forest"))

        var row: View = screen.withText("Harbour Lights")!!
        // The title is only text in a row, so the loop climbs to the first ancestor that handles
        // clicks, which is the row itself.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        // The result opened once a `CardsFragment` is shown.
        main.await<CardsFragment>()

        graph.deeplinkNavigatorProvider.get().goTo("$host/search")
        // The search screen opened again lists "harbour" as a recent search.
        ScreenFlow.waitUntil { main.await<SearchFragment>().requireView().withText("harbour") != null }
    }

    @Test
    fun theLanguageFilterSearchesInALanguageBesideThePreferredOnes() {
        val main = start.openLink("home", AuthCredentials.AnonymousCredentials("de"))
        // `blockingGet` returns the content languages the app knows, from which "de" is picked
        // below.
        val langs = graph.contentLangsUseCaseProvider.get().singleOne(app.usecase.GetContentLangsParam(false)).blockingGet().langs
        // With "de" as the only preferred language, English titles are left out of results.
        graph.setPreferredLangsInteractorProvider.get().completeOne(SaveLangsRequest(langs.filter { it.iso == "de" }.toSet())).blockingAwait()
        graph.deeplinkNavigatorProvider.get().goTo("$host/search")
        val screen = main.await<SearchFragment>().requireView()
        main.type("harbour")
        // The header's left button shows once results are in, so the assertion below runs after
        // the search has finished.
        ScreenFlow.waitUntil { screen.findViewById<View>(R.id.headerLeftBtn).isShown }
        assertNull(screen.withText("The Quiet Harbour"))

        screen.findViewById<View>(R.id.headerLeftBtn).performClick()
        val dialog = main.await<ChooseSearchLangsDialog>().requireView()
        var row: View = dialog.withText("English")!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        // Picking English in the dialog searches again with English included, so the English title
        // appears.
        row.performClick()
        ScreenFlow.waitUntil { screen.withText("The Quiet Harbour") != null }
    }
}
