package app.di;

import app.cache.EntryPointCache;
import checks.ProvisionChecks;

public final class EntryPointCacheFactory implements inject.InstanceFactory {
  /**
   * Takes no inputs, so the EntryPointCache depends only on CacheModule.INSTANCE.provideCacheO.
   */
  public static EntryPointCache provide() {
    return ProvisionChecks.checkProvided(CacheModule.INSTANCE.provideCacheO());
  }
}
