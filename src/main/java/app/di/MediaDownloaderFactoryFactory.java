/*
 * Produces MediaDownloaderFactory from a DownloaderFactory2 through the injected PlayerModule's
 * bindDownloadTaskFactory.
 */
package app.di;

import app.media.DownloaderFactory2;
import app.media.MediaDownloaderFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MediaDownloaderFactoryFactory implements Factory<MediaDownloaderFactory> {
  private final Provider<PlayerModule> moduleProvider;
  /**
   * Supplies the DownloaderFactory2 input.
   */
  private final Provider<DownloaderFactory2> downloaderFactory2Provider;

  public MediaDownloaderFactoryFactory(Provider<PlayerModule> moduleProvider,
      Provider<DownloaderFactory2> downloaderFactory2Provider) {
    this.moduleProvider = moduleProvider;
    this.downloaderFactory2Provider = downloaderFactory2Provider;
  }

  @Override
  public MediaDownloaderFactory get() {
    // The module is resolved before the input on every get.
    return provide(moduleProvider.get(), downloaderFactory2Provider.get());
  }

  public static MediaDownloaderFactory provide(PlayerModule module,
      DownloaderFactory2 downloaderFactory2) {
    // The module method called is bindDownloadTaskFactory; a null return throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.bindDownloadTaskFactory(downloaderFactory2));
  }
}
