package app.di;

import app.usecase.FavouritesPodcastChecker;
import app.usecase.FavouritesSource;
import checks.ProvisionChecks;

public final class FavouritesSourceFactory implements inject.InstanceFactory {
  /**
   * FavouritesSource is produced by UseCaseModule.INSTANCE from the supplied
   * FavouritesPodcastChecker.
   */
  public static FavouritesSource provide(FavouritesPodcastChecker podcastChecker) {
    return ProvisionChecks.checkProvided(UseCaseModule.INSTANCE.bindFavouritesSource(podcastChecker));
  }
}
