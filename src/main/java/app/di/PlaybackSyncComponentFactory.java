package app.di;

import app.domain.repository.PlaybackSyncComponent;
import app.domain.repository.SyncTrigger;
import checks.ProvisionChecks;

public final class PlaybackSyncComponentFactory implements inject.InstanceFactory {
  /**
   * PlaybackSyncComponent is built by DomainModule.INSTANCE from the supplied SyncTrigger.
   */
  public static PlaybackSyncComponent provide(SyncTrigger syncTrigger) {
    return ProvisionChecks.checkProvided(DomainModule.INSTANCE.bindRepositoryM(syncTrigger));
  }
}
