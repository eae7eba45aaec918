/*
 * Abstraction over a cast link: the current session, sending text to the receiver, and whether a
 * connection is up, both now and as a stream.
 */
package app.cast

import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.Status
import io.reactivex.Observable

interface CastConnection {
    fun getSession(): CastSession?
    fun sendMessage(message: String): PendingResult<Status>?
    fun isActive(): Boolean
    fun observeConnected(): Observable<Boolean>
}
