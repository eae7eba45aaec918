/*
 * Fetches an attribution result in the background, stores it and hands it to the configured
 * listener. process picks a path from the stored state: up to five timed polling attempts, nothing
 * if a result is already stored, or one fetch. Both fetch paths go through getAttributionData,
 * which prefers the stored result over the network, and every success goes through
 * setAttributionData.
 */
package co.ab180.airbridge.internal

import co.ab180.airbridge.AirbridgeConfig
import co.ab180.airbridge.internal.network.ApiClient
import co.ab180.airbridge.internal.referrer.ReferrerSource
import co.ab180.airbridge.internal.storage.preferences.AttributionPreferences
import co.ab180.dependencies.org.koin.java.KoinJavaComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class Attribution(
    private val networkPolicy: NetworkPolicy = NetworkPolicy(60000)
) {
    private val config: AirbridgeConfig by KoinJavaComponent.inject(AirbridgeConfig::class.java)
    private val attributionClient: ApiClient by KoinJavaComponent.inject(ApiClient::class.java)
    private val preferences: AttributionPreferences by KoinJavaComponent.inject(AttributionPreferences::class.java)
    private val referrerProvider: ReferrerSource by KoinJavaComponent.inject(ReferrerSource::class.java)

    /**
     * Returns the launched Job so callers can join or cancel it; polling is checked first, so it
     * wins even when a result is already stored.
     */
    fun process(): Job = GlobalScope.launch(Dispatchers.IO) {
        if (preferences.needsAttributionPolling()) {
            pollAttributionData(5)
        } else if (preferences.hasAttributionResult()) {
            return@launch // attribution result already stored
        } else {
            getAttributionData()?.also { setAttributionData(it) }
        }
    }

    private suspend fun pollAttributionData(numAttempts: Int) = withContext(Dispatchers.IO) {
        for (i in 0 until numAttempts) {
            val start = System.currentTimeMillis()
            val result = getAttributionData(networkPolicy.timeoutMillis())
            // An empty map counts as a miss and the loop continues; the first non-empty result is
            // saved and ends polling.
            result?.takeIf(Map<String, String>::isNotEmpty)?.let { setAttributionData(it); return@withContext }

            val end = System.currentTimeMillis()
            // Pads each attempt to a full timeout: with a timeout of 60000 and a fetch taking
            // 15000, it waits 45000 before the next try.
            if (end - start < networkPolicy.timeoutMillis()) delay(networkPolicy.timeoutMillis() - (end - start))
        }
    }

    /**
     * Any exception from the referrer or network call becomes null, so callers see failure and no
     * data the same way.
     */
    suspend fun getAttributionData(timeout: Int = 0): Map<String, String>? = withContext(Dispatchers.IO) {
        if (preferences.hasAttributionResult()) {
            preferences.loadAttributionResult()
        } else {
            try {
                attributionClient.fetchAttributionResult(referrerProvider.fetchReferrerString(), preferences.getRequestIdentifier(), timeout)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * The received flag is set only after the save and the listener call have both returned.
     */
    private suspend fun setAttributionData(attributionData: Map<String, String>) = withContext(Dispatchers.IO) {
        preferences.saveAttributionResult(attributionData)
        config.onAttributionResultReceiveListener?.onAttributionResultReceived(attributionData)
        preferences.setAttributionResultReceived(true)
    }
}
