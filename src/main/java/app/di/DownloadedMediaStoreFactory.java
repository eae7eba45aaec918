package app.di;

import app.cache.DownloadedMediaStore;
import checks.ProvisionChecks;

public final class DownloadedMediaStoreFactory implements inject.InstanceFactory {
  /**
   * Takes no inputs, so the DownloadedMediaStore depends only on
   * CacheModule.INSTANCE.provideCacheM.
   */
  public static DownloadedMediaStore provide() {
    return ProvisionChecks.checkProvided(CacheModule.INSTANCE.provideCacheM());
  }
}
