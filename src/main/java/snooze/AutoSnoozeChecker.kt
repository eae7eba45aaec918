/*
 * Tests a millisecond time of day against a schedule or an explicit begin/end range.
 */
package snooze

interface AutoSnoozeChecker {

    fun isWithinSchedule(ass: AutoSnoozeSettings, timeOfTheDayInMs: Int): Boolean

    fun isInTimeRange(beginTimeOfDayInMs: Int, endTimeOfDayInMs: Int, timeOfTheDayInMs: Int): Boolean
}
