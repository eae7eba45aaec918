package app.di;

import app.progress.ChapterLocator;
import app.progress.DurationChapterLocator;
import checks.ProvisionChecks;

public final class ChapterLocatorFactory implements inject.InstanceFactory {
  /**
   * ChapterLocator is produced by the passed PlayerModule from DurationChapterLocator.
   */
  public static ChapterLocator provide(PlayerModule module, DurationChapterLocator impl) {
    return ProvisionChecks.checkProvided(module.bindNetworkConnectivity(impl));
  }
}
