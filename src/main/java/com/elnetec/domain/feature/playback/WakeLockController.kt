/*
 * Holds a partial CPU wake lock and a high-performance Wi-Fi lock while either the player flag or
 * the download flag asks to stay awake, and releases both once neither does. The two flags are
 * combined on every change, so one caller switching off does not drop locks the other still needs.
 */
package com.elnetec.domain.feature.playback

import android.annotation.SuppressLint
import android.net.wifi.WifiManager
import android.os.PowerManager
import diagnostics.ErrorReporter
import timber.log.Timber

class WakeLockController(powerManager: PowerManager,
                         wifiManager: WifiManager) : WakeLockManager {
    @Volatile
    private var stayAwakeForPlayer: Boolean = false
    @Volatile
    private var stayAwakeForDownload: Boolean = false
    private val wakeLock: PowerManager.WakeLock
    private val wifiLock: WifiManager.WifiLock
    private val wakeLockTag = "bookapp:com.bookapp"

    init {
        // Not reference counted, so one release frees the lock however many acquires came before;
        // the isHeld checks below skip redundant calls.
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "$wakeLockTag:WakeLock").apply {
            setReferenceCounted(false)
        }
        wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "$wakeLockTag:WifiLock").apply {
            setReferenceCounted(false)
        }
    }

    /**
     * Acquires without a timeout, so the locks stay held until a later call with false. Exceptions
     * from the lock APIs are reported and not rethrown.
     */
    @SuppressLint("WakelockTimeout")
    private fun applyStayAwake(stayAwake: Boolean) {
        if (Timber.treeCount > 0) {
            Timber.d("stayAwake [stayAwake $stayAwake]")
        }
        try {
            when {
                stayAwake -> {
                    if (!wakeLock.isHeld) {
                        wakeLock.acquire()
                    }
                    if (!wifiLock.isHeld) {
                        wifiLock.acquire()
                    }
                }
                !stayAwake -> {
                    if (wakeLock.isHeld) {
                        wakeLock.release()
                    }
                    if (wifiLock.isHeld) {
                        wifiLock.release()
                    }
                }
            }
        } catch (e: Exception) {
            ErrorReporter.recordError(e, "Acquiring/releasing wake/wifi lock failed with exception $e")
            if (Timber.treeCount > 0) {
                Timber.e(e, "Acquiring/releasing wake/wifi lock failed with exception $e")
            }
        }
    }

    /**
     * Synchronized together with setPartialWakeLock, so a flag update and the acquire or release
     * that follows happen together. E.g. player true with download false keeps the locks held;
     * setting both false releases them.
     */
    @Synchronized
    override fun setKeepScreenOn(stayAwake: Boolean) {
        if (Timber.treeCount > 0) {
            Timber.d("stayAwakeForPlayer [stayAwake $stayAwake]")
        }
        stayAwakeForPlayer = stayAwake
        applyStayAwake(stayAwakeForPlayer || stayAwakeForDownload)
    }

    @Synchronized
    override fun setPartialWakeLock(stayAwake: Boolean) {
        if (Timber.treeCount > 0) {
            Timber.d("stayAwakeForDownload [stayAwake $stayAwake]")
        }
        stayAwakeForDownload = stayAwake
        applyStayAwake(stayAwakeForPlayer || stayAwakeForDownload)
    }
}
