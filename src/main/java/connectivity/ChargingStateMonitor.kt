/*
 * Tracks the device's charging state from battery-changed broadcasts and keeps the latest value in
 * a relay that starts as UNKNOWN. The broadcast stream is mapped to a ChargingState, repeated
 * states are dropped, and each new state is logged and stored for getMediaInfo and
 * observeMediaInfo to read.
 */
package connectivity

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.cantrowitz.rxbroadcast.RxBroadcast
import com.jakewharton.rxrelay2.BehaviorRelay
import app.download.MediaInfoProvider
import app.ext.subscribeObservableLogged
import app.download2.ChargingState
import timber.log.Timber

class ChargingStateMonitor(context: Context) : MediaInfoProvider {

    private val chargingStateRelay = BehaviorRelay.createDefault(ChargingState.UNKNOWN)

    private val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)

    init {
        // Battery-changed broadcasts also arrive for level and temperature changes, so the
        // distinctUntilChanged after the mapping keeps only status transitions. For example,
        // CHARGING, CHARGING, NOT_CHARGING reaches the relay as CHARGING, NOT_CHARGING.
        RxBroadcast.fromBroadcast(context, filter)
            .distinctUntilChanged()
            .map(BatteryStatusMapper::invoke)
            .distinctUntilChanged()
            .doOnNext(ChargingStateLogger::logChargingState)
            .subscribeObservableLogged({ state -> chargingStateRelay.accept(state) })
    }

    override fun getMediaInfo(): ChargingState = chargingStateRelay.value!!
    /**
     * Returns the relay itself, so a new subscriber receives the current state immediately.
     */
    override fun observeMediaInfo(): BehaviorRelay<ChargingState> = chargingStateRelay

    private object BatteryStatusMapper {

        operator fun invoke(it: Intent): ChargingState =
            when (it.getIntExtra(BatteryManager.EXTRA_STATUS, -1)) {
                BatteryManager.BATTERY_STATUS_CHARGING,
                BatteryManager.BATTERY_STATUS_FULL -> ChargingState.CHARGING
                BatteryManager.BATTERY_STATUS_NOT_CHARGING,
                BatteryManager.BATTERY_STATUS_DISCHARGING -> ChargingState.NOT_CHARGING
                else -> ChargingState.UNKNOWN
            }
    }

    private object ChargingStateLogger {

        fun logChargingState(chargingState: ChargingState) {
            if (Timber.treeCount > 0) Timber.i("broadcast received [ChargingState: $chargingState]")
        }
    }
}
