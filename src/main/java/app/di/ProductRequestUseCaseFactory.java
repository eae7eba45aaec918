/*
 * Supplies ProductRequestUseCase by passing a TokenRefresher to
 * UseCaseModule.INSTANCE.bindProductRequestUseCase.
 */
package app.di;

import app.usecase.ProductRequestUseCase;
import app.usecase.TokenRefresher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProductRequestUseCaseFactory implements Factory<ProductRequestUseCase> {
  /**
   * The TokenRefresher input, resolved on each get.
   */
  private final Provider<TokenRefresher> tokenRefresherProvider;

  public ProductRequestUseCaseFactory(Provider<TokenRefresher> tokenRefresherProvider) {
    this.tokenRefresherProvider = tokenRefresherProvider;
  }

  @Override
  public ProductRequestUseCase get() {
    return provide(tokenRefresherProvider.get());
  }

  public static ProductRequestUseCase provide(TokenRefresher tokenRefresher) {
    // Forwards to the module; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.bindProductRequestUseCase(tokenRefresher));
  }
}
