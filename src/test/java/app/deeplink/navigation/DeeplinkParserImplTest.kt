/*
 * Checks the deep-link parser against the creator that shares its host provider. Links the creator
 * writes parse back to the same destination and argument, and malformed links give null rather
 * than a partial Deeplink.
 */
package app.deeplink.navigation

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.elnetec.domain.feature.deeplink.enums.DeeplinkDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Deep links: the configured host, the method and its arguments, as the app writes and reads them. */
@RunWith(RobolectricTestRunner::class)
class DeeplinkParserImplTest {

    /**
     * Parser and creator take the same provider, so the host in written links and the host the
     * parser accepts come from one place.
     */
    private val hostProvider = DeeplinkHostProvider(ApplicationProvider.getApplicationContext<Application>())
    private val parser = DeeplinkParserImpl(hostProvider)
    private val creator = DeeplinkCreatorImpl(hostProvider)

    @Test
    fun readsBackTheLinksTheAppWrites() {
        assertEquals(Deeplink(DeeplinkDestination.AUDIOBOOK, "b-42", null), parser.parse(creator.createAudiobookDeeplink("b-42")))
        assertEquals(Deeplink(DeeplinkDestination.SHELF, null, null), parser.parse("https://${hostProvider.host}/shelf"))
    }

    @Test
    fun refusesOtherHostsUnknownMethodsAndMissingArguments() {
        assertNull(parser.parse("https://elsewhere.example/audiobook/b-42"))
        assertNull(parser.parse("https://${hostProvider.host}/no-such-method"))
        assertNull(parser.parse("https://${hostProvider.host}/audiobook"))
        // A trailing slash with nothing after it counts as a missing argument, just like no
        // segment at all.
        assertNull(parser.parse("https://${hostProvider.host}/audiobook/"))
    }

    @Test
    fun decodesArgumentsOnlyForEncodedMethods() {
        // For search, %20 is decoded to a space; for category the same text stays percent-encoded,
        // so decoding depends on the method.
        assertEquals("a b", parser.parse("https://${hostProvider.host}/search/a%20b")!!.arg1)
        assertEquals("a%20b", parser.parse("https://${hostProvider.host}/category/a%20b")!!.arg1)
    }
}
