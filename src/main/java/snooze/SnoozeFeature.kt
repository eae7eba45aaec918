/*
 * Exposes the current snooze and its remaining time, as values and streams, and lets callers set
 * or reset it.
 */
package snooze

import app.optional.Optional
import io.reactivex.Observable

interface SnoozeFeature {

    val snooze: SnoozeOption?

    val remainingTime: Int

    fun observeRemainingTime(): Observable<Int>

    fun observeSnoozes(): Observable<Optional<SnoozeOption>>

    fun setSnooze(snoozeOption: SnoozeOption)

    fun reset()

}
