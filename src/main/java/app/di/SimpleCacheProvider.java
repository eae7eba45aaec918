package app.di;

import checks.ProvisionChecks;
import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import storage.cache.CacheDirectories;

public final class SimpleCacheProvider implements inject.InstanceFactory {
  /**
   * The passed PlayerModule builds the SimpleCache from the cache directories and the
   * DatabaseProvider, in that order.
   */
  public static SimpleCache provide(PlayerModule module, CacheDirectories cacheDirectories,
      DatabaseProvider databaseProvider) {
    return ProvisionChecks.checkProvided(module.provideDownloadCache(cacheDirectories, databaseProvider));
  }
}
