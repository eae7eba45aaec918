package eldalor

import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ListView
import app.dialog2.SubscriptionInactiveDialog
import app.model.NavigationOrigin
import app.ui.feedback.ErrorMessageFormatter
import com.elnetec.AppGraph
import com.elnetec.AppStart
import com.elnetec.R
import com.elnetec.ReleaseApp
import com.elnetec.presentation.common.widget.ErrorView
import com.elnetec.presentation.screen.container.ContainerActivity
import com.elnetec.presentation.screen.main.MainActivity
import login.LoginFragment
import login.open
import login.screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.net.HttpURLConnection
import java.net.URL

/**
 * On the login screen the other-options menu leads to the operator's sign-in page in a web
 * view (the operator's OAuth stand-in); its redirect back to the app carries a one-time code, and
 * the app signs in with it against the API stand-in (an operator account) and opens the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OperatorSignInTest {
    private val start = AppStart()

    @After
    fun tearDown() = start.close()

    /** Opens the operator's page from the login screen's other-options menu. */
    private fun openTheOperatorsPage(): ActivityController<ContainerActivity> {
        val login = start.open { it.loginIntent(LoginFragment.Args(NavigationOrigin.SETTINGS), false) }
        login.screen<LoginFragment>().findViewById<View>(R.id.otherLoginOptionsButton).performClick()
        start.settle()
        // The menu's only entry: sign in through the operator.
        (shadowOf(start.app).latestPopupWindow.contentView as ListView).performItemClick(null, 0, 0)
        start.settle()

        val next = shadowOf(login.get()).nextStartedActivity
        login.pause().stop()
        val preAuth = Robolectric.buildActivity(ContainerActivity::class.java, next).setup()
        start.settle()
        return preAuth
    }

    /** Opens the operator's page and follows its redirect back to the app. */
    private fun signInThroughTheOperator(): ActivityController<ContainerActivity> {
        val preAuth = openTheOperatorsPage()
        val webView = preAuth.screen<EldaLorFragment>().findViewById<WebView>(R.id.webView)
        // The web view opens the page; the operator answers with a redirect to the app's callback.
        val page = URL(shadowOf(webView).lastLoadedUrl).openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        val callback = page.getHeaderField("Location")
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, callback))
        start.settle()
        return preAuth
    }

    @Test
    fun theOperatorsRedirectSignsIn() {
        val preAuth = signInThroughTheOperator()

        val opened = generateSequence { shadowOf(preAuth.get()).nextStartedActivity }.map { it.component!!.className }.toList()
        assertEquals(MainActivity::class.java.name, opened.last())
        val user = AppGraph(start.app).mainApiService.getUser().blockingGet()
        assertFalse(user.isAnonymous)
    }

    /** A page that fails to load shows the network error in its place (tapping it reloads). */
    @Test
    fun aPageThatFailsShowsTheNetworkError() {
        val screen = openTheOperatorsPage().screen<EldaLorFragment>()
        val webView = screen.findViewById<WebView>(R.id.webView)
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(shadowOf(webView).lastLoadedUrl)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val error = object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        }
        shadowOf(webView).webViewClient.onReceivedError(webView, request, error)

        val errorView = screen.findViewById<ErrorView>(R.id.errorView)
        assertEquals(View.VISIBLE, errorView.visibility)
        assertEquals(ErrorMessageFormatter(start.app).getNetworkErrorMessage(), errorView.text.toString())
    }

    /** The API refuses a subscriber whose operator plan has no audiobooks (401): the app says the subscription is inactive. */
    @Test
    fun anInactiveOperatorSubscriptionIsShown() {
        start.server.endOperatorSubscriptions()
        val preAuth = signInThroughTheOperator()

        assertNotNull(preAuth.get().supportFragmentManager.findFragmentByTag(SubscriptionInactiveDialog.TAG))
        assertNull(shadowOf(preAuth.get()).nextStartedActivity)
    }
}
