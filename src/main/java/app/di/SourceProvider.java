package app.di;

import app.network.interceptor.ContentLengthInterceptor;
import app.network.interceptor.InterceptorAndLevel;
import app.network.interceptor.RespectCacheControlInterceptor;
import app.network.interceptor.UserAgentInterceptor;

import java.util.List;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the image HTTP client built by NetworkModule; it gets no authorization or token refresh
 * pieces, unlike the authenticated client.
 */
public final class SourceProvider implements Factory<vi.z_2> {
    private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;
    private final Provider<RespectCacheControlInterceptor> respectCacheControlInterceptorProvider;
    private final Provider<ContentLengthInterceptor> contentLengthInterceptorProvider;
    private final Provider<vi.c_2> eventListenerProvider;
    private final Provider<List<InterceptorAndLevel>> interceptorsProvider;

    public SourceProvider(Provider<UserAgentInterceptor> userAgentInterceptorProvider,
            Provider<RespectCacheControlInterceptor> respectCacheControlInterceptorProvider,
            Provider<ContentLengthInterceptor> contentLengthInterceptorProvider,
            Provider<vi.c_2> eventListenerProvider,
            Provider<List<InterceptorAndLevel>> interceptorsProvider) {
        this.userAgentInterceptorProvider = userAgentInterceptorProvider;
        this.respectCacheControlInterceptorProvider = respectCacheControlInterceptorProvider;
        this.contentLengthInterceptorProvider = contentLengthInterceptorProvider;
        this.eventListenerProvider = eventListenerProvider;
        this.interceptorsProvider = interceptorsProvider;
    }

    @Override
    public vi.z_2 get() {
        return provide(userAgentInterceptorProvider.get(),
                respectCacheControlInterceptorProvider.get(),
                contentLengthInterceptorProvider.get(),
                eventListenerProvider.get(),
                interceptorsProvider.get());
    }

    /**
     * Arguments are forwarded in declaration order, and the result passes through ud.b_2.d.
     */
    public static vi.z_2 provide(UserAgentInterceptor userAgentInterceptor,
            RespectCacheControlInterceptor respectCacheControlInterceptor,
            ContentLengthInterceptor contentLengthInterceptor, vi.c_2 eventListener,
            List<InterceptorAndLevel> interceptors) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.instance.provideImageHttpClient(userAgentInterceptor,
                respectCacheControlInterceptor, contentLengthInterceptor, eventListener, interceptors));
    }
}
