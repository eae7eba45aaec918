/*
 * Provides the ExoPlayer SimpleCache by passing CacheDirectories and a DatabaseProvider to the
 * injected PlayerModule's provideDownloadCache.
 */
package app.di;

import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import storage.cache.CacheDirectories;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SimpleCacheProvider implements Factory<SimpleCache> {
  private final Provider<PlayerModule> moduleProvider;
  /**
   * Supplies the directory information the module builds the cache from.
   */
  private final Provider<CacheDirectories> cacheDirectoriesProvider;
  /**
   * Supplies the ExoPlayer DatabaseProvider passed as the module's second input.
   */
  private final Provider<DatabaseProvider> databaseProviderProvider;

  public SimpleCacheProvider(Provider<PlayerModule> moduleProvider,
      Provider<CacheDirectories> cacheDirectoriesProvider,
      Provider<DatabaseProvider> databaseProviderProvider) {
    this.moduleProvider = moduleProvider;
    this.cacheDirectoriesProvider = cacheDirectoriesProvider;
    this.databaseProviderProvider = databaseProviderProvider;
  }

  @Override
  public SimpleCache get() {
    // Resolves the module, the directories and the database provider in that order and calls the
    // module on each get; this class keeps no cache instance, so whether one SimpleCache is shared
    // depends on how this factory is scoped.
    return provide(moduleProvider.get(),
        cacheDirectoriesProvider.get(),
        databaseProviderProvider.get());
  }

  public static SimpleCache provide(PlayerModule module, CacheDirectories cacheDirectories,
      DatabaseProvider databaseProvider) {
    // A null cache from provideDownloadCache throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideDownloadCache(cacheDirectories, databaseProvider));
  }
}
