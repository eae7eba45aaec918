/*
 * Provides an ExoPlayer CacheDataSource.Factory built by the injected PlayerModule's
 * provideCacheReadOnlyFactory over a SimpleCache.
 */
package app.di;

import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CacheDataSourceFactoryProvider implements Factory<CacheDataSource.Factory> {
  private final Provider<PlayerModule> moduleProvider;
  /**
   * Supplies the SimpleCache that the module builds the data source factory on.
   */
  private final Provider<SimpleCache> cacheProvider;

  public CacheDataSourceFactoryProvider(Provider<PlayerModule> moduleProvider,
      Provider<SimpleCache> cacheProvider) {
    this.moduleProvider = moduleProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public CacheDataSource.Factory get() {
    // The module is resolved first, then the cache, on every call.
    return provide(moduleProvider.get(), cacheProvider.get());
  }

  public static CacheDataSource.Factory provide(PlayerModule module, SimpleCache cache) {
    // Whatever the module builds on the cache is returned as is; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideCacheReadOnlyFactory(cache));
  }
}
