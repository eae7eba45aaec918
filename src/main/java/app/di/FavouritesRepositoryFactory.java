/*
 * Provides FavouritesRepository by passing a FavouritesRepository2 to
 * RepositoryModule.INSTANCE.bindInteractorG.
 */
package app.di;

import app.repository.FavouritesRepository;
import app.repository.FavouritesRepository2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FavouritesRepositoryFactory implements Factory<FavouritesRepository> {
  /**
   * Supplies the FavouritesRepository2 input, resolved per call.
   */
  private final Provider<FavouritesRepository2> repositoryProvider;

  public FavouritesRepositoryFactory(Provider<FavouritesRepository2> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FavouritesRepository get() {
    return provide(repositoryProvider.get());
  }

  public static FavouritesRepository provide(FavouritesRepository2 repository) {
    // The result type is FavouritesRepository; a null from bindInteractorG throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.bindInteractorG(repository));
  }
}
