package app.di;

import app.network.interceptor.ContentLengthInterceptor;
import app.network.interceptor.InterceptorAndLevel;
import app.network.interceptor.RespectCacheControlInterceptor;
import app.network.interceptor.UserAgentInterceptor;

import java.util.List;

/**
 * Supplies the image HTTP client built by NetworkModule; it gets no authorization or token refresh
 * pieces, unlike the authenticated client.
 */
public final class SourceProvider implements bf.a_2 {
    /**
     * Arguments are forwarded in declaration order, and the result passes through ud.b_2.d.
     */
    public static vi.z_2 provide(UserAgentInterceptor userAgentInterceptor,
            RespectCacheControlInterceptor respectCacheControlInterceptor,
            ContentLengthInterceptor contentLengthInterceptor, vi.c_2 eventListener,
            List<InterceptorAndLevel> interceptors) {
        return ud.b_2.d(NetworkModule.instance.provideImageHttpClient(userAgentInterceptor,
                respectCacheControlInterceptor, contentLengthInterceptor, eventListener, interceptors));
    }
}
