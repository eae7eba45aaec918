package app.di;

import app.usecase.ActivationMethodsUseCase;
import app.usecase.DownloadRemover;
import checks.ProvisionChecks;

public final class ActivationMethodsUseCaseFactory implements inject.InstanceFactory {
  /**
   * ActivationMethodsUseCase comes from UseCaseModule.INSTANCE and is built from the given
   * DownloadRemover.
   */
  public static ActivationMethodsUseCase provide(DownloadRemover downloadRemover) {
    return ProvisionChecks.checkProvided(UseCaseModule.INSTANCE.bindActivationMethodsUseCase(downloadRemover));
  }
}
