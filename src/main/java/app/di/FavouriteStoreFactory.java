package app.di;

import app.cache.FavouriteStore;
import checks.ProvisionChecks;

public final class FavouriteStoreFactory implements inject.InstanceFactory {
  /**
   * Takes no inputs, so the FavouriteStore depends only on CacheModule.INSTANCE.provideCacheQ.
   */
  public static FavouriteStore provide() {
    return ProvisionChecks.checkProvided(CacheModule.INSTANCE.provideCacheQ());
  }
}
