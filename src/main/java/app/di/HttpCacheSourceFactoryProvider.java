/*
 * Builds a CacheDataSource.Factory that pairs a SimpleCache with an HttpDataSource.Factory through
 * provideHttpCacheFactory on the injected PlayerModule. Unlike the encrypted and resolving cache
 * factories in this package, it takes a plain HTTP factory and no encryption factory arguments.
 */
package app.di;

import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HttpCacheSourceFactoryProvider implements Factory<CacheDataSource.Factory> {
    private final Provider<PlayerModule> playerModuleProvider;
    private final Provider<SimpleCache> cacheProvider;
    /**
     * This HTTP factory is handed to provideHttpCacheFactory together with the cache. It is
     * fetched on every get() call and never stored.
     */
    private final Provider<HttpDataSource.Factory> factoryProvider;

    public HttpCacheSourceFactoryProvider(Provider<PlayerModule> playerModuleProvider,
            Provider<SimpleCache> cacheProvider,
            Provider<HttpDataSource.Factory> factoryProvider) {
        this.playerModuleProvider = playerModuleProvider;
        this.cacheProvider = cacheProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public CacheDataSource.Factory get() {
        // Module, cache, then HTTP factory: this order must match provide's parameters.
        return provide(playerModuleProvider.get(), cacheProvider.get(), factoryProvider.get());
    }

    public static CacheDataSource.Factory provide(PlayerModule playerModule, SimpleCache cache,
            HttpDataSource.Factory factory) {
        // A null cache factory from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(playerModule.provideHttpCacheFactory(cache, factory));
    }
}
