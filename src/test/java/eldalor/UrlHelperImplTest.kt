/*
 * Checks the auth URL and redirect rules of UrlHelperImpl. The callback address comes from the
 * built URL, and then success, code extraction and error detection are tried against matching and
 * mismatching states and hosts.
 */
package eldalor

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The operator sign-in's rules: only the app's own callback with the state it sent signs in. */
@RunWith(RobolectricTestRunner::class)
class UrlHelperImplTest {
    private val helper = UrlHelperImpl()

    @Test
    fun onlyTheCallbackWithTheSentStateSignsIn() {
        val page = Uri.parse(helper.buildAuthUrl("s1"))
        assertEquals("s1", page.getQueryParameter("state"))
        // Reading redirect_uri from the built URL lets the test follow whatever callback
        // buildAuthUrl uses.
        val callback = page.getQueryParameter("redirect_uri")!!

        assertTrue(helper.isSuccessRedirect("s1", "$callback?code=c1&state=s1"))
        assertEquals("c1", helper.getAuthCode("$callback?code=c1&state=s1"))
        assertFalse(helper.isSuccessRedirect("s1", "$callback?code=c1&state=s2"))
        // A matching state and code on another host still do not count as success.
        assertFalse(helper.isSuccessRedirect("s1", "https://elsewhere.example/callback?code=c1&state=s1"))
        // An error answer with the right state is not a success, but isErrorRedirect accepts it on
        // the next line.
        assertFalse(helper.isSuccessRedirect("s1", "$callback?error=access_denied&state=s1"))
        assertTrue(helper.isErrorRedirect("$callback?error=access_denied&state=s1"))
        assertFalse(helper.isErrorRedirect("https://elsewhere.example/callback?error=access_denied"))
    }
}
