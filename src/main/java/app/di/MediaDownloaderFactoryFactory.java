package app.di;

import app.media.DownloaderFactory2;
import app.media.MediaDownloaderFactory;
import checks.ProvisionChecks;

public final class MediaDownloaderFactoryFactory implements inject.InstanceFactory {
  /**
   * The caller supplies the PlayerModule, which builds the MediaDownloaderFactory from
   * DownloaderFactory2.
   */
  public static MediaDownloaderFactory provide(PlayerModule module,
      DownloaderFactory2 downloaderFactory2) {
    return ProvisionChecks.checkProvided(module.bindDownloadTaskFactory(downloaderFactory2));
  }
}
