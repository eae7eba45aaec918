/*
 * Decides, from total and remaining milliseconds, when the snooze volume drops and how far.
 */
package snooze

interface SnoozeVolumeCalculator {
    fun isAlmostExpired(lastTimeToSnoozeInMs: Int, timeLeftInMs: Int): Boolean
    fun calculateVolume(lastTimeToSnoozeInMs: Int, timeLeftInMs: Int): Float
}
