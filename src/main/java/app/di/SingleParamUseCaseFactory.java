/*
 * Binds EmailChangerImpl to the SingleParamUseCase type via
 * UseCaseModule.INSTANCE.bindSingleParamUseCase.
 */
package app.di;

import app.usecase.EmailChangerImpl;
import app.usecase.SingleParamUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SingleParamUseCaseFactory implements Factory<SingleParamUseCase> {
  /**
   * The EmailChangerImpl input, resolved per get.
   */
  private final Provider<EmailChangerImpl> emailChangerImplProvider;

  public SingleParamUseCaseFactory(Provider<EmailChangerImpl> emailChangerImplProvider) {
    this.emailChangerImplProvider = emailChangerImplProvider;
  }

  @Override
  public SingleParamUseCase get() {
    return provide(emailChangerImplProvider.get());
  }

  public static SingleParamUseCase provide(EmailChangerImpl emailChangerImpl) {
    // Static entry for an existing implementation; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.bindSingleParamUseCase(emailChangerImpl));
  }
}
