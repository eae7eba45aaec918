/*
 * Exercises the product actions menu, ActionView theming, the languages screen, inbox paging and
 * the embedded web view, each in its own test with a fresh AppStart that is closed afterwards.
 * Most tests open a deep link, with or without credentials, then drive screens through providers
 * from the Dagger graph. They check the results both on screen and by asking the API service
 * directly. host builds the deep-link base from the app's own string resource, so the links built
 * here carry the host the app defines.
 */
package com.elnetec

import android.content.Intent
import android.net.Uri
import android.view.ContextThemeWrapper
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.languages.LanguagesFragment
import app.usecase.AuthCredentials
import cards.CardsFragment
import com.elnetec.presentation.common.enums.ToolbarType
import com.elnetec.presentation.common.widget.ActionView
import com.elnetec.presentation.screen.ScreenFlow
import embeddedweb.EldaLorFragment
import inbox.InboxFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import productactions.ActionsDialogFragment

/**
 * The product actions menu, content languages, the inbox and the embedded web
 * page, each opened from the start as the app opens it, against the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CardScreensTest {

    private val start = AppStart()
    private val graph get() = start.app.generatedComponent() as DaggerAppComponent.SingletonC
    private val host get() = "https://${start.app.getString(R.string.deeplink_host)}"

    @After
    fun close() = start.close()

    @Test
    fun actionsMenuAddsAFavouriteAndSharesTheLink() {
        // Signs in with e-mail credentials in catalogue gb; the card test shows that a guest's
        // favourite click is sent to the login instead.
        val main = start.openLink("actions-menu/ab3", AuthCredentials.EmailCredentials("reader@example.com", "harbour1", "gb", null))
        val menu = main.await<ActionsDialogFragment>().requireView()
        ScreenFlow.waitUntil { menu.withText("The Glass Forest") != null }

        menu.findViewById<View>(R.id.favouriteActionView).performClick()
        // The favourite is checked through the API service rather than the screen, polling the
        // favourite list until ab3 appears, so the test passes only once the server holds it.
        ScreenFlow.waitUntil { graph.mainApiServiceProvider.get().getFavouriteProducts().blockingGet().items.any { it.id == "ab3" } }

        menu.findViewById<View>(R.id.shareActionView).performClick()
        // Intents started earlier may still be queued, so they are drained one by one until the
        // ACTION_CHOOSER intent turns up.
        var share = ScreenFlow.nextStarted()
        while (share.action != Intent.ACTION_CHOOSER) share = ScreenFlow.nextStarted()
        @Suppress("DEPRECATION")
        val text = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, "The Glass Forest" in text && "ab3" in text)
    }

    @Test
    fun actionViewsColourThemselvesAfterTheirThemeMode() {
        // ActionView is built outside any screen, so the app theme is wrapped around the
        // application context for its colours to resolve.
        val context = ContextThemeWrapper(start.app, R.style.Theme_App)
        // A mode set in code recolours the action.
        val plain = ActionView(context)
        plain.displayMode = ActionView.ThemeMode.ON_DARK
        assertEquals(context.getColor(R.color.on_dark_text_primary), plain.findViewById<TextView>(R.id.titleTextView).currentTextColor)
        // A mode set in the layout is the one colours are applied from later.
        val dark = ActionView(context, Robolectric.buildAttributeSet().addAttribute(R.attr.actionThemeMode, "onDark").build())
        // A freshly built onDark action is expected to tint its icon with the disabled shade of
        // the on-dark palette.
        dark.applyIconTint()
        assertEquals(context.getColor(R.color.on_dark_icon_disabled), dark.findViewById<ImageView>(R.id.icon).imageTintList!!.defaultColor)
    }

    @Test
    fun contentLanguagesAreSavedThroughTheApi() {
        val main = start.openLink("home", AuthCredentials.AnonymousCredentials("de"))
        // The languages screen is opened through the main screen view directly, with a static
        // toolbar, rather than by a link.
        graph.mainScreenViewProvider.get().showPreferredLanguages(ToolbarType.STATIC)
        val screen = main.await<LanguagesFragment>().requireView()
        ScreenFlow.waitUntil { screen.withText("English") != null }
        // A language row is reached through its label's parent, whose checkbox belongs to that
        // same row.
        val english = (screen.withText("English")!!.parent as View).findViewById<CheckBox>(R.id.checkBox)
        assertTrue(english.isChecked)

        english.performClick()
        // Unticking English leaves only de, so the wait ends once the session's permissions equal
        // that one-element set.
        ScreenFlow.waitUntil { graph.auth2UserSessionProvider.get().permissions == setOf("de") }
        // The API user's preferred languages must match as well, which shows the change was saved
        // on the server and not only kept in the session.
        assertEquals(listOf("de"), graph.mainApiServiceProvider.get().getUser().blockingGet().preferredLangIsos.toList())
        // The rows are looked up afresh after saving, so the check reads the checkbox currently
        // shown rather than one found before the save.
        ScreenFlow.waitUntil { screen.withText("English") != null }
        assertTrue(!(screen.withText("English")!!.parent as View).findViewById<CheckBox>(R.id.checkBox).isChecked)
    }

    @Test
    fun inboxShowsTheMessagesAndLoadsTheNextPage() {
        val main = start.openLink("inbox", AuthCredentials.AnonymousCredentials("de"))
        val inbox = main.await<InboxFragment>()
        ScreenFlow.waitUntil { inbox.requireView().withText("Willkommen") != null }
        // The first page holds 20 messages.
        assertEquals(20, inbox.getData().messages.size)

        val list = inbox.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Scrolling to index 19, the last loaded row, asks for the next page; here that page adds
        // one message, so the count becomes 21.
        list.scrollToPosition(19)
        ScreenFlow.waitUntil { inbox.getData().messages.size == 21 }
        // Row 20 is the newly loaded message; scrolling it into view binds its text so it can be
        // found.
        list.scrollToPosition(20)
        ScreenFlow.waitUntil { inbox.requireView().withText("Hörtipp 20") != null }

        // Loaded again, the inbox has no message the reader has not seen yet.
        val shown = inbox.getData()
        // Reloads from the first page; the new data object replaces the one shown, which the
        // identity check below detects.
        inbox.loadData(pullToRefresh = true)
        ScreenFlow.waitUntil { inbox.getData() !== shown }
        assertEquals(emptyList<String>(), inbox.getData().notSeenMessagesIds)
    }

    @Test
    fun aNextInboxPageThatFailedCanBeAskedForAgain() {
        val main = start.openLink("inbox", AuthCredentials.AnonymousCredentials("de"))
        val inbox = main.await<InboxFragment>()
        ScreenFlow.waitUntil { inbox.requireView().withText("Willkommen") != null }
        // The next page's link leads nowhere.
        inbox.getData().moreLink = start.server.baseUrl() + "no-such-page"
        // Reaching the last row sends the next-page request to the dead link, and the failure has
        // to surface as the network error toast.
        inbox.requireView().findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(19)
        ScreenFlow.waitUntil { ShadowToast.getTextOfLatestToast()?.startsWith(start.app.getString(R.string.error_ui_network)) == true }
        // The loading flag has to be cleared after the failure, because a later scroll can ask for
        // the page again only once it is off.
        assertFalse("still loading after the failure", inbox.getData().isLoadingPage)
    }

    @Test
    fun embeddedWebPageLoadsAndHandsAppLinksToTheApp() {
        val main = start.openLink("home")
        // The target is the test server's config endpoint, URI-encoded into the
        // embedded-web-browser link so that its colon and slashes stay in a single path segment.
        val page = "${start.server.baseUrl()}config"
        graph.deeplinkNavigatorProvider.get().goTo("$host/embedded-web-browser/${Uri.encode(page)}")
        val web = main.await<EldaLorFragment>().requireView().findViewById<WebView>(R.id.webView)
        ScreenFlow.waitUntil { shadowOf(web).lastLoadedUrl == page }

        // A true result means the web view does not load the app link itself; the app instead
        // opens the audiobook in its cards screen, awaited next.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "$host/audiobook/ab1"))
        main.await<CardsFragment>()
    }
}
