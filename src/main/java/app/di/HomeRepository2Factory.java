/*
 * Provides HomeRepository2 from a HomeRepository via RepositoryModule.INSTANCE.bindInteractorH.
 */
package app.di;

import app.repository.HomeRepository;
import app.repository.HomeRepository2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HomeRepository2Factory implements Factory<HomeRepository2> {
  /**
   * Yields HomeRepository, the input; the returned type is HomeRepository2.
   */
  private final Provider<HomeRepository> repositoryProvider;

  public HomeRepository2Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HomeRepository2 get() {
    return provide(repositoryProvider.get());
  }

  public static HomeRepository2 provide(HomeRepository repository) {
    // Rejects a null result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.bindInteractorH(repository));
  }
}
