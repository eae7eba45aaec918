/*
 * Wraps a failed Retrofit call in one unchecked exception tagged as network, HTTP or unexpected.
 * The companion factories fill only the fields each kind needs, and only HTTP errors keep the
 * response and Retrofit for later error-body parsing.
 */
package com.elnetec.data.api.adapter

import app.ext.copyBodyOrNull
import java.io.IOException
import retrofit2.Response
import retrofit2.Retrofit

class RetrofitException(override val message: String?, private val url: String?, val response: Response<*>?, val kind: ErrorKind, val exception: Throwable?, private val retrofit: Retrofit?) : RuntimeException(message, exception) {
    enum class ErrorKind {
        NETWORK,
        HTTP,
        UNEXPECTED;

        fun isNetwork() = this == NETWORK
        fun isHttp() = this == HTTP
        fun isUnexpected() = this == UNEXPECTED
    }

    /**
     * Returns null if response, its copied body or retrofit is null; otherwise decodes the body
     * with Retrofit's converter for type.
     */
    fun <T> parseErrorBody(type: Class<T>) = response?.copyBodyOrNull()?.let {
        retrofit?.responseBodyConverter<T>(type, arrayOf())?.convert(it)
    }

    companion object {
        fun httpError(url: String, response: Response<*>, retrofit: Retrofit) = RetrofitException("${response.code()} ${response.message()}", url, response, ErrorKind.HTTP, null, retrofit)
        fun networkError(exception: IOException) = RetrofitException(exception.message, null, null, ErrorKind.NETWORK, exception, null)
        fun unexpectedError(exception: Throwable) = RetrofitException(exception.message, null, null, ErrorKind.UNEXPECTED, exception, null)
    }
}
