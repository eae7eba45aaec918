package app.di;

import app.usecase.DrmLicenseCreator;
import app.usecase.QueueDownloadAudiobooksMediaUseCase;
import checks.ProvisionChecks;

public final class QueueDownloadAudiobooksMediaUseCaseFactory implements inject.InstanceFactory {
  /**
   * QueueDownloadAudiobooksMediaUseCase is built by UseCaseModule.INSTANCE from the supplied
   * DrmLicenseCreator.
   */
  public static QueueDownloadAudiobooksMediaUseCase provide(DrmLicenseCreator drmLicenseCreator) {
    return ProvisionChecks.checkProvided(UseCaseModule.INSTANCE.bindQueueDownloadAudiobooksMediaUseCase(drmLicenseCreator));
  }
}
