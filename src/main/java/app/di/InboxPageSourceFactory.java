/*
 * Provides InboxPageSource from an InboxPageRepository through
 * RepositoryModule.INSTANCE.bindInteractorI.
 */
package app.di;

import app.repository.InboxPageRepository;
import app.repository.InboxPageSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InboxPageSourceFactory implements Factory<InboxPageSource> {
  /**
   * The repository input, resolved per get.
   */
  private final Provider<InboxPageRepository> repositoryProvider;

  public InboxPageSourceFactory(Provider<InboxPageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InboxPageSource get() {
    return provide(repositoryProvider.get());
  }

  public static InboxPageSource provide(InboxPageRepository repository) {
    // Forwards to bindInteractorI and throws NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.bindInteractorI(repository));
  }
}
