/*
 * Produces the DownloadManagerProvider binding by having the injected PlayerModule's
 * bindDownloadManagerFactory expose a DownloadManagerProvider2.
 */
package app.di;

import app.media.DownloadManagerProvider;
import app.media.DownloadManagerProvider2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DownloadManagerProviderFactory implements Factory<DownloadManagerProvider> {
  /**
   * Supplies the PlayerModule whose method is called, despite the name instanceProvider.
   */
  private final Provider<PlayerModule> instanceProvider;
  /**
   * Supplies the DownloadManagerProvider2 input.
   */
  private final Provider<DownloadManagerProvider2> downloadManagerProvider2Provider;

  public DownloadManagerProviderFactory(Provider<PlayerModule> instanceProvider,
      Provider<DownloadManagerProvider2> downloadManagerProvider2Provider) {
    this.instanceProvider = instanceProvider;
    this.downloadManagerProvider2Provider = downloadManagerProvider2Provider;
  }

  @Override
  public DownloadManagerProvider get() {
    // The module is resolved before DownloadManagerProvider2 on every call.
    return provide(instanceProvider.get(), downloadManagerProvider2Provider.get());
  }

  public static DownloadManagerProvider provide(PlayerModule instance,
      DownloadManagerProvider2 downloadManagerProvider2) {
    // A null from the module method throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindDownloadManagerFactory(downloadManagerProvider2));
  }
}
