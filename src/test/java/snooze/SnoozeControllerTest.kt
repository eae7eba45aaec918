/*
 * Drives SnoozeController on a TestScheduler, so virtual time moves only when the test advances
 * it. Recording playback controls and a PlayStateStore supply the inputs. A 3-second countdown
 * must hold while playback is paused and count down while it plays. At zero it must send exactly
 * one pause and clear the snooze.
 */
package snooze

import app.autoplay.PlayStateStore
import app.notification.base.SchedulersProvider
import app.playback.PlaybackStatus
import app.state.OptionalStateRelay
import app.view.BrowseView
import com.elnetec.domain.feature.playback.PlaybackControls
import io.reactivex.schedulers.TestScheduler
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sleep timer: a countdown that runs while playing and pauses playback when it ends. */
@RunWith(RobolectricTestRunner::class)
class SnoozeControllerTest {

    /**
     * Both schedulers are this TestScheduler, so no timer fires until advanceTimeBy is called.
     */
    private val scheduler = TestScheduler()
    private val schedulers = object : SchedulersProvider {
        override fun ioScheduler() = scheduler
        override fun mainScheduler() = scheduler
    }
    private val commands = mutableListOf<String>()
    private val controls = object : PlaybackControls {
        override fun setPositionInPlaylist(positionInMs: Int) { commands += "seek" }
        override fun streamingLostAllowance() {}
        override fun togglePlayPause() {}
        override fun jumpForward() {}
        override fun jumpBack() {}
        override fun next() {}
        override fun pause() { commands += "pause" }
        override fun play() { commands += "play" }
        override fun previous() {}
        override fun setVolume(volume: Float) {}
        override fun stop() { commands += "stop" }
    }
    /**
     * A proxy that answers every BrowseView call with null.
     */
    private val tracker = Proxy.newProxyInstance(
        BrowseView::class.java.classLoader, arrayOf(BrowseView::class.java)
    ) { _, _, _ -> null } as BrowseView

    @Test
    fun countdownRunsWhilePlayingAndPausesAtTheEnd() {
        val playState = PlayStateStore()
        val snooze = SnoozeController(schedulers, OptionalStateRelay.EmptyOptionalRelay, controls, playState, tracker)
        // 3,000 ms of countdown.
        snooze.setSnooze(SnoozeOption(SnoozeOptionType.PREDEFINED_COUNTDOWN, 3_000))

        // Paused playback does not spend the timer.
        scheduler.advanceTimeBy(5, TimeUnit.SECONDS)
        // Five seconds pass before playback starts, and the remaining time stays at 3,000 ms.
        assertEquals(3_000, snooze.remainingTime)

        playState.setPlayState(PlaybackStatus.STARTED)
        scheduler.advanceTimeBy(2, TimeUnit.SECONDS)
        // Two seconds of playing leave 3,000 - 2,000 = 1,000 ms, with no command sent yet.
        assertEquals(1_000, snooze.remainingTime)
        assertEquals(emptyList<String>(), commands)

        scheduler.advanceTimeBy(1, TimeUnit.SECONDS)
        // The last second reaches zero, which sends pause, and only pause.
        assertEquals(listOf("pause"), commands)
        assertNull(snooze.snooze)
    }
}
