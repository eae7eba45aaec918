/*
 * Provides PlayProgressSaving from a PlayProgressSaver through
 * DomainModule.INSTANCE.bindRepositoryJ.
 */
package app.di;

import app.domain.repository.PlayProgressSaver;
import app.domain.repository.PlayProgressSaving;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlayProgressSavingFactory implements Factory<PlayProgressSaving> {
  /**
   * Yields PlayProgressSaver, the input; the output type is PlayProgressSaving.
   */
  private final Provider<PlayProgressSaver> playProgressSaverProvider;

  public PlayProgressSavingFactory(Provider<PlayProgressSaver> playProgressSaverProvider) {
    this.playProgressSaverProvider = playProgressSaverProvider;
  }

  @Override
  public PlayProgressSaving get() {
    return provide(playProgressSaverProvider.get());
  }

  public static PlayProgressSaving provide(PlayProgressSaver playProgressSaver) {
    // Rejects a null from bindRepositoryJ with NullPointerException.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.bindRepositoryJ(playProgressSaver));
  }
}
