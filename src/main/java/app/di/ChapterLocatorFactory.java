/*
 * Provides the ChapterLocator binding by asking the injected PlayerModule's provideChapterLocator
 * to expose a DurationChapterLocator.
 */
package app.di;

import app.progress.ChapterLocator;
import app.progress.DurationChapterLocator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChapterLocatorFactory implements Factory<ChapterLocator> {
  private final Provider<PlayerModule> moduleProvider;
  /**
   * Supplies the concrete DurationChapterLocator passed to the module.
   */
  private final Provider<DurationChapterLocator> implProvider;

  public ChapterLocatorFactory(Provider<PlayerModule> moduleProvider,
      Provider<DurationChapterLocator> implProvider) {
    this.moduleProvider = moduleProvider;
    this.implProvider = implProvider;
  }

  @Override
  public ChapterLocator get() {
    // The module is resolved before the implementation each time.
    return provide(moduleProvider.get(), implProvider.get());
  }

  public static ChapterLocator provide(PlayerModule module, DurationChapterLocator impl) {
    // Returns the module's result unchanged unless it is null, which throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideChapterLocator(impl));
  }
}
