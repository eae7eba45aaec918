package app.network.interceptor

import app.cache.UniversalDataStore
import java.util.UUID
import java.util.concurrent.TimeUnit
import vi.d0_2
import vi.w_2

/**
 * Restores or creates a payload id for the request body and attaches it as "x-payload-id" header
 */
class CommandCacheInterceptor(private val universalDataStore: UniversalDataStore) : w_2 {

    override fun a(chain: w_2.a_2): d0_2 {
        val request = chain.a()
        var requestBuilder = request.i()
        // Only a header equal to "true" (any case) enables this. A null body gets no payload id.
        val useCommandCache = request.d("XUseCommandCache")?.toBoolean() ?: false
        if (useCommandCache) {
            val body = request.a()

            body?.let {
                val start = System.currentTimeMillis()
                // The same body hashCode seen within 7 days reuses its stored id, so repeated
                // sends carry the same x-payload-id.
                val cacheKey = "command_cache_${body.hashCode()}"
                val payloadId: String? = universalDataStore.get(cacheKey, String::class.java)
                if (payloadId == null) {
                    val newPayloadId = UUID.randomUUID().toString()
                    universalDataStore.put(
                        cacheKey, newPayloadId, 7L, TimeUnit.DAYS
                    )
                    requestBuilder = requestBuilder.a("x-payload-id", newPayloadId)
                } else {
                    requestBuilder = requestBuilder.a("x-payload-id", payloadId)
                }
                val end = System.currentTimeMillis()

                val logger = vj.a_2.a
                if (logger.r() > 0) {
                    logger.n("Generating / restoring payload id took ${end - start} milliseconds")
                }
            }
        }

        // The marker header is stripped whether or not the command cache was used.
        requestBuilder.i("XUseCommandCache")
        return chain.c(requestBuilder.b())
    }

}
