/*
 * Routes each call through an HttpLoggingInterceptor backed by the redacting logger only while the
 * Firebase settings report traffic logging on, and otherwise lets the request proceed unlogged.
 */
package app.network.interceptor

import com.elnetec.domain.feature.firebase.FirebaseSettings
import diagnostics.HttpLoggingInterceptor
import okhttp3.Response
import okhttp3.Interceptor

class LoggingInterceptor(
    recordTrafficLogger: RedactingTrafficLogger,
    private val firebaseWrapper: FirebaseSettings
) : Interceptor {
    private val httpLoggingInterceptor = HttpLoggingInterceptor(recordTrafficLogger)

    override fun intercept(chain: Interceptor.Chain): Response {
        // The setting is checked per request, so a change applies from the next call.
        return if (firebaseWrapper.isHttpTrafficLogged()) {
            httpLoggingInterceptor.intercept(chain)
        } else {
            chain.proceed(chain.request())
        }
    }
}
