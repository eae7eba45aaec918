/*
 * Supplies ParamsInteractor by passing a QueueDownloadMediaAction to
 * UseCaseModule.INSTANCE.bindParamsInteractor.
 */
package app.di;

import app.usecase.ParamsInteractor;
import app.usecase.QueueDownloadMediaAction;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ParamsInteractorFactory implements Factory<ParamsInteractor> {
  /**
   * The QueueDownloadMediaAction input, resolved per get.
   */
  private final Provider<QueueDownloadMediaAction> queueDownloadMediaActionProvider;

  public ParamsInteractorFactory(Provider<QueueDownloadMediaAction> queueDownloadMediaActionProvider) {
    this.queueDownloadMediaActionProvider = queueDownloadMediaActionProvider;
  }

  @Override
  public ParamsInteractor get() {
    return provide(queueDownloadMediaActionProvider.get());
  }

  public static ParamsInteractor provide(QueueDownloadMediaAction queueDownloadMediaAction) {
    // Whatever the module returns for that action is passed on; a null result raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.bindParamsInteractor(queueDownloadMediaAction));
  }
}
