package app.network.interceptor

import com.elnetec.domain.feature.firebase.FirebaseSettings
import diagnostics.HttpLoggingInterceptor
import vi.d0_2
import vi.w_2

class LoggingInterceptor(
    recordTrafficLogger: RedactingTrafficLogger,
    private val firebaseWrapper: FirebaseSettings
) : w_2 {
    private val httpLoggingInterceptor = HttpLoggingInterceptor(recordTrafficLogger)

    override fun a(chain: w_2.a_2): d0_2 {
        // The flag is read on every request, so toggling it takes effect without rebuilding the
        // client.
        return if (firebaseWrapper.isHttpTrafficLogged()) {
            httpLoggingInterceptor.a(chain)
        } else {
            chain.c(chain.a())
        }
    }
}
