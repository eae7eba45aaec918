/*
 * Supplies ScreenInteractorContract by passing a DeleteAllDownloadsInteractor to
 * UseCaseModule.INSTANCE.bindScreenInteractorContract.
 */
package app.di;

import app.usecase.DeleteAllDownloadsInteractor;
import app.usecase.ScreenInteractorContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScreenInteractorContractFactory implements Factory<ScreenInteractorContract> {
  /**
   * The DeleteAllDownloadsInteractor input, resolved per get.
   */
  private final Provider<DeleteAllDownloadsInteractor> instanceProvider;

  public ScreenInteractorContractFactory(Provider<DeleteAllDownloadsInteractor> instanceProvider) {
    this.instanceProvider = instanceProvider;
  }

  @Override
  public ScreenInteractorContract get() {
    return provide(instanceProvider.get());
  }

  public static ScreenInteractorContract provide(DeleteAllDownloadsInteractor instance) {
    // Returns the module's result, or throws NullPointerException if it is null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.bindScreenInteractorContract(instance));
  }
}
