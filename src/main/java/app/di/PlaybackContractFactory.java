package app.di;

import app.domain.repository.DownloadQueueTrigger;
import app.domain.repository.PlaybackContract;
import checks.ProvisionChecks;

public final class PlaybackContractFactory implements inject.InstanceFactory {
  /**
   * PlaybackContract is obtained from DomainModule.INSTANCE using the supplied
   * DownloadQueueTrigger.
   */
  public static PlaybackContract provide(DownloadQueueTrigger trigger) {
    return ProvisionChecks.checkProvided(DomainModule.INSTANCE.bindRepositoryI(trigger));
  }
}
