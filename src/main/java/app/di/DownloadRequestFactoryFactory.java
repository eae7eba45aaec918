/*
 * Produces a DownloadRequestFactory from a DownloadRequestFactory2 through the injected
 * PlayerModule's bindDownloadTracker.
 */
package app.di;

import app.media.DownloadRequestFactory;
import app.media.DownloadRequestFactory2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DownloadRequestFactoryFactory implements Factory<DownloadRequestFactory> {
  private final Provider<PlayerModule> moduleProvider;
  /**
   * Provides the DownloadRequestFactory2 input; the output type is DownloadRequestFactory.
   */
  private final Provider<DownloadRequestFactory2> downloadRequestFactory2Provider;

  public DownloadRequestFactoryFactory(Provider<PlayerModule> moduleProvider,
      Provider<DownloadRequestFactory2> downloadRequestFactory2Provider) {
    this.moduleProvider = moduleProvider;
    this.downloadRequestFactory2Provider = downloadRequestFactory2Provider;
  }

  @Override
  public DownloadRequestFactory get() {
    // Resolves the module and then the input on each call.
    return provide(moduleProvider.get(), downloadRequestFactory2Provider.get());
  }

  public static DownloadRequestFactory provide(PlayerModule module,
      DownloadRequestFactory2 downloadRequestFactory2) {
    // The module method called is bindDownloadTracker; it returns the DownloadRequestFactory, and
    // a null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.bindDownloadTracker(downloadRequestFactory2));
  }
}
