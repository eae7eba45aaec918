/*
 * Tracks whether the user is active. Each onUserActivity call sets the flag to true and restarts a
 * countdown; if the countdown ends with no further call, the flag turns false. The countdown
 * length depends on the time of day, as judged by AutoSnoozeChecker. The flag lives in a
 * BehaviorRelay, so isActive reads it directly and new observers get the current value on
 * subscribe.
 */
package app.auth2

import app.ext.millisSinceMidnight
import app.ext.subscribeObservableLogged
import app.ext.subscribeObservableOnAndObserveOn
import app.notification.base.SchedulersProvider
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import snooze.AutoSnoozeChecker
import timber.log.Timber
import java.util.concurrent.TimeUnit

class InactivityTimerImpl(
    private val schedulersProvider: SchedulersProvider,
    private val timeOfDayConditionsChecker: AutoSnoozeChecker
) : InactivityTimer {

    /**
     * Starts as true, so the !! in isActive has a value before any activity is reported.
     */
    val activeSubject: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(true)
    override val isActive: Boolean
        get() = activeSubject.value!!

    private var timeoutDisposable: Disposable? = null

    override fun onUserActivity() {
        val logger = Timber.Forest
        if (logger.treeCount > 0) {
            logger.d("activityDetected")
        }
        activeSubject.accept(true)
        scheduleInactivityTimeout()
    }

    override fun observeActive(): Observable<Boolean> {
        return activeSubject
    }

    private fun scheduleInactivityTimeout() {
        val logger = Timber.Forest
        if (logger.treeCount > 0) {
            logger.d("resetInactiveCountdown")
        }
        // Dropping the previous timer means only the latest activity counts. Without this, an
        // older timer could set the flag to false too early.
        timeoutDisposable?.dispose()
        val currentMillis = millisSinceMidnight().toInt()
        // The bounds are milliseconds since midnight: 5 h is 18,000,000 and 23 h is 82,800,000,
        // and both fit in an Int.
        val morningDelay = TimeUnit.HOURS.toMillis(5).toInt()
        val eveningDelay = TimeUnit.HOURS.toMillis(23).toInt()
        // between 5:00 and 23:00 the longer inactivity time applies
        val isMorning = timeOfDayConditionsChecker.isInTimeRange(morningDelay, eveningDelay, currentMillis)
        // Activity at 10:00 gives 4 h, so the flag turns false at 14:00 if nothing else happens.
        // Activity at 23:30 gives 2 h.
        val inactivityTimeInH =
            if (isMorning) MORNING_INACTIVITY_TIME_H else DEFAULT_INACTIVITY_TIME_H
        if (logger.treeCount > 0) {
            logger.d("resetInactiveCountdown [inactivityTimeInH $inactivityTimeInH]")
        }
        timeoutDisposable =
            Observable.timer(inactivityTimeInH, TimeUnit.HOURS)
                .subscribeObservableOnAndObserveOn(schedulersProvider)
                .subscribeObservableLogged({
                    val timeoutLogger = Timber.Forest
                    if (timeoutLogger.treeCount > 0) {
                        timeoutLogger.d("Inactivity detected")
                    }
                    activeSubject.accept(false)
                })
    }

    companion object {
        private const val MORNING_INACTIVITY_TIME_H = 4L
        private const val DEFAULT_INACTIVITY_TIME_H = 2L
    }
}
