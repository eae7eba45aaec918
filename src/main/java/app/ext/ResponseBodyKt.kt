/*
 * Copies OkHttp bodies by buffering the whole source into memory and cloning that buffer, leaving
 * the original readable; the Retrofit variant copies only the error body.
 */
package app.ext

import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.asResponseBody

fun <T> retrofit2.Response<T>.copyBodyOrNull(): ResponseBody? {
    return errorBody()?.copyResponseBody()
}

fun Response.copyBody(): ResponseBody {
    return body!!.copyResponseBody()
}

fun ResponseBody.copyResponseBody(): ResponseBody {
    val source = source().apply {
        request(Long.MAX_VALUE)
    }

    return source.buffer.clone().asResponseBody(contentType(), contentLength())
}
