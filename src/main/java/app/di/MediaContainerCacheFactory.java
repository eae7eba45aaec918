/*
 * Provides MediaContainerCache from a MediaContainerRepository through
 * UseCaseModule.INSTANCE.bindMediaContainerCache.
 */
package app.di;

import app.usecase.MediaContainerCache;
import app.usecase.MediaContainerRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MediaContainerCacheFactory implements Factory<MediaContainerCache> {
  /**
   * Yields the repository input, resolved on each get.
   */
  private final Provider<MediaContainerRepository> mediaContainerRepositoryProvider;

  public MediaContainerCacheFactory(Provider<MediaContainerRepository> mediaContainerRepositoryProvider) {
    this.mediaContainerRepositoryProvider = mediaContainerRepositoryProvider;
  }

  @Override
  public MediaContainerCache get() {
    return provide(mediaContainerRepositoryProvider.get());
  }

  public static MediaContainerCache provide(MediaContainerRepository mediaContainerRepository) {
    // Returns the module's result for that repository, or throws NullPointerException if it is
    // null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.bindMediaContainerCache(mediaContainerRepository));
  }
}
