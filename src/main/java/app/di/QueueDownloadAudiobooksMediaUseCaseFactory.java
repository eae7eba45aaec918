/*
 * Provides QueueDownloadAudiobooksMediaUseCase by passing a DrmLicenseCreator to
 * UseCaseModule.INSTANCE.bindQueueDownloadAudiobooksMediaUseCase.
 */
package app.di;

import app.usecase.DrmLicenseCreator;
import app.usecase.QueueDownloadAudiobooksMediaUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class QueueDownloadAudiobooksMediaUseCaseFactory implements Factory<QueueDownloadAudiobooksMediaUseCase> {
  /**
   * The DrmLicenseCreator input, resolved on each get.
   */
  private final Provider<DrmLicenseCreator> drmLicenseCreatorProvider;

  public QueueDownloadAudiobooksMediaUseCaseFactory(Provider<DrmLicenseCreator> drmLicenseCreatorProvider) {
    this.drmLicenseCreatorProvider = drmLicenseCreatorProvider;
  }

  @Override
  public QueueDownloadAudiobooksMediaUseCase get() {
    return provide(drmLicenseCreatorProvider.get());
  }

  public static QueueDownloadAudiobooksMediaUseCase provide(DrmLicenseCreator drmLicenseCreator) {
    // Returns the module's use case for that creator, or throws NullPointerException if it is
    // null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.bindQueueDownloadAudiobooksMediaUseCase(drmLicenseCreator));
  }
}
