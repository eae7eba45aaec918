package snooze

import app.optional.Optional
import yd.p_2

interface SnoozeFeature {

    /**
     * Null when no snooze is set; the controller only auto-snoozes then.
     */
    val snooze: SnoozeOption?

    val remainingTime: Int

    fun observeRemainingTime(): p_2<Int>

    fun observeSnoozes(): p_2<Optional<SnoozeOption>>

    fun setSnooze(snoozeOption: SnoozeOption)

    fun reset()

}
