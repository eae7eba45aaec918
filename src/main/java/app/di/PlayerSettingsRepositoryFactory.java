package app.di;

import app.usecase.AudiobookUrlResolver;
import app.usecase.PlayerSettingsRepository;
import checks.ProvisionChecks;

public final class PlayerSettingsRepositoryFactory implements inject.InstanceFactory {
  /**
   * PlayerSettingsRepository is built by UseCaseModule.INSTANCE from the supplied
   * AudiobookUrlResolver.
   */
  public static PlayerSettingsRepository provide(AudiobookUrlResolver audiobookUrlResolver) {
    return ProvisionChecks.checkProvided(UseCaseModule.INSTANCE.bindPlayerSettingsRepository(audiobookUrlResolver));
  }
}
