package app.di;

import app.media.DownloadRequestFactory;
import app.media.DownloadRequestFactory2;
import checks.ProvisionChecks;

public final class DownloadRequestFactoryFactory implements inject.InstanceFactory {
  /**
   * The caller supplies the PlayerModule, which builds the DownloadRequestFactory from
   * DownloadRequestFactory2.
   */
  public static DownloadRequestFactory provide(PlayerModule module,
      DownloadRequestFactory2 downloadRequestFactory2) {
    return ProvisionChecks.checkProvided(module.bindDownloadTracker(downloadRequestFactory2));
  }
}
