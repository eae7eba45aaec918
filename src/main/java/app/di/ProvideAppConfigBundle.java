package app.di;

import app.http.ApiHttpClient;
import app.http.HttpCache;
import app.network.interceptor.CachePolicyInterceptor;
import app.network.interceptor.DistributionPlatformInterceptor;
import app.network.interceptor.ErrorResponseInterceptor;
import app.network.interceptor.InterceptorAndLevel;
import app.network.interceptor.LoggingInterceptor;
import app.network.interceptor.OfflineModeInterceptor;
import app.network.interceptor.UserAgentInterceptor;
import checks.ProvisionChecks;
import java.util.List;

public final class ProvideAppConfigBundle implements inject.InstanceFactory {
  /**
   * Six named interceptors, the HttpCache and the extra InterceptorAndLevel list go to
   * provideApiHttpClient in the order received. The named interceptors are distinct types. The
   * list is passed through as given, even when it is empty.
   */
  public static ApiHttpClient provide(ErrorResponseInterceptor errorResponseInterceptor,
      CachePolicyInterceptor cachePolicyInterceptor,
      OfflineModeInterceptor offlineModeInterceptor,
      DistributionPlatformInterceptor distributionPlatformInterceptor,
      UserAgentInterceptor userAgentInterceptor, LoggingInterceptor loggingInterceptor,
      HttpCache httpCache, List<InterceptorAndLevel> interceptors) {
    return ProvisionChecks.checkProvided(NetworkModule.instance.provideApiHttpClient(errorResponseInterceptor, cachePolicyInterceptor, offlineModeInterceptor, distributionPlatformInterceptor, userAgentInterceptor, loggingInterceptor, httpCache, interceptors));
  }
}
