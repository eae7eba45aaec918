package widget

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.autoplay.PlayStateStore
import app.image.ImageLoader
import app.model.AvailabilityType
import app.playback.PlaybackStatus
import app.state.OptionalStateRelay
import com.elnetec.R
import com.elnetec.data.memory.entity.Marker
import com.elnetec.domain.feature.widget.WidgetProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import playlist.Playlist
import playlist.PlaylistItem
import java.lang.reflect.Proxy

/**
 * X2: the home-screen widget's update (WidgetProvider.onUpdate through the app's WidgetUpdater)
 * shows the played audiobook and its chapter, or the empty placeholder when nothing is played.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetUpdaterTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val playedPlaylist = OptionalStateRelay.EmptyOptionalRelay

    @After
    fun tearDown() = playedPlaylist.publish(null)

    @Test
    fun widgetShowsThePlayedAudiobook() {
        val widgets = AppWidgetManager.getInstance(app)
        shadowOf(widgets).setAllowedToBindAppWidgets(true)
        val widgetId = 7
        widgets.bindAppWidgetIdIfAllowed(widgetId, ComponentName(app, WidgetProvider::class.java))
        val playStates = PlayStateStore()
        // The provider as the app's component injects it (WidgetProviderInjector); no cover is
        // loaded while the widget reports no size.
        val provider = WidgetProvider()
        provider.widgetUpdater = WidgetUpdater(
            app,
            Proxy.newProxyInstance(ImageLoader::class.java.classLoader, arrayOf(ImageLoader::class.java)) { _, _, _ -> null } as ImageLoader,
            playedPlaylist,
            playStates
        )
        fun text(id: Int) = shadowOf(widgets).getViewFor(widgetId).findViewById<TextView>(id).text.toString()

        provider.onUpdate(app, widgets, intArrayOf(widgetId))
        assertEquals(app.getString(R.string.widget_empty), text(R.id.topText))

        playedPlaylist.publish(
            Playlist(
                "ab6", listOf(PlaylistItem(0, "audio_files://ab6/files-ab6/ab6-0", 120_000, 0)), "files-ab6",
                listOf(Marker(0, "Kapitel 1", 120_000, 0, true)), null, "Fuchs im Wald",
                0, 0, "", 0, AvailabilityType.AVAILABLE_AS_FREE, false, null, null, null
            )
        )
        playStates.setPlayState(PlaybackStatus.STARTED)
        provider.onUpdate(app, widgets, intArrayOf(widgetId))

        assertEquals("Fuchs im Wald", text(R.id.topText))
        assertEquals("Kapitel 1", text(R.id.bottomText))
    }
}
