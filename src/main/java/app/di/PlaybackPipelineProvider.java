package app.di;

import app.auth3.TokenRefreshAuthenticator;
import app.network.interceptor.AuthorizationInterceptor;
import app.network.interceptor.CacheStatusInterceptor;
import app.network.interceptor.CachePolicyInterceptor;
import app.network.interceptor.CommandCacheInterceptor;
import app.network.interceptor.DistributionPlatformInterceptor;
import app.network.interceptor.ErrorResponseInterceptor;
import app.network.interceptor.InterceptorAndLevel;
import app.network.interceptor.LoggingInterceptor;
import app.network.interceptor.OfflineModeInterceptor;
import app.network.interceptor.UserAgentInterceptor;

import java.util.List;

/**
 * Supplies the authenticated HTTP client from NetworkModule, which adds error, cache, offline,
 * platform, authorization and logging interceptors plus a token refresh authenticator.
 */
public final class PlaybackPipelineProvider implements bf.a_2 {
    public static vi.z_2 provide(ErrorResponseInterceptor errorResponseInterceptor,
            CachePolicyInterceptor cachePolicyInterceptor, OfflineModeInterceptor offlineModeInterceptor,
            vi.c_2 eventListener, DistributionPlatformInterceptor distributionPlatformInterceptor,
            UserAgentInterceptor userAgentInterceptor, AuthorizationInterceptor authorizationInterceptor,
            TokenRefreshAuthenticator tokenRefreshAuthenticator, CommandCacheInterceptor commandCacheInterceptor,
            CacheStatusInterceptor cacheStatusInterceptor, LoggingInterceptor loggingInterceptor,
            List<InterceptorAndLevel> interceptors) {
        // All twelve arguments are forwarded in declaration order; the InterceptorAndLevel list is
        // passed beside the fixed interceptors, not merged here.
        return ud.b_2.d(NetworkModule.instance.provideAuthenticatedHttpClient(errorResponseInterceptor,
                cachePolicyInterceptor, offlineModeInterceptor, eventListener, distributionPlatformInterceptor,
                userAgentInterceptor, authorizationInterceptor, tokenRefreshAuthenticator, commandCacheInterceptor,
                cacheStatusInterceptor, loggingInterceptor, interceptors));
    }
}
