/*
 * Tests whether a millisecond time of day falls inside an auto-snooze window; the schedule check
 * passes the window bounds to the range test.
 */
package snooze

import app.player.PlayerState

class AppPrefsAutoSnoozeChecker(private val appPrefs: PlayerState) : AutoSnoozeChecker {

    override fun isWithinSchedule(ass: AutoSnoozeSettings, timeOfTheDayInMs: Int): Boolean =
        isInTimeRange(
            beginTimeOfDayInMs = ass.beginTimeOfDayInMs,
            endTimeOfDayInMs = ass.endTimeOfDayInMs,
            timeOfTheDayInMs = timeOfTheDayInMs
        )

    override fun isInTimeRange(
        beginTimeOfDayInMs: Int,
        endTimeOfDayInMs: Int,
        timeOfTheDayInMs: Int
    ): Boolean = if (beginTimeOfDayInMs > endTimeOfDayInMs) {
        // The window wraps past midnight, e.g. begin 79,200,000 and end 21,600,000, so 3,600,000
        // is inside; the exact begin and end return false.
        timeOfTheDayInMs !in endTimeOfDayInMs..beginTimeOfDayInMs
    } else if (beginTimeOfDayInMs < endTimeOfDayInMs) {
        timeOfTheDayInMs in beginTimeOfDayInMs..endTimeOfDayInMs
    } else {
        // Equal begin and end covers the whole day.
        true
    }

}
