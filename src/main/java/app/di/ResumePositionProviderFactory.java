package app.di;

import app.playback.resume.ResumePositionCalculator;
import app.playback.resume.ResumePositionProvider;
import checks.ProvisionChecks;

public final class ResumePositionProviderFactory implements inject.InstanceFactory {
  /**
   * The ResumePositionCalculator parameter is named listeningStats and is forwarded unchanged.
   */
  public static ResumePositionProvider provide(PlayerModule module,
      ResumePositionCalculator listeningStats) {
    return ProvisionChecks.checkProvided(module.bindListeningStats(listeningStats));
  }
}
