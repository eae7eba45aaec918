/*
 * Builds the most complete of the CacheDataSource.Factory variants in this package by passing five
 * dependencies to provideFullCacheFactory on the injected PlayerModule: a SimpleCache, a
 * ResolvingDataSource.Factory, an ExoPlayer PriorityTaskManager, an EncryptedReadFactory and an
 * EncryptedWriteFactory. get() resolves the module and all five from their providers on every call
 * and passes them by position. How the cache, resolver, priority manager and encryption factories
 * are combined is decided inside provideFullCacheFactory.
 */
package app.di;

import com.google.android.exoplayer2.upstream.ResolvingDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.PriorityTaskManager;

import encryption.EncryptedReadFactory;
import encryption.EncryptedWriteFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PrioritizedCacheSourceFactoryProvider implements Factory<CacheDataSource.Factory> {
    private final Provider<PlayerModule> playerModuleProvider;
    /**
     * This cache is shared by name with the other cache factory variants, but whether they get the
     * same instance depends on the binding behind the provider.
     */
    private final Provider<SimpleCache> cacheProvider;
    /**
     * The resolving upstream factory, passed to the module as its second argument after the cache.
     */
    private final Provider<ResolvingDataSource.Factory> factoryProvider;
    /**
     * The ExoPlayer PriorityTaskManager passed to provideFullCacheFactory as its third argument.
     */
    private final Provider<PriorityTaskManager> managerProvider;
    /**
     * The read and write encryption factories are separate providers and go to the module as the
     * fourth and fifth arguments, in that order.
     */
    private final Provider<EncryptedReadFactory> encryptedReadFactoryProvider;
    private final Provider<EncryptedWriteFactory> encryptedWriteFactoryProvider;

    public PrioritizedCacheSourceFactoryProvider(Provider<PlayerModule> playerModuleProvider,
            Provider<SimpleCache> cacheProvider,
            Provider<ResolvingDataSource.Factory> factoryProvider,
            Provider<PriorityTaskManager> managerProvider,
            Provider<EncryptedReadFactory> encryptedReadFactoryProvider,
            Provider<EncryptedWriteFactory> encryptedWriteFactoryProvider) {
        this.playerModuleProvider = playerModuleProvider;
        this.cacheProvider = cacheProvider;
        this.factoryProvider = factoryProvider;
        this.managerProvider = managerProvider;
        this.encryptedReadFactoryProvider = encryptedReadFactoryProvider;
        this.encryptedWriteFactoryProvider = encryptedWriteFactoryProvider;
    }

    @Override
    public CacheDataSource.Factory get() {
        // Java evaluates these arguments left to right, so the module provider runs first and the
        // write-factory provider last. A throw partway stops the later lookups.
        return provide(playerModuleProvider.get(),
                cacheProvider.get(),
                factoryProvider.get(),
                managerProvider.get(),
                encryptedReadFactoryProvider.get(),
                encryptedWriteFactoryProvider.get());
    }

    public static CacheDataSource.Factory provide(PlayerModule playerModule, SimpleCache cache,
            ResolvingDataSource.Factory factory, PriorityTaskManager manager,
            EncryptedReadFactory encryptedReadFactory, EncryptedWriteFactory encryptedWriteFactory) {
        // A null factory from the module throws NullPointerException, so this binding never yields
        // null.
        return Preconditions.checkNotNullFromProvides(playerModule.provideFullCacheFactory(cache, factory, manager, encryptedReadFactory, encryptedWriteFactory));
    }
}
