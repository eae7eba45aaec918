package app.di;

import app.usecase.EmailChangerImpl;
import app.usecase.SingleParamUseCase;
import checks.ProvisionChecks;

public final class SingleParamUseCaseFactory implements inject.InstanceFactory {
  /**
   * SingleParamUseCase is produced by UseCaseModule.INSTANCE from the supplied EmailChangerImpl.
   */
  public static SingleParamUseCase provide(EmailChangerImpl emailChangerImpl) {
    return ProvisionChecks.checkProvided(UseCaseModule.INSTANCE.bindSingleParamUseCase(emailChangerImpl));
  }
}
