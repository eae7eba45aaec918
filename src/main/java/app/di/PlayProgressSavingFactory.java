package app.di;

import app.domain.repository.PlayProgressSaver;
import app.domain.repository.PlayProgressSaving;
import checks.ProvisionChecks;

public final class PlayProgressSavingFactory implements inject.InstanceFactory {
  /**
   * PlayProgressSaving is built by DomainModule.INSTANCE from the supplied PlayProgressSaver.
   */
  public static PlayProgressSaving provide(PlayProgressSaver playProgressSaver) {
    return ProvisionChecks.checkProvided(DomainModule.INSTANCE.bindRepositoryJ(playProgressSaver));
  }
}
