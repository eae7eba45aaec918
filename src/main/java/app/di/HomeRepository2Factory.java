package app.di;

import app.repository.HomeRepository;
import app.repository.HomeRepository2;
import checks.ProvisionChecks;

public final class HomeRepository2Factory implements inject.InstanceFactory {
  /**
   * HomeRepository2 is produced by RepositoryModule.INSTANCE from the given HomeRepository.
   */
  public static HomeRepository2 provide(HomeRepository repository) {
    return ProvisionChecks.checkProvided(RepositoryModule.INSTANCE.bindInteractorH(repository));
  }
}
