/*
 * Supplies PlayerSettingsRepository by passing an AudiobookUrlResolver to
 * UseCaseModule.INSTANCE.bindPlayerSettingsRepository.
 */
package app.di;

import app.usecase.AudiobookUrlResolver;
import app.usecase.PlayerSettingsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlayerSettingsRepositoryFactory implements Factory<PlayerSettingsRepository> {
  /**
   * The AudiobookUrlResolver input, resolved on each get.
   */
  private final Provider<AudiobookUrlResolver> audiobookUrlResolverProvider;

  public PlayerSettingsRepositoryFactory(Provider<AudiobookUrlResolver> audiobookUrlResolverProvider) {
    this.audiobookUrlResolverProvider = audiobookUrlResolverProvider;
  }

  @Override
  public PlayerSettingsRepository get() {
    return provide(audiobookUrlResolverProvider.get());
  }

  public static PlayerSettingsRepository provide(AudiobookUrlResolver audiobookUrlResolver) {
    // The repository is whatever the module returns for that resolver; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.bindPlayerSettingsRepository(audiobookUrlResolver));
  }
}
