package app.di;

import app.usecase.ParamsInteractor;
import app.usecase.QueueDownloadMediaAction;
import checks.ProvisionChecks;

public final class ParamsInteractorFactory implements inject.InstanceFactory {
  /**
   * ParamsInteractor is produced by UseCaseModule.INSTANCE from the QueueDownloadMediaAction.
   */
  public static ParamsInteractor provide(QueueDownloadMediaAction queueDownloadMediaAction) {
    return ProvisionChecks.checkProvided(UseCaseModule.INSTANCE.bindParamsInteractor(queueDownloadMediaAction));
  }
}
