/*
 * Builds an ExoPlayer CacheDataSource.Factory from a SimpleCache and an EncryptedReadFactory by
 * asking the injected PlayerModule to assemble it. On every get() call, the module, cache and read
 * factory are read from their providers and passed by position into provideEncryptedCacheFactory.
 */
package app.di;

import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import encryption.EncryptedReadFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CacheSourceFactoryProvider implements Factory<CacheDataSource.Factory> {
    /**
     * Held as a provider because provideEncryptedCacheFactory is an instance method on the module,
     * not a call on a static singleton.
     */
    private final Provider<PlayerModule> playerModuleProvider;
    private final Provider<SimpleCache> cacheProvider;
    private final Provider<EncryptedReadFactory> encryptedReadFactoryProvider;

    public CacheSourceFactoryProvider(Provider<PlayerModule> playerModuleProvider,
            Provider<SimpleCache> cacheProvider,
            Provider<EncryptedReadFactory> encryptedReadFactoryProvider) {
        this.playerModuleProvider = playerModuleProvider;
        this.cacheProvider = cacheProvider;
        this.encryptedReadFactoryProvider = encryptedReadFactoryProvider;
    }

    @Override
    public CacheDataSource.Factory get() {
        // This argument order must match provide's parameter list: module first, then cache, then
        // encrypted read factory.
        return provide(playerModuleProvider.get(),
                cacheProvider.get(),
                encryptedReadFactoryProvider.get());
    }

    public static CacheDataSource.Factory provide(PlayerModule playerModule, SimpleCache cache,
            EncryptedReadFactory encryptedReadFactory) {
        // A null factory from the module throws NullPointerException here, as in the other
        // factories in this package.
        return Preconditions.checkNotNullFromProvides(playerModule.provideEncryptedCacheFactory(cache, encryptedReadFactory));
    }
}
