package app.di;

import app.domain.repository.NoWifiDownloadHandling;
import app.domain.repository.NoWifiPauseManager;
import checks.ProvisionChecks;

public final class NoWifiDownloadHandlingFactory implements inject.InstanceFactory {
  /**
   * NoWifiDownloadHandling is built by DomainModule.INSTANCE from the supplied NoWifiPauseManager.
   */
  public static NoWifiDownloadHandling provide(NoWifiPauseManager noWifiPauseManager) {
    return ProvisionChecks.checkProvided(DomainModule.INSTANCE.bindRepositoryL(noWifiPauseManager));
  }
}
