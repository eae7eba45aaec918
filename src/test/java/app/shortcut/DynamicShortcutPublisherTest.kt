package app.shortcut

import android.app.Application
import android.content.Context
import android.content.pm.ShortcutManager
import androidx.test.core.app.ApplicationProvider
import app.deeplink.navigation.Deeplink
import app.deeplink.navigation.DeeplinkCreatorImpl
import app.deeplink.navigation.DeeplinkHostProvider
import app.deeplink.navigation.DeeplinkParserImpl
import app.prefs.RxAppPreferences
import com.elnetec.domain.feature.deeplink.enums.DeeplinkDestination
import com.f2prateek.rx.preferences2.RxSharedPreferences
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sensor.SensorJobPair
import serialization.DeeplinkContextSerializer

/** App shortcut (job A8): the played audiobook is offered as a "resume" shortcut that deep-links into the player. */
@RunWith(RobolectricTestRunner::class)
class DynamicShortcutPublisherTest {

    @Test
    fun publishesResumeShortcutForThePlayedAudiobook() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val sp = app.getSharedPreferences("shortcut-test", Context.MODE_PRIVATE)
        val prefs = RxAppPreferences(sp, DeeplinkContextSerializer(app), RxSharedPreferences.create(sp))
        val hostProvider = DeeplinkHostProvider(app)
        val trampoline = SensorJobPair(Schedulers.trampoline(), Schedulers.trampoline())
        DynamicShortcutPublisher(app, trampoline, prefs, DeeplinkCreatorImpl(hostProvider)).start()
        val shortcutManager = app.getSystemService(ShortcutManager::class.java)

        prefs.playedAudiobookId = "b-7"
        val shortcut = shortcutManager.dynamicShortcuts.single()
        val link = shortcut.intent!!.dataString!!
        assertEquals(Deeplink(DeeplinkDestination.PLAYER, "b-7", null), DeeplinkParserImpl(hostProvider).parse(link))

        prefs.playedAudiobookId = ""
        assertTrue(shortcutManager.dynamicShortcuts.isEmpty())
    }
}
