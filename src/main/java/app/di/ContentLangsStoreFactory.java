package app.di;

import app.cache.ContentLangsStore;
import checks.ProvisionChecks;

public final class ContentLangsStoreFactory implements inject.InstanceFactory {
  /**
   * Takes no inputs, so the ContentLangsStore depends only on CacheModule.INSTANCE.provideCacheL.
   */
  public static ContentLangsStore provide() {
    return ProvisionChecks.checkProvided(CacheModule.INSTANCE.provideCacheL());
  }
}
