package app.di;

import app.cache.CacheStore;
import checks.ProvisionChecks;

public final class CacheStoreFactory implements inject.InstanceFactory {
  /**
   * Takes no inputs, so the CacheStore depends only on CacheModule.INSTANCE.provideCacheStore.
   */
  public static CacheStore provide() {
    return ProvisionChecks.checkProvided(CacheModule.INSTANCE.provideCacheStore());
  }
}
