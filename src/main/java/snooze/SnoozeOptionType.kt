/*
 * Lists the countdown and marker-end snooze kinds; isCountdown picks out both countdown kinds.
 */
package snooze

enum class SnoozeOptionType {
    PREDEFINED_COUNTDOWN, CUSTOM_COUNTDOWN, CURRENT_MARKER_END, NEXT_MARKER_END;

    fun isCountdown(): Boolean {
        return this == PREDEFINED_COUNTDOWN || this == CUSTOM_COUNTDOWN
    }
}
