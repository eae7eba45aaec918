/*
 * Provides NoWifiDownloadHandling from a NoWifiPauseManager through
 * DomainModule.INSTANCE.bindRepositoryL.
 */
package app.di;

import app.domain.repository.NoWifiDownloadHandling;
import app.domain.repository.NoWifiPauseManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NoWifiDownloadHandlingFactory implements Factory<NoWifiDownloadHandling> {
  /**
   * The NoWifiPauseManager input, resolved once per get.
   */
  private final Provider<NoWifiPauseManager> noWifiPauseManagerProvider;

  public NoWifiDownloadHandlingFactory(Provider<NoWifiPauseManager> noWifiPauseManagerProvider) {
    this.noWifiPauseManagerProvider = noWifiPauseManagerProvider;
  }

  @Override
  public NoWifiDownloadHandling get() {
    return provide(noWifiPauseManagerProvider.get());
  }

  public static NoWifiDownloadHandling provide(NoWifiPauseManager noWifiPauseManager) {
    // Forwards the manager to bindRepositoryL and rejects a null result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.bindRepositoryL(noWifiPauseManager));
  }
}
