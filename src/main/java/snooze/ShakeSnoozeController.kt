/*
 * Lowers the snooze volume near the end of a countdown snooze and lets a shake restart that
 * snooze, but only while the shake preference is on. start() watches the remaining time. A
 * positive value sets up two subscriptions, -1 tears them down, and 0 keeps them alive for a fixed
 * timeout so a shake can still resume playback. Subscriptions are kept in disposablesMap under
 * string ids, and isSubscribed guards stop repeated positive ticks from subscribing twice.
 */
package snooze

import android.annotation.SuppressLint
import disposables.DisposableMap
import com.elnetec.domain.feature.playback.PlaybackControls
import app.ext.filterPresentObservable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit
import timber.log.Timber
import app.player.PlayerState
import app.notification.base.Ticker
import app.rx.disposables.SubscriptionManager
import app.volume.VolumeListener
import app.volume.VolumeType

class ShakeSnoozeController(
    val appPrefs: PlayerState,
    private val shakeDetector: Ticker,
    val snoozeFeature: SnoozeFeature,
    val snoozeVolumeCalculator: SnoozeVolumeCalculator,
    val playerController: PlaybackControls,
    val volumeManager: VolumeListener
) : SnoozeContract, SubscriptionManager {

    override val disposablesMap = DisposableMap<String, Disposable>()

    @SuppressLint("CheckResult")
    private fun observeSnoozeState() {
        snoozeFeature.observeRemainingTime()
            .subscribeObservable(
                onNext = { it ->
                    when {
                        // This runs on every positive tick, but once both subscriptions exist the
                        // guards inside make further calls add nothing.
                        it > 0 -> subscribeShakeAndVolume()
                        it == -1 -> {
                            disposeShakeSubscriptions()
                            volumeManager.onVolumeReset(VolumeType.SNOOZE)
                        }
                        it == 0 -> {
                            // At zero the shake subscription stays live for
                            // SHAKE_SNOOZE_TIME_LIMIT seconds so a shake can still resume
                            // playback, and only then is it released.
                            startShakeTimeout()
                            volumeManager.onVolumeReset(VolumeType.SNOOZE)
                        }
                    }
                }
            )
    }

    private fun startShakeTimeout() {
        Observable.timer(SHAKE_SNOOZE_TIME_LIMIT, TimeUnit.SECONDS).subscribeObservable(
            subId = SHAKE_TIMEOUT_SUB_ID,
            onNext = { disposeShakeSubscriptions() }
        )
    }

    private fun disposeShakeSubscriptions() {
        releaseSubscription(SHAKE_SUB_ID)
        releaseSubscription(LOWER_VOLUME_SUB_ID)
    }

    private fun subscribeShakeAndVolume() {
        // The preference is read here when subscribing and again on every shake.
        if (!appPrefs.getShakeToResetSnooze()) {
            return
        }

        if (!isSubscribed(LOWER_VOLUME_SUB_ID)) {
            // combineLatest emits nothing until both a countdown snooze and a remaining time have
            // arrived, then emits again on each new value of either.
            Observable.combineLatest(
                snoozeFeature.observeSnoozes()
                    .filterPresentObservable()
                    .filter(SnoozeCountdownPredicate),
                snoozeFeature.observeRemainingTime(),
                BiFunction(::pairSnoozeOption)
            )
                .filter { (snoozeOption, countdownLeftInMs) ->
                    snoozeVolumeCalculator.isAlmostExpired(snoozeOption.timeInMs!!, countdownLeftInMs)
                }
                .map {  (snoozeOption, countdownLeftInMs) ->
                    val totalTimeInMs = snoozeOption.timeInMs!!
                    // With DefaultSnoozeVolumeCalculator and a 60000 ms snooze, lowering starts at
                    // 12000 ms left. At 6000 ms left the volume is 6000/60000*2.5+0.5 = 0.75.
                    snoozeVolumeCalculator.calculateVolume(totalTimeInMs, countdownLeftInMs)
                }
                .subscribeObservable(subId = LOWER_VOLUME_SUB_ID,
                    onNext = {
                        if (Timber.treeCount > 0) {
                            Timber.v("current volume, $it")
                        }
                        volumeManager.onVolumeChanged(VolumeType.SNOOZE, it)
                    })
        }

        if (!isSubscribed(SHAKE_SUB_ID)) {
            // Each shake tick is paired with the latest countdown snooze, and that snooze is set
            // again.
            Observable.combineLatest(
                snoozeFeature.observeSnoozes()
                    .filterPresentObservable()
                    .filter(ShakeCountdownPredicate),
                shakeDetector.ticks(),
                BiFunction(::pairSnoozeShake)
            )
                .subscribeObservable(subId = SHAKE_SUB_ID,
                    onNext = {
                        val (snoozeOption) = it
                        if (!appPrefs.getShakeToResetSnooze()) {
                            return@subscribeObservable
                        }

                        if (snoozeFeature.remainingTime == 0) {
                            if (Timber.treeCount > 0) {
                                Timber.v("Shake detected, resuming playback")
                            }
                            playerController.play()
                        }
                        snoozeFeature.setSnooze(snoozeOption)
                    })
        }
    }

    private fun pairSnoozeOption(snoozeOption: SnoozeOption, countdownLeftInMs: Int) = snoozeOption to countdownLeftInMs

    /**
     * Ticks carry no data, so only the snooze option from the pair is used.
     */
    private fun pairSnoozeShake(snoozeOption: SnoozeOption, countdownLeftInMs: Unit) = snoozeOption to countdownLeftInMs

    /**
     * Keeps only countdown snooze types for the volume stream.
     */
    private object SnoozeCountdownPredicate : (SnoozeOption) -> Boolean {
        override fun invoke(it: SnoozeOption): Boolean {
            return it.type.isCountdown()
        }
    }

    /**
     * Applies the same countdown test to the shake stream.
     */
    private object ShakeCountdownPredicate : (SnoozeOption) -> Boolean {
        override fun invoke(it: SnoozeOption): Boolean {
            return it.type.isCountdown()
        }
    }

    /**
     * Nothing is subscribed until this is called.
     */
    override fun start() {
        if (Timber.treeCount > 0) {
            Timber.v("startWorking")
        }
        observeSnoozeState()
    }

    companion object {
        private const val SHAKE_SUB_ID = "shake_sub_id"
        private const val SHAKE_TIMEOUT_SUB_ID = "shake_timeout_sub_id"
        /**
         * The value is in seconds, as passed to Observable.timer.
         */
        private const val SHAKE_SNOOZE_TIME_LIMIT: Long = 10
        private const val LOWER_VOLUME_SUB_ID = "lower_volume_sub_id"
    }
}
