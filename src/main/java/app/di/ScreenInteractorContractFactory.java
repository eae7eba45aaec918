package app.di;

import app.usecase.DeleteAllDownloadsInteractor;
import app.usecase.ScreenInteractorContract;
import checks.ProvisionChecks;

public final class ScreenInteractorContractFactory implements inject.InstanceFactory {
  /**
   * ScreenInteractorContract is built by UseCaseModule.INSTANCE from the supplied
   * DeleteAllDownloadsInteractor.
   */
  public static ScreenInteractorContract provide(DeleteAllDownloadsInteractor instance) {
    return ProvisionChecks.checkProvided(UseCaseModule.INSTANCE.bindScreenInteractorContract(instance));
  }
}
