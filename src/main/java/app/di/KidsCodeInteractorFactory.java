/*
 * Supplies KidsCodeInteractor by passing a PlaybackTimeSync to
 * UseCaseModule.INSTANCE.bindKidsCodeInteractor.
 */
package app.di;

import app.usecase.KidsCodeInteractor;
import app.usecase.PlaybackTimeSync;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class KidsCodeInteractorFactory implements Factory<KidsCodeInteractor> {
  /**
   * The PlaybackTimeSync input, resolved per get.
   */
  private final Provider<PlaybackTimeSync> playbackTimeSyncProvider;

  public KidsCodeInteractorFactory(Provider<PlaybackTimeSync> playbackTimeSyncProvider) {
    this.playbackTimeSyncProvider = playbackTimeSyncProvider;
  }

  @Override
  public KidsCodeInteractor get() {
    return provide(playbackTimeSyncProvider.get());
  }

  public static KidsCodeInteractor provide(PlaybackTimeSync playbackTimeSync) {
    // The module maps the sync object to the interactor type; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.bindKidsCodeInteractor(playbackTimeSync));
  }
}
