/*
 * Drives the player through its screens under Robolectric, with the app's audio and media-session
 * system classes swapped for the two shadows named in the config. Before each test a reader signs
 * in anonymously for "de" and `openPlayerLink` opens the main screen, which returns once ab6
 * plays. The tests then take the player screen that the link started, tap its controls or those of
 * the main screen's mini-player, and poll the app's state with `runUntil` until the expected
 * change shows. `graph`, `playState` and `position` are getters, so every read asks the app's
 * singleton component again, and the reads made inside a `runUntil` condition see fresh values.
 */
package com.elnetec

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.usecase.AuthCredentials
import app.playback.PlaybackStatus
import app.player.ui.PlayerControlsFragment
import app.playlistui.PlaylistFragment
import app.dravatec.DravaTecFragment
import app.dialog2.PlaybackSpeedDialog
import app.dialog2.SnoozeMenuDialog
import com.elnetec.presentation.screen.main.MainActivity
import com.elnetec.presentation.screen.player.PlayerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The player's screens from the start, for a reader signed in anonymously in catalog "de": the
 * player link (https://localhost/player/ab6) in the main screen plays ab6 from the API stand-in and
 * opens the player screen; the main screen's mini-player shows what plays.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class, shadows = [SessionTransportControls::class, RealTimeAudioTrack::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class PlayerScreenTest {

    private val start = AppStart()
    /**
     * The cast to `SingletonC` gives access to the app's providers; each access casts again,
     * because the getter runs each time.
     */
    private val graph get() = start.app.generatedComponent() as DaggerAppComponent.SingletonC
    private val playState get() = graph.playStateManagerProvider.get().getPlayState()
    private lateinit var main: MainActivity

    @Before
    fun playLink() {
        // `blockingGet` waits until the sign-in finishes, because `openPlayerLink` expects a
        // reader who is already signed in.
        graph.loginInteractorProvider.get().singleOne(AuthCredentials.AnonymousCredentials("de")).blockingGet()
        main = start.openPlayerLink()
    }

    @After
    fun close() = start.close()

    /**
     * `single()` fails the test when there are no fragments of type F, or more than one;
     * `requireView` throws if that fragment has no view yet.
     */
    private inline fun <reified F : Fragment> FragmentActivity.screen(): View =
        supportFragmentManager.fragments.filterIsInstance<F>().single().requireView()

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The player screen that the link opened. */
    private fun openedPlayer(): PlayerActivity {
        // This pops the intent that the link's handling started, so each call sees the next
        // started screen only once.
        val opened = shadowOf(start.app).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, opened.component!!.className)
        // Building the activity from the popped intent gives it the same extras. The `{ false }`
        // condition never holds, so `runUntil` lets the full 3 s pass for the screen to load and
        // bind.
        return Robolectric.buildActivity(PlayerActivity::class.java, opened).setup().get().also { start.runUntil(3_000) { false } }
    }

    /**
     * `state!!` fails the test if no playlist state exists; the overall progress in ms measures
     * how far playback has moved.
     */
    private val position get() = graph.optionalStateSourcePlaylistProvider.get().state!!.overallProgressInMs

    @Test
    fun playerLinkPlaysAndOpensThePlayerScreen() {
        val player = openedPlayer()

        assertEquals("Der Fuchs im Schnee", player.title.toString())
        val controls = player.screen<PlayerControlsFragment>()
        // While ab6 plays, the play/pause button is described as "pause".
        assertEquals(start.app.getString(R.string.button_pause), controls.findViewById<View>(R.id.playPause).contentDescription)
        // The playlist of ab6 has exactly one chapter row.
        assertEquals(1, player.screen<PlaylistFragment>().findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)

        controls.findViewById<View>(R.id.playPause).performClick()
        // `runUntil` returns on timeout as well as on success, so the assertion after it is what
        // fails the test when the pause never arrives.
        start.runUntil { playState == PlaybackStatus.PAUSED }
        assertEquals(PlaybackStatus.PAUSED, playState)
        assertEquals(start.app.getString(R.string.button_play), controls.findViewById<View>(R.id.playPause).contentDescription)
    }

    @Test
    fun sleepTimerFromThePlayerCountsDownWhilePlaying() {
        val player = openedPlayer()
        val controls = player.screen<PlayerControlsFragment>()
        controls.findViewById<View>(R.id.snoozeBtn).performClick()
        // One second lets the snooze menu dialog appear before it is looked up by its tag.
        start.runUntil(1_000) { false }
        val menu = player.supportFragmentManager.findFragmentByTag(SnoozeMenuDialog.TAG) as SnoozeMenuDialog
        // The first countdown option: 15 minutes.
        menu.binding.countdownOptionsRoot.getChildAt(0).performClick()
        val snooze = graph.snoozeControllerProvider.get()
        // The range 840_000 until 900_000 excludes the full 15 minutes, so the condition holds
        // only after the countdown has started. The label "14:5x" matches a remaining time from
        // 14:50 to 14:59.
        start.runUntil { snooze.remainingTime in 14 * 60_000 until 15 * 60_000 && controls.text(R.id.snoozeText).startsWith("14:5") }

        assertEquals(View.VISIBLE, controls.findViewById<View>(R.id.snoozeText).visibility)
        // These checks repeat the wait's condition, because the wait ends silently when its 20 s
        // pass.
        assertTrue(snooze.remainingTime in 14 * 60_000 until 15 * 60_000)
        assertTrue(controls.text(R.id.snoozeText).startsWith("14:5"))
    }

    @Test
    fun speedChosenInTheSpeedDialogPlaysFaster() {
        val player = openedPlayer()
        val controls = player.screen<PlayerControlsFragment>()
        controls.findViewById<View>(R.id.speedBtn).performClick()
        // One second lets the speed dialog appear.
        start.runUntil(1_000) { false }
        val dialog = player.supportFragmentManager.findFragmentByTag(PlaybackSpeedDialog.TAG) as PlaybackSpeedDialog
        // The options: 0.75x, 1.00x, 1.25x, 1.50x.
        dialog.binding.speedOptionsRoot.getChildAt(3).performClick()
        start.runUntil(1_000) { false }
        // The controls show the chosen speed as text with two decimals.
        assertEquals("1.50x", controls.text(R.id.speedText))

        val from = position
        // At 1.5x, 4 s should advance about 6_000 ms, while 1x would give only about 4_000 ms. The
        // threshold of 5_000 tells the two apart and leaves room for timing slack.
        start.runUntil(4_000) { false }
        // 4 s of listening at 1.5x play about 6 s of the chapter.
        assertTrue(position - from > 5_000)
    }

    @Test
    fun miniPlayerShowsThePlayingAudiobookAndOpensThePlayer() {
        // The mini-player is the main screen's `DravaTecFragment`, found without opening the
        // player.
        val miniPlayer = main.screen<DravaTecFragment>()
        assertEquals("Der Fuchs im Schnee", miniPlayer.text(R.id.topText))
        assertEquals("Chapter 1", miniPlayer.text(R.id.bottomText))

        // Tapping play/pause in the mini-player pauses the same shared playback state that the
        // player screen uses.
        miniPlayer.findViewById<View>(R.id.playPauseRoot).performClick()
        start.runUntil { playState == PlaybackStatus.PAUSED }
        assertEquals(PlaybackStatus.PAUSED, playState)

        // The link already started a player screen, so clearing the started intents lets the next
        // check see only the one that the open button starts.
        shadowOf(start.app).clearNextStartedActivities()
        miniPlayer.findViewById<View>(R.id.openPlayerBtn).performClick()
        // Two seconds let the click's handling start the player screen.
        start.runUntil(2_000) { false }
        assertEquals(PlayerActivity::class.java.name, shadowOf(start.app).nextStartedActivity.component!!.className)
    }
}
