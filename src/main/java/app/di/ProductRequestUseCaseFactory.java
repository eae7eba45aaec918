package app.di;

import app.usecase.ProductRequestUseCase;
import app.usecase.TokenRefresher;
import checks.ProvisionChecks;

public final class ProductRequestUseCaseFactory implements inject.InstanceFactory {
  /**
   * ProductRequestUseCase is obtained from UseCaseModule.INSTANCE using the given TokenRefresher.
   */
  public static ProductRequestUseCase provide(TokenRefresher tokenRefresher) {
    return ProvisionChecks.checkProvided(UseCaseModule.INSTANCE.bindProductRequestUseCase(tokenRefresher));
  }
}
