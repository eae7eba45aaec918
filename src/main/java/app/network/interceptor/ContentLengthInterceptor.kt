/*
 * Rejects responses that lack a Content-Length header or declare more than 10485760 bytes, closing
 * the response before throwing because the caller never receives it.
 */
package app.network.interceptor

import com.elnetec.domain.error.exception.ContentLengthHeaderMissingException
import com.elnetec.domain.error.exception.ContentLengthTooBigException
import okhttp3.Response
import okhttp3.Interceptor

class ContentLengthInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        val response = chain.proceed(chain.request())

        val contentLength = response.header("Content-Length")
        if (contentLength == null) {
            response.close()
            throw ContentLengthHeaderMissingException()
        } else if (contentLength.toLong() > 10485760L) { // 10 MiB
            response.close()
            throw ContentLengthTooBigException()
        }
        return response
    }
}
