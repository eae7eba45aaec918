/*
 * Supplies an ActivationMethodsUseCase built by
 * UseCaseModule.INSTANCE.bindActivationMethodsUseCase from a freshly resolved DownloadRemover, and
 * fails fast if the result is null.
 */
package app.di;

import app.usecase.ActivationMethodsUseCase;
import app.usecase.DownloadRemover;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ActivationMethodsUseCaseFactory implements Factory<ActivationMethodsUseCase> {
  /**
   * Queried on every get call; this factory keeps no built instance, so any sharing comes from how
   * this provider is scoped.
   */
  private final Provider<DownloadRemover> downloadRemoverProvider;

  public ActivationMethodsUseCaseFactory(Provider<DownloadRemover> downloadRemoverProvider) {
    this.downloadRemoverProvider = downloadRemoverProvider;
  }

  @Override
  public ActivationMethodsUseCase get() {
    return provide(downloadRemoverProvider.get());
  }

  /**
   * Can be called without a factory instance when a DownloadRemover is already at hand;
   * checkNotNullFromProvides throws NullPointerException if the module hands back null.
   */
  public static ActivationMethodsUseCase provide(DownloadRemover downloadRemover) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.bindActivationMethodsUseCase(downloadRemover));
  }
}
