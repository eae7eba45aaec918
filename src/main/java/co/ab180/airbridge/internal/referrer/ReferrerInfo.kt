/*
 * Declares a suspendable contract for reading install referrer data from four app stores, each
 * returning its own immutable record or null. Timestamps are plain Long seconds, and the referrer
 * string is nullable in every record.
 */
package co.ab180.airbridge.internal.referrer

interface ReferrerInfo {

    data class OneStoreReferrerDetails(val pid: String?,
        val referrer: String?,
        val referrerClickTimestampSeconds: Long,
        val installBeginTimestampSeconds: Long)

    /**
     * Only the Google record carries server-side timestamps, an instant-app flag and an install
     * version alongside the client-side times.
     */
    data class GoogleReferrerDetails(val referrer: String?,
        val referrerClickTimestampSeconds: Long,
        val referrerClickTimestampServerSeconds: Long,
        val installBeginTimestampSeconds: Long,
        val installBeginTimestampServerSeconds: Long,
        val googlePlayInstantParam: Boolean,
        val installVersion: String?)

    data class HuaweiReferrerDetails(val referrer: String?,
        val referrerClickTimestampSeconds: Long,
        val installBeginTimestampSeconds: Long)

    data class GalaxyStoreReferrerDetails(val referrer: String?,
        val referrerClickTimestampSeconds: Long,
        val installBeginTimestampSeconds: Long)

    suspend fun getOneStoreReferrer(): OneStoreReferrerDetails?

    suspend fun getGoogleReferrer(): GoogleReferrerDetails?

    suspend fun getGalaxyStoreReferrer(): GalaxyStoreReferrerDetails?

    suspend fun getHuaweiReferrer(): HuaweiReferrerDetails?
}
