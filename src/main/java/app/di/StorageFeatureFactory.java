/*
 * Provides StorageFeature from a StorageMonitor through DomainModule.INSTANCE.bindRepositoryG.
 */
package app.di;

import app.domain.repository.StorageFeature;
import app.domain.repository.StorageMonitor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StorageFeatureFactory implements Factory<StorageFeature> {
  /**
   * The StorageMonitor input, resolved on each get.
   */
  private final Provider<StorageMonitor> storageMonitorProvider;

  public StorageFeatureFactory(Provider<StorageMonitor> storageMonitorProvider) {
    this.storageMonitorProvider = storageMonitorProvider;
  }

  @Override
  public StorageFeature get() {
    return provide(storageMonitorProvider.get());
  }

  public static StorageFeature provide(StorageMonitor storageMonitor) {
    // Throws NullPointerException if bindRepositoryG returns null.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.bindRepositoryG(storageMonitor));
  }
}
