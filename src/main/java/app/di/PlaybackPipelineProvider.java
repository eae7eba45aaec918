/*
 * Builds the OkHttpClient used for authenticated API calls. It collects nine interceptor objects,
 * an okhttp3 Cache, a TokenRefreshAuthenticator and a list of extra InterceptorAndLevel entries,
 * and hands all twelve to NetworkModule.provideAuthenticatedHttpClient. get() resolves every
 * dependency from its own provider and passes them by position into the static provide, which
 * delegates and null-checks. This class only collects the pieces: the order in which the
 * interceptors run on a request, and how the cache and authenticator are attached, are decided
 * inside provideAuthenticatedHttpClient.
 */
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
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class PlaybackPipelineProvider implements Factory<OkHttpClient> {
    /**
     * Each of the twelve fields is a provider, not an instance, so nothing in the network stack is
     * built when this factory is constructed. Everything is resolved only inside get().
     */
    private final Provider<ErrorResponseInterceptor> errorResponseInterceptorProvider;
    private final Provider<CachePolicyInterceptor> cachePolicyInterceptorProvider;
    private final Provider<OfflineModeInterceptor> offlineModeInterceptorProvider;
    /**
     * Supplies the okhttp3 Cache that goes to provideAuthenticatedHttpClient as its fourth
     * argument.
     */
    private final Provider<Cache> eventListenerProvider;
    private final Provider<DistributionPlatformInterceptor> distributionPlatformInterceptorProvider;
    private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;
    private final Provider<AuthorizationInterceptor> authorizationInterceptorProvider;
    /**
     * The one dependency that is an authenticator rather than an interceptor. It travels in eighth
     * position.
     */
    private final Provider<TokenRefreshAuthenticator> tokenRefreshAuthenticatorProvider;
    private final Provider<CommandCacheInterceptor> commandCacheInterceptorProvider;
    private final Provider<CacheStatusInterceptor> cacheStatusInterceptorProvider;
    private final Provider<LoggingInterceptor> loggingInterceptorProvider;
    /**
     * The whole list is resolved as a single value. Its size and contents come from the binding
     * behind this provider, not from this class.
     */
    private final Provider<List<InterceptorAndLevel>> interceptorsProvider;

    public PlaybackPipelineProvider(Provider<ErrorResponseInterceptor> errorResponseInterceptorProvider,
            Provider<CachePolicyInterceptor> cachePolicyInterceptorProvider,
            Provider<OfflineModeInterceptor> offlineModeInterceptorProvider,
            Provider<Cache> eventListenerProvider,
            Provider<DistributionPlatformInterceptor> distributionPlatformInterceptorProvider,
            Provider<UserAgentInterceptor> userAgentInterceptorProvider,
            Provider<AuthorizationInterceptor> authorizationInterceptorProvider,
            Provider<TokenRefreshAuthenticator> tokenRefreshAuthenticatorProvider,
            Provider<CommandCacheInterceptor> commandCacheInterceptorProvider,
            Provider<CacheStatusInterceptor> cacheStatusInterceptorProvider,
            Provider<LoggingInterceptor> loggingInterceptorProvider,
            Provider<List<InterceptorAndLevel>> interceptorsProvider) {
        // The assignments only store the providers. No get() call happens here, so building this
        // factory cannot fail because of a dependency.
        this.errorResponseInterceptorProvider = errorResponseInterceptorProvider;
        this.cachePolicyInterceptorProvider = cachePolicyInterceptorProvider;
        this.offlineModeInterceptorProvider = offlineModeInterceptorProvider;
        this.eventListenerProvider = eventListenerProvider;
        this.distributionPlatformInterceptorProvider = distributionPlatformInterceptorProvider;
        this.userAgentInterceptorProvider = userAgentInterceptorProvider;
        this.authorizationInterceptorProvider = authorizationInterceptorProvider;
        this.tokenRefreshAuthenticatorProvider = tokenRefreshAuthenticatorProvider;
        this.commandCacheInterceptorProvider = commandCacheInterceptorProvider;
        this.cacheStatusInterceptorProvider = cacheStatusInterceptorProvider;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.interceptorsProvider = interceptorsProvider;
    }

    /**
     * The component calls this to obtain the client. Because this class keeps no client, each call
     * resolves all twelve dependencies again and calls the module again.
     */
    @Override
    public OkHttpClient get() {
        // Java evaluates method arguments left to right, so the providers run in this exact order.
        // If, for example, the fourth, the Cache provider, throws, the eight providers after it
        // are never called.
        return provide(errorResponseInterceptorProvider.get(),
                cachePolicyInterceptorProvider.get(),
                offlineModeInterceptorProvider.get(),
                eventListenerProvider.get(),
                distributionPlatformInterceptorProvider.get(),
                userAgentInterceptorProvider.get(),
                authorizationInterceptorProvider.get(),
                tokenRefreshAuthenticatorProvider.get(),
                commandCacheInterceptorProvider.get(),
                cacheStatusInterceptorProvider.get(),
                loggingInterceptorProvider.get(),
                interceptorsProvider.get());
    }

    /**
     * The parameter order must match both get() and the call to provideAuthenticatedHttpClient.
     * For example, the Cache is fourth and the TokenRefreshAuthenticator eighth in all three
     * lists, and shifting one of them breaks the wiring.
     */
    public static OkHttpClient provide(ErrorResponseInterceptor errorResponseInterceptor,
            CachePolicyInterceptor cachePolicyInterceptor, OfflineModeInterceptor offlineModeInterceptor,
            Cache eventListener, DistributionPlatformInterceptor distributionPlatformInterceptor,
            UserAgentInterceptor userAgentInterceptor, AuthorizationInterceptor authorizationInterceptor,
            TokenRefreshAuthenticator tokenRefreshAuthenticator, CommandCacheInterceptor commandCacheInterceptor,
            CacheStatusInterceptor cacheStatusInterceptor, LoggingInterceptor loggingInterceptor,
            List<InterceptorAndLevel> interceptors) {
        // A null client from the module makes checkNotNullFromProvides throw NullPointerException,
        // so no consumer receives a null OkHttpClient from this factory.
        return Preconditions.checkNotNullFromProvides(NetworkModule.instance.provideAuthenticatedHttpClient(errorResponseInterceptor,
                cachePolicyInterceptor, offlineModeInterceptor, eventListener, distributionPlatformInterceptor,
                userAgentInterceptor, authorizationInterceptor, tokenRefreshAuthenticator, commandCacheInterceptor,
                cacheStatusInterceptor, loggingInterceptor, interceptors));
    }
}
