/*
 * Gives requests flagged with XUseCommandCache an x-payload-id header keyed by a SHA-256 hash of
 * the body bytes. New ids go into the data store, so identical bodies map to one id. The internal
 * flag header is removed before the request continues.
 */
package app.network.interceptor

import app.cache.UniversalDataStore
import java.util.UUID
import java.util.concurrent.TimeUnit
import timber.log.Timber
import okhttp3.Response
import okhttp3.Interceptor
import okio.Buffer

/**
 * Restores or creates a payload id for the request body and attaches it as "x-payload-id" header
 */
class CommandCacheInterceptor(private val universalDataStore: UniversalDataStore) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var requestBuilder = request.newBuilder()
        // Only a value that toBoolean reads as true enables this, and a missing or other value
        // leaves the request without a payload id.
        val useCommandCache = request.header("XUseCommandCache")?.toBoolean() ?: false
        if (useCommandCache) {
            val body = request.body

            // A null body adds no header.
            body?.let {
                val start = System.currentTimeMillis()
                // The same body content seen within 7 days reuses its stored id, so repeated
                // sends carry the same x-payload-id.
                val cacheKey = "command_cache_${Buffer().also { body.writeTo(it) }.sha256().hex()}"
                val payloadId: String? = universalDataStore.get(cacheKey, String::class.java)
                // An existing id is reused without calling put, so this path does not rewrite the
                // stored entry.
                if (payloadId == null) {
                    val newPayloadId = UUID.randomUUID().toString()
                    universalDataStore.put(
                        cacheKey, newPayloadId, 7L, TimeUnit.DAYS
                    )
                    requestBuilder = requestBuilder.addHeader("x-payload-id", newPayloadId)
                } else {
                    requestBuilder = requestBuilder.addHeader("x-payload-id", payloadId)
                }
                val end = System.currentTimeMillis()

                if (Timber.treeCount > 0) {
                    Timber.d("Generating / restoring payload id took ${end - start} milliseconds")
                }
            }
        }

        // Removed on every path, including requests that never asked for the command cache.
        requestBuilder.removeHeader("XUseCommandCache")
        return chain.proceed(requestBuilder.build())
    }

}
