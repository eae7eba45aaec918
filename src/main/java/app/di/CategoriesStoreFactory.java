package app.di;

import app.cache.CategoriesStore;
import checks.ProvisionChecks;

public final class CategoriesStoreFactory implements inject.InstanceFactory {
  /**
   * Takes no inputs, so the CategoriesStore depends only on CacheModule.INSTANCE.provideCacheK.
   */
  public static CategoriesStore provide() {
    return ProvisionChecks.checkProvided(CacheModule.INSTANCE.provideCacheK());
  }
}
