package app.network.interceptor

import com.elnetec.domain.error.exception.ContentLengthHeaderMissingException
import com.elnetec.domain.error.exception.ContentLengthTooBigException
import vi.d0_2
import vi.w_2

class ContentLengthInterceptor : w_2 {
    override fun a(chain: w_2.a_2): d0_2 {

        val response = chain.c(chain.a())

        val contentLength = response.I("Content-Length")
        // A missing header fails the call even on a successful response.
        if (contentLength == null) {
            throw ContentLengthHeaderMissingException()
        } else if (contentLength.toLong() > 10485760L) { // 10 MiB
            throw ContentLengthTooBigException()
        }
        return response
    }
}
