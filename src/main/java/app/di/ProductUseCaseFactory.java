package app.di;

import app.usecase.PasswordChanger;
import app.usecase.ProductUseCase;
import checks.ProvisionChecks;

public final class ProductUseCaseFactory implements inject.InstanceFactory {
  /**
   * ProductUseCase is built by UseCaseModule.INSTANCE from the given PasswordChanger.
   */
  public static ProductUseCase provide(PasswordChanger passwordChanger) {
    return ProvisionChecks.checkProvided(UseCaseModule.INSTANCE.bindProductUseCase(passwordChanger));
  }
}
