/*
 * Holds an auto-snooze window and countdown length in milliseconds, stored as colon-separated text
 * that parse reads back, e.g. "0:3600000:900000".
 */
package snooze

data class AutoSnoozeSettings(
    val beginTimeOfDayInMs: Int,
    val endTimeOfDayInMs: Int,
    val snoozeTimeInMs: Int
) {
    fun serialize(): String =
        "$beginTimeOfDayInMs:$endTimeOfDayInMs:$snoozeTimeInMs"

    companion object {
        /**
         * Fewer than three fields or non-integer fields throw.
         */
        fun parse(value: String): AutoSnoozeSettings {
            val settings = value.split(":")
            return AutoSnoozeSettings(
                beginTimeOfDayInMs = settings[0].toInt(),
                endTimeOfDayInMs = settings[1].toInt(),
                snoozeTimeInMs = settings[2].toInt()
            )
        }

    }

}
