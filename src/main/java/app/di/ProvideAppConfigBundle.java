/*
 * Assembles the ApiHttpClient from six individual interceptors, an HttpCache and a list of
 * InterceptorAndLevel entries by passing all eight to NetworkModule.instance.provideApiHttpClient.
 * Every get resolves all eight providers and calls the module again; this class caches no client,
 * so sharing depends on how it is scoped. The class name does not name its output, and the type
 * parameter ApiHttpClient decides where it is injected.
 */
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
import java.util.List;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Implements Factory<ApiHttpClient>, so Dagger uses it wherever an ApiHttpClient is requested,
 * whatever the class is called.
 */
public final class ProvideAppConfigBundle implements Factory<ApiHttpClient> {
  private final Provider<ErrorResponseInterceptor> errorResponseInterceptorProvider;
  private final Provider<CachePolicyInterceptor> cachePolicyInterceptorProvider;
  private final Provider<OfflineModeInterceptor> offlineModeInterceptorProvider;
  private final Provider<DistributionPlatformInterceptor> distributionPlatformInterceptorProvider;
  private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;
  private final Provider<LoggingInterceptor> loggingInterceptorProvider;
  private final Provider<HttpCache> httpCacheProvider;
  /**
   * Supplies further interceptors as a list of InterceptorAndLevel entries; the list is passed
   * through unchanged, empty or not.
   */
  private final Provider<List<InterceptorAndLevel>> interceptorsProvider;

  public ProvideAppConfigBundle(Provider<ErrorResponseInterceptor> errorResponseInterceptorProvider,
      Provider<CachePolicyInterceptor> cachePolicyInterceptorProvider,
      Provider<OfflineModeInterceptor> offlineModeInterceptorProvider,
      Provider<DistributionPlatformInterceptor> distributionPlatformInterceptorProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<LoggingInterceptor> loggingInterceptorProvider,
      Provider<HttpCache> httpCacheProvider,
      Provider<List<InterceptorAndLevel>> interceptorsProvider) {
    this.errorResponseInterceptorProvider = errorResponseInterceptorProvider;
    this.cachePolicyInterceptorProvider = cachePolicyInterceptorProvider;
    this.offlineModeInterceptorProvider = offlineModeInterceptorProvider;
    this.distributionPlatformInterceptorProvider = distributionPlatformInterceptorProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.httpCacheProvider = httpCacheProvider;
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public ApiHttpClient get() {
    // Java evaluates these eight arguments left to right, so the providers are queried in exactly
    // the listed order, the error response interceptor first and the interceptor list last.
    return provide(errorResponseInterceptorProvider.get(),
        cachePolicyInterceptorProvider.get(),
        offlineModeInterceptorProvider.get(),
        distributionPlatformInterceptorProvider.get(),
        userAgentInterceptorProvider.get(),
        loggingInterceptorProvider.get(),
        httpCacheProvider.get(),
        interceptorsProvider.get());
  }

  public static ApiHttpClient provide(ErrorResponseInterceptor errorResponseInterceptor,
      CachePolicyInterceptor cachePolicyInterceptor,
      OfflineModeInterceptor offlineModeInterceptor,
      DistributionPlatformInterceptor distributionPlatformInterceptor,
      UserAgentInterceptor userAgentInterceptor, LoggingInterceptor loggingInterceptor,
      HttpCache httpCache, List<InterceptorAndLevel> interceptors) {
    // Arguments reach provideApiHttpClient in the order they arrive here; their distinct types
    // mean two interceptors cannot be swapped without a compile error. A null client raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.instance.provideApiHttpClient(errorResponseInterceptor, cachePolicyInterceptor, offlineModeInterceptor, distributionPlatformInterceptor, userAgentInterceptor, loggingInterceptor, httpCache, interceptors));
  }
}
