package app.di;

import app.domain.repository.StorageFeature;
import app.domain.repository.StorageMonitor;
import checks.ProvisionChecks;

public final class StorageFeatureFactory implements inject.InstanceFactory {
  /**
   * StorageFeature is produced by DomainModule.INSTANCE from the supplied StorageMonitor.
   */
  public static StorageFeature provide(StorageMonitor storageMonitor) {
    return ProvisionChecks.checkProvided(DomainModule.INSTANCE.bindRepositoryG(storageMonitor));
  }
}
