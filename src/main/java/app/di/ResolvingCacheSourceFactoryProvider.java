/*
 * Builds a CacheDataSource.Factory that pairs a SimpleCache with a ResolvingDataSource.Factory
 * through provideCacheFactoryWithResolver on the injected PlayerModule. It takes the same
 * resolving factory as the prioritized variant, but no priority manager or encryption factories.
 */
package app.di;

import com.google.android.exoplayer2.upstream.ResolvingDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResolvingCacheSourceFactoryProvider implements Factory<CacheDataSource.Factory> {
    private final Provider<PlayerModule> playerModuleProvider;
    private final Provider<SimpleCache> cacheProvider;
    /**
     * The resolving factory handed to the module together with the cache. It is fetched anew on
     * every get().
     */
    private final Provider<ResolvingDataSource.Factory> factoryProvider;

    public ResolvingCacheSourceFactoryProvider(Provider<PlayerModule> playerModuleProvider,
            Provider<SimpleCache> cacheProvider,
            Provider<ResolvingDataSource.Factory> factoryProvider) {
        this.playerModuleProvider = playerModuleProvider;
        this.cacheProvider = cacheProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public CacheDataSource.Factory get() {
        // Module, cache, then resolving factory: this order must match provide's parameters, and
        // it is also the order in which the providers run.
        return provide(playerModuleProvider.get(), cacheProvider.get(), factoryProvider.get());
    }

    public static CacheDataSource.Factory provide(PlayerModule playerModule, SimpleCache cache,
            ResolvingDataSource.Factory factory) {
        // A null result from the module throws NullPointerException instead of reaching the player
        // setup.
        return Preconditions.checkNotNullFromProvides(playerModule.provideCacheFactoryWithResolver(cache, factory));
    }
}
