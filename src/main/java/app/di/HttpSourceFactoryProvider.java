/*
 * Produces the ExoPlayer HttpDataSource.Factory from a user-agent string through
 * PlayerModule.provideHttpDataSourceFactory.
 */
package app.di;

import com.google.android.exoplayer2.upstream.HttpDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HttpSourceFactoryProvider implements Factory<HttpDataSource.Factory> {
    private final Provider<PlayerModule> playerModuleProvider;
    /**
     * A plain String binding, passed to provideHttpDataSourceFactory as its userAgent argument.
     */
    private final Provider<String> userAgentProvider;

    public HttpSourceFactoryProvider(Provider<PlayerModule> playerModuleProvider,
            Provider<String> userAgentProvider) {
        this.playerModuleProvider = playerModuleProvider;
        this.userAgentProvider = userAgentProvider;
    }

    @Override
    public HttpDataSource.Factory get() {
        return provide(playerModuleProvider.get(), userAgentProvider.get());
    }

    public static HttpDataSource.Factory provide(PlayerModule playerModule, String userAgent) {
        // A null factory throws NullPointerException here instead of reaching the data source
        // setup.
        return Preconditions.checkNotNullFromProvides(playerModule.provideHttpDataSourceFactory(userAgent));
    }
}
