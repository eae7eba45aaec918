package interceptor

import io.github.inflationx.viewpump.InflateResult
import io.github.inflationx.viewpump.Interceptor

/**
 * The app's view inflation interceptor that AppStarter installs in ViewPump: each inflation goes
 * on down the chain unchanged.
 */
class AppInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): InflateResult = chain.proceed(chain.request())
}
