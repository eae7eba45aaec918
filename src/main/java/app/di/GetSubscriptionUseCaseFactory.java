package app.di;

import app.usecase.AudiobookDownloadInfoSource;
import app.usecase.GetSubscriptionUseCase;
import checks.ProvisionChecks;

public final class GetSubscriptionUseCaseFactory implements inject.InstanceFactory {
  /**
   * GetSubscriptionUseCase is obtained from UseCaseModule.INSTANCE using the given
   * AudiobookDownloadInfoSource instance.
   */
  public static GetSubscriptionUseCase provide(
      AudiobookDownloadInfoSource audiobookDownloadInfoSource) {
    return ProvisionChecks.checkProvided(UseCaseModule.INSTANCE.bindGetSubscriptionUseCase(audiobookDownloadInfoSource));
  }
}
