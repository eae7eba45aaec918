/*
 * Pairs a snooze type with a time in milliseconds, read only for countdown types.
 */
package snooze

data class SnoozeOption(
    val type: SnoozeOptionType,
    val timeInMs: Int?,
)
