package diagnostics

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * Writes each exchange to its Logger: request and response lines, every header on its own (so the
 * Logger can mask values) and text bodies with the request URL (so it can redact by path). The
 * Logger is flushed once per exchange.
 */
class HttpLoggingInterceptor(private val logger: Logger) : Interceptor {

    interface Logger {
        fun log(log: String)
        fun logHeader(headers: Headers, i: Int)
        fun logBody(requestUrl: String, body: String)
        fun flush()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toString()
        logger.log("--> ${request.method} $url")
        logHeaders(request.headers)
        request.body?.let { body ->
            if (body.contentType()?.isText() != false) {
                val buffer = Buffer()
                body.writeTo(buffer)
                logger.logBody(url, buffer.readUtf8())
            }
        }
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            logger.log("<-- HTTP FAILED: $e")
            logger.flush()
            throw e
        }
        logger.log("<-- ${response.code} ${response.message} $url")
        logHeaders(response.headers)
        if (response.body?.contentType()?.isText() == true) {
            logger.logBody(url, response.peekBody(Long.MAX_VALUE).string())
        }
        logger.flush()
        return response
    }

    private fun logHeaders(headers: Headers) {
        for (i in 0 until headers.size) {
            logger.logHeader(headers, i)
        }
    }

    private fun okhttp3.MediaType.isText() = type == "text" || subtype.contains("json")
}
