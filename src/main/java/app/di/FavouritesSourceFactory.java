/*
 * Supplies FavouritesSource from a FavouritesPodcastChecker through
 * UseCaseModule.INSTANCE.bindFavouritesSource.
 */
package app.di;

import app.usecase.FavouritesPodcastChecker;
import app.usecase.FavouritesSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FavouritesSourceFactory implements Factory<FavouritesSource> {
  /**
   * The FavouritesPodcastChecker input, resolved on each get.
   */
  private final Provider<FavouritesPodcastChecker> podcastCheckerProvider;

  public FavouritesSourceFactory(Provider<FavouritesPodcastChecker> podcastCheckerProvider) {
    this.podcastCheckerProvider = podcastCheckerProvider;
  }

  @Override
  public FavouritesSource get() {
    return provide(podcastCheckerProvider.get());
  }

  public static FavouritesSource provide(FavouritesPodcastChecker podcastChecker) {
    // Forwards to the module; a null return raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.bindFavouritesSource(podcastChecker));
  }
}
