/*
 * Starts an automatic countdown snooze when playback connects inside the configured window. After
 * start, each true connected emission is checked: if no snooze is active and settings exist, the
 * milliseconds since midnight are tested against the schedule, and if inside, a predefined
 * countdown of the stored snooze length is set.
 */
package snooze

import android.annotation.SuppressLint
import app.ext.millisSinceMidnight
import app.ext.subscribeObservableLogged
import app.player.PlayerState
import com.elnetec.domain.feature.playback.PlayStateManager

class AutoSnoozeController(
    val snoozeFeature: SnoozeFeature,
    val appPrefs: PlayerState,
    private val autoSnoozeConditionsChecker: AutoSnoozeChecker,
    private val playStateManager: PlayStateManager
) : AutoSnoozeContract {

    override fun start() {
        observePlayState()
    }

    private fun trySnooze(autoSnoozeSettings: AutoSnoozeSettings) {
        val timeOfDayInMs = millisSinceMidnight()
        if (autoSnoozeConditionsChecker.isWithinSchedule(autoSnoozeSettings, timeOfDayInMs.toInt())) {
            val snoozeOption = SnoozeOption(
                type = SnoozeOptionType.PREDEFINED_COUNTDOWN,
                timeInMs = appPrefs.getAutoSnoozeSettings()!!.snoozeTimeInMs
            )
            snoozeFeature.setSnooze(snoozeOption)
        }
    }

    @SuppressLint("CheckResult")
    private fun observePlayState() {
        // filter: only pass on emissions that are true
        playStateManager.observeConnected()
            .filter { it }
            .subscribeObservableLogged {
                // Skips when a snooze is already running, so a reconnect does not restart its
                // countdown.
                val snoozeAlreadyActive = snoozeFeature.snooze != null
                val mediaInfo = appPrefs.getAutoSnoozeSettings()
                if (!snoozeAlreadyActive && mediaInfo != null) trySnooze(mediaInfo)
            }
    }

}
