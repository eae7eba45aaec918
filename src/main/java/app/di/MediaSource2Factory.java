package app.di;

import app.repository.MediaRepository;
import app.repository.MediaSource2;
import checks.ProvisionChecks;

public final class MediaSource2Factory implements inject.InstanceFactory {
  /**
   * MediaSource2 is obtained from RepositoryModule.INSTANCE using the given MediaRepository.
   */
  public static MediaSource2 provide(MediaRepository repository) {
    return ProvisionChecks.checkProvided(RepositoryModule.INSTANCE.bindInteractorJ(repository));
  }
}
