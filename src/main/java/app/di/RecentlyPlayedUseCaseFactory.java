/*
 * Supplies RecentlyPlayedUseCase from a RecentlyPlayedLoader via
 * UseCaseModule.INSTANCE.bindRecentlyPlayedUseCase.
 */
package app.di;

import app.usecase.RecentlyPlayedLoader;
import app.usecase.RecentlyPlayedUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RecentlyPlayedUseCaseFactory implements Factory<RecentlyPlayedUseCase> {
  /**
   * The loader input, resolved once per get.
   */
  private final Provider<RecentlyPlayedLoader> recentlyPlayedLoaderProvider;

  public RecentlyPlayedUseCaseFactory(Provider<RecentlyPlayedLoader> recentlyPlayedLoaderProvider) {
    this.recentlyPlayedLoaderProvider = recentlyPlayedLoaderProvider;
  }

  @Override
  public RecentlyPlayedUseCase get() {
    return provide(recentlyPlayedLoaderProvider.get());
  }

  public static RecentlyPlayedUseCase provide(RecentlyPlayedLoader recentlyPlayedLoader) {
    // Static so an existing loader can be bound directly; a null result raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.bindRecentlyPlayedUseCase(recentlyPlayedLoader));
  }
}
