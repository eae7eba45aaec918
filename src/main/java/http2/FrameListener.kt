/*
 * Callbacks for inbound HTTP/2 frames: stream resets, data, and request and response headers. The
 * companion noOp listener does nothing on reset and returns true from each Boolean callback.
 */
package http2

import jj.e_2

interface FrameListener {
    fun rstStream(streamId: Int, errorCode: ErrorCode)

    fun data(streamId: Int, source: e_2, byteCount: Int, last: Boolean): Boolean

    fun requestHeaders(streamId: Int, requestHeaders: List<Header>): Boolean

    fun responseHeaders(streamId: Int, responseHeaders: List<Header>, last: Boolean): Boolean

    companion object {
        /** An implementation that ignores inbound streams; incoming data is skipped. */
        @JvmField
        val noOp: FrameListener = object : FrameListener {
            override fun rstStream(streamId: Int, errorCode: ErrorCode) {

            }

            override fun data(streamId: Int, source: e_2, byteCount: Int, last: Boolean): Boolean{
                // byteCount is widened to Long for skip; the bytes are discarded rather than
                // buffered.
                source.skip(byteCount.toLong())
                return true
            }


            override fun requestHeaders(streamId: Int, requestHeaders: List<Header>) = true

            override fun responseHeaders(streamId: Int, responseHeaders: List<Header>, last: Boolean) = true
        }
    }
}
