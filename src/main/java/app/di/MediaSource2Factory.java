/*
 * Provides MediaSource2 from a MediaRepository via RepositoryModule.INSTANCE.bindInteractorJ.
 */
package app.di;

import app.repository.MediaRepository;
import app.repository.MediaSource2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MediaSource2Factory implements Factory<MediaSource2> {
  /**
   * The MediaRepository input, resolved per get.
   */
  private final Provider<MediaRepository> repositoryProvider;

  public MediaSource2Factory(Provider<MediaRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MediaSource2 get() {
    return provide(repositoryProvider.get());
  }

  public static MediaSource2 provide(MediaRepository repository) {
    // Throws NullPointerException if bindInteractorJ returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.bindInteractorJ(repository));
  }
}
