package app.di;

import checks.ProvisionChecks;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

public final class CacheDataSourceFactoryProvider implements inject.InstanceFactory {
  /**
   * The CacheDataSource.Factory is built by the passed PlayerModule over the given SimpleCache.
   */
  public static CacheDataSource.Factory provide(PlayerModule module, SimpleCache cache) {
    return ProvisionChecks.checkProvided(module.provideCacheReadOnlyFactory(cache));
  }
}
