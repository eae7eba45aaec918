/*
 * Declares a named, disconnectable referrer source that offers a raw string plus primary or
 * fallback details.
 */
package co.ab180.airbridge.internal.referrer

internal interface ReferrerSource {
    fun disconnect()

    suspend fun fetchReferrerString(): String?
    suspend fun fetchPrimaryReferrer(): ReferrerDetails?
    suspend fun fetchFallbackReferrer(): ReferrerDetails?
    val sourceName: String
}
