/*
 * Builds the app and cache preference stores over their named SharedPreferences files. It checks
 * that values written through one instance are read back by a fresh instance over the same file,
 * as on a new app start.
 */
package app.prefs

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.cache.CacheKeyPrefsStore
import app.crypto2.AesCipherProvider
import com.f2prateek.rx.preferences2.RxSharedPreferences
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import serialization.ContextualDetailSerializer
import serialization.ContextualSerializer
import serialization.DeeplinkContextSerializer
import serialization.OptionalSerializer

/** The two preference files, built as AppModule builds them. */
@RunWith(RobolectricTestRunner::class)
class PreferencesTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun appPrefs() = AppPreferences(
        app,
        RxSharedPreferences.create(app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)),
        OptionalSerializer(),
        ContextualSerializer(app),
        ContextualDetailSerializer(app)
    )

    private fun cachePrefs(): RxAppPreferences {
        val sp = app.getSharedPreferences("cache_preferences", Context.MODE_PRIVATE)
        return RxAppPreferences(sp, DeeplinkContextSerializer(app), RxSharedPreferences.create(sp))
    }

    @Test
    fun mediaKeyIsMadeOnceAndKeptAcrossStarts() {
        // Each AesCipherProvider gets a new AppPreferences over the same file, so the second one
        // must read the key the first stored instead of making another.
        val first = AesCipherProvider(appPrefs()).getKeyBytes()
        val second = AesCipherProvider(appPrefs()).getKeyBytes()

        // 16 bytes is a 128-bit AES key.
        assertEquals(16, first.size)
        assertArrayEquals(first, second)
    }

    @Test
    fun cacheFlagsAndReadAlertsKeepTheirValues() {
        val prefs = cachePrefs()
        prefs.isFamilyFeatureEnabled = true
        // Setting this second flag must not overwrite isFamilyFeatureEnabled, which a new store
        // still reads as true.
        prefs.setLanriNixFeatureEnabled(false)
        assertTrue(cachePrefs().isFamilyFeatureEnabled)

        val readAlerts = CacheKeyPrefsStore(prefs)
        assertFalse(readAlerts.contains("a1#42"))
        // The test expects remove to record the key, so that a store over fresh cache preferences
        // then reports it contained.
        readAlerts.remove("a1#42")
        assertTrue(CacheKeyPrefsStore(cachePrefs()).contains("a1#42"))
    }
}
