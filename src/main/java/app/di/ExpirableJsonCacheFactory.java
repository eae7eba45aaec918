package app.di;

import app.cache.ExpirableJsonCache;
import checks.ProvisionChecks;

public final class ExpirableJsonCacheFactory implements inject.InstanceFactory {
  /**
   * Takes no inputs, so the ExpirableJsonCache depends only on CacheModule.INSTANCE.provideCacheP.
   */
  public static ExpirableJsonCache provide() {
    return ProvisionChecks.checkProvided(CacheModule.INSTANCE.provideCacheP());
  }
}
