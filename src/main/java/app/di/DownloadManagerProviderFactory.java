package app.di;

import app.media.DownloadManagerProvider;
import app.media.DownloadManagerProvider2;
import checks.ProvisionChecks;

public final class DownloadManagerProviderFactory implements inject.InstanceFactory {
  /**
   * PlayerModule is passed in, so the caller decides which module instance builds this.
   */
  public static DownloadManagerProvider provide(PlayerModule instance,
      DownloadManagerProvider2 downloadManagerProvider2) {
    return ProvisionChecks.checkProvided(instance.bindDownloadManagerFactory(downloadManagerProvider2));
  }
}
