package app.di;

import app.repository.FavouritesRepository;
import app.repository.FavouritesRepository2;
import checks.ProvisionChecks;

public final class FavouritesRepositoryFactory implements inject.InstanceFactory {
  /**
   * FavouritesRepository is obtained from RepositoryModule.INSTANCE using the given
   * FavouritesRepository2.
   */
  public static FavouritesRepository provide(FavouritesRepository2 repository) {
    return ProvisionChecks.checkProvided(RepositoryModule.INSTANCE.bindInteractorG(repository));
  }
}
