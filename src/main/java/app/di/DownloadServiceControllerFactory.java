package app.di;

import app.media.DownloadServiceController;
import app.media.ExoDownloadServiceController;
import checks.ProvisionChecks;

public final class DownloadServiceControllerFactory implements inject.InstanceFactory {
  /**
   * The caller picks the PlayerModule, which builds the controller from
   * ExoDownloadServiceController.
   */
  public static DownloadServiceController provide(PlayerModule module,
      ExoDownloadServiceController controller) {
    return ProvisionChecks.checkProvided(module.bindDownloadStateTracker(controller));
  }
}
