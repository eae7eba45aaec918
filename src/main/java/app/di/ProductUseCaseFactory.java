/*
 * Provides ProductUseCase from a PasswordChanger via UseCaseModule.INSTANCE.bindProductUseCase.
 */
package app.di;

import app.usecase.PasswordChanger;
import app.usecase.ProductUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProductUseCaseFactory implements Factory<ProductUseCase> {
  /**
   * The PasswordChanger input, resolved per get.
   */
  private final Provider<PasswordChanger> passwordChangerProvider;

  public ProductUseCaseFactory(Provider<PasswordChanger> passwordChangerProvider) {
    this.passwordChangerProvider = passwordChangerProvider;
  }

  @Override
  public ProductUseCase get() {
    return provide(passwordChangerProvider.get());
  }

  public static ProductUseCase provide(PasswordChanger passwordChanger) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.bindProductUseCase(passwordChanger));
  }
}
