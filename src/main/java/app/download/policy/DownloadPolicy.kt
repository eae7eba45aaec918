/*
 * Turns network, charging and Wi-Fi preference states into decisions on whether downloads or
 * streams may run. getDownloadNetworkDecision settles the network question first.
 * getDownloadPowerDecision takes that result and can only narrow ALLOWED to NOT_ALLOWED_NO_POWER,
 * so the two are meant to be called in that order. Streaming has its own check, which blocks only
 * mobile or limited networks and only under WHEN_DOWNLOADING_AND_STREAMING. Each method logs its
 * inputs and result when a Timber tree is planted.
 */
package app.download.policy

import app.download2.ChargingState
import app.download2.DownloadAllowance
import app.download2.DownloadPermission
import app.download2.NetworkState
import app.model.WifiDownloadPolicy
import timber.log.Timber

object DownloadPolicy {

    fun getDownloadNetworkDecision(connectionState: NetworkState, waitForWifi: WifiDownloadPolicy): DownloadAllowance {
        val downloadAllowanceStatus: DownloadAllowance = when (connectionState) {
            NetworkState.WIFI_OR_UNLIMITED_CONNECTED -> {
                DownloadAllowance.ALLOWED
            }
            // Only this case consults the preference. For example, WHEN_DOWNLOADING on mobile
            // gives NOT_ALLOWED_NO_WIFI, while NEVER gives ALLOWED.
            NetworkState.MOBILE_OR_LIMITED_CONNECTED -> {
                when (waitForWifi) {
                    WifiDownloadPolicy.WHEN_DOWNLOADING_AND_STREAMING,
                    WifiDownloadPolicy.WHEN_DOWNLOADING -> DownloadAllowance.NOT_ALLOWED_NO_WIFI
                    WifiDownloadPolicy.NEVER -> DownloadAllowance.ALLOWED
                }
            }
            NetworkState.NOT_CONNECTED -> {
                DownloadAllowance.OFFLINE
            }
        }

        // The log message is built only when Timber.treeCount is above zero, so the string is not formatted
        // otherwise.
        if (Timber.treeCount > 0) {
            Timber.d("getDownloadNetworkDecision [connectionState: $connectionState] [waitForWifi: $waitForWifi] [downloadAllowanceStatus: $downloadAllowanceStatus]")
        }

        return downloadAllowanceStatus
    }

    fun getDownloadPowerDecision(networkDecision: DownloadAllowance, chargingState: ChargingState, prefWaitForPower: Boolean): DownloadAllowance {
        // Any non-ALLOWED network result, such as OFFLINE, passes through unchanged, so a network
        // problem is reported ahead of a missing charger.
        val downloadAllowanceStatus = if (networkDecision == DownloadAllowance.ALLOWED) {
            if (chargingState.isNotCharging() && prefWaitForPower) {
                DownloadAllowance.NOT_ALLOWED_NO_POWER
            }
            else {
                networkDecision
            }
        }
        else {
            networkDecision
        }

        if (Timber.treeCount > 0) {
            Timber.d("getDownloadPowerDecision [networkDecision: $networkDecision] [chargingState: $chargingState] [prefWaitForPower: $prefWaitForPower] [downloadAllowanceStatus: $downloadAllowanceStatus]")
        }

        return downloadAllowanceStatus
    }

    fun getStreamNetworkDecision(connectionState: NetworkState, waitForWifi: WifiDownloadPolicy): DownloadPermission {
        // The offline check comes before the preference is read, so every preference yields
        // OFFLINE when there is no connection.
        if (connectionState == NetworkState.NOT_CONNECTED) {
            return DownloadPermission.OFFLINE
        }

        val streamAllowanceStatus: DownloadPermission = when (waitForWifi) {
            WifiDownloadPolicy.WHEN_DOWNLOADING_AND_STREAMING -> {
                when (connectionState) {
                    NetworkState.WIFI_OR_UNLIMITED_CONNECTED -> DownloadPermission.ALLOWED
                    NetworkState.MOBILE_OR_LIMITED_CONNECTED -> DownloadPermission.NOT_ALLOWED_NO_WIFI
                    // Never reached because of the early return above; it is listed so the when
                    // covers every constant.
                    NetworkState.NOT_CONNECTED -> DownloadPermission.NOT_ALLOWED_NO_WIFI
                }
            }

            WifiDownloadPolicy.WHEN_DOWNLOADING -> DownloadPermission.ALLOWED
            WifiDownloadPolicy.NEVER -> DownloadPermission.ALLOWED
        }

        if (Timber.treeCount > 0) {
            Timber.d("getStreamNetworkDecision [connectionState: $connectionState] [waitForWifi: $waitForWifi] [streamAllowanceStatus: $streamAllowanceStatus]")
        }

        return streamAllowanceStatus
    }

}
