package app.di;

import app.usecase.RecentlyPlayedLoader;
import app.usecase.RecentlyPlayedUseCase;
import checks.ProvisionChecks;

public final class RecentlyPlayedUseCaseFactory implements inject.InstanceFactory {
  /**
   * RecentlyPlayedUseCase comes from UseCaseModule.INSTANCE and is built from the supplied
   * RecentlyPlayedLoader.
   */
  public static RecentlyPlayedUseCase provide(RecentlyPlayedLoader recentlyPlayedLoader) {
    return ProvisionChecks.checkProvided(UseCaseModule.INSTANCE.bindRecentlyPlayedUseCase(recentlyPlayedLoader));
  }
}
