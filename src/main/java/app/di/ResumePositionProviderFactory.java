/*
 * Provides ResumePositionProvider from a ResumePositionCalculator through the injected
 * PlayerModule's provideResumePositionProvider.
 */
package app.di;

import app.playback.resume.ResumePositionCalculator;
import app.playback.resume.ResumePositionProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResumePositionProviderFactory implements Factory<ResumePositionProvider> {
  private final Provider<PlayerModule> moduleProvider;
  /**
   * Named listeningStatsProvider, but yields the ResumePositionCalculator input.
   */
  private final Provider<ResumePositionCalculator> listeningStatsProvider;

  public ResumePositionProviderFactory(Provider<PlayerModule> moduleProvider,
      Provider<ResumePositionCalculator> listeningStatsProvider) {
    this.moduleProvider = moduleProvider;
    this.listeningStatsProvider = listeningStatsProvider;
  }

  @Override
  public ResumePositionProvider get() {
    // Module first, calculator second, both resolved on each get.
    return provide(moduleProvider.get(), listeningStatsProvider.get());
  }

  public static ResumePositionProvider provide(PlayerModule module,
      ResumePositionCalculator listeningStats) {
    // A null result from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideResumePositionProvider(listeningStats));
  }
}
