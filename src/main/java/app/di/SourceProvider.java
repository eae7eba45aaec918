/*
 * Builds a second OkHttpClient, distinct from the authenticated one, through
 * NetworkModule.provideImageHttpClient. It takes a user-agent interceptor, a
 * RespectCacheControlInterceptor, a ContentLengthInterceptor, an okhttp3 Cache and a list of
 * InterceptorAndLevel entries. get() resolves all five from their providers and passes them to the
 * static provide, which delegates to the module. Unlike PlaybackPipelineProvider, it receives no
 * authorization interceptor or TokenRefreshAuthenticator, so whatever this client sends is built
 * without those pieces.
 */
package app.di;

import app.network.interceptor.ContentLengthInterceptor;
import app.network.interceptor.InterceptorAndLevel;
import app.network.interceptor.RespectCacheControlInterceptor;
import app.network.interceptor.UserAgentInterceptor;

import java.util.List;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class SourceProvider implements Factory<OkHttpClient> {
    /**
     * The same UserAgentInterceptor type that the authenticated client receives. Whether both
     * clients share one instance depends on the binding behind this provider.
     */
    private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;
    private final Provider<RespectCacheControlInterceptor> respectCacheControlInterceptorProvider;
    private final Provider<ContentLengthInterceptor> contentLengthInterceptorProvider;
    /**
     * Supplies the okhttp3 Cache that goes to provideImageHttpClient as its fourth argument.
     */
    private final Provider<Cache> eventListenerProvider;
    /**
     * The whole list is resolved as one value. Its contents come from its binding, and this class
     * neither inspects nor changes it.
     */
    private final Provider<List<InterceptorAndLevel>> interceptorsProvider;

    public SourceProvider(Provider<UserAgentInterceptor> userAgentInterceptorProvider,
            Provider<RespectCacheControlInterceptor> respectCacheControlInterceptorProvider,
            Provider<ContentLengthInterceptor> contentLengthInterceptorProvider,
            Provider<Cache> eventListenerProvider,
            Provider<List<InterceptorAndLevel>> interceptorsProvider) {
        // Only the providers are stored here. No dependency is created until get() is called.
        this.userAgentInterceptorProvider = userAgentInterceptorProvider;
        this.respectCacheControlInterceptorProvider = respectCacheControlInterceptorProvider;
        this.contentLengthInterceptorProvider = contentLengthInterceptorProvider;
        this.eventListenerProvider = eventListenerProvider;
        this.interceptorsProvider = interceptorsProvider;
    }

    /**
     * The component calls this for the client. No client is kept, so every call resolves the five
     * dependencies again and calls the module again.
     */
    @Override
    public OkHttpClient get() {
        // Arguments run left to right, so the user-agent provider is called first and the list
        // provider last. If the Cache provider throws, the list is never resolved.
        return provide(userAgentInterceptorProvider.get(),
                respectCacheControlInterceptorProvider.get(),
                contentLengthInterceptorProvider.get(),
                eventListenerProvider.get(),
                interceptorsProvider.get());
    }

    /**
     * Arguments are forwarded in declaration order, and the result passes through Preconditions.checkNotNullFromProvides.
     */
    public static OkHttpClient provide(UserAgentInterceptor userAgentInterceptor,
            RespectCacheControlInterceptor respectCacheControlInterceptor,
            ContentLengthInterceptor contentLengthInterceptor, Cache eventListener,
            List<InterceptorAndLevel> interceptors) {
        // If provideImageHttpClient returns null, the precondition throws NullPointerException, so
        // consumers never get a null client from this binding.
        return Preconditions.checkNotNullFromProvides(NetworkModule.instance.provideImageHttpClient(userAgentInterceptor,
                respectCacheControlInterceptor, contentLengthInterceptor, eventListener, interceptors));
    }
}
