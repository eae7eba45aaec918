/*
 * Provides PlaybackRequestHandler by passing a DeeplinkRatingHandler to
 * UseCaseModule.INSTANCE.bindPlaybackRequestHandler.
 */
package app.di;

import app.usecase.DeeplinkRatingHandler;
import app.usecase.PlaybackRequestHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlaybackRequestHandlerFactory implements Factory<PlaybackRequestHandler> {
  /**
   * The DeeplinkRatingHandler input, resolved once per get.
   */
  private final Provider<DeeplinkRatingHandler> deeplinkRatingHandlerProvider;

  public PlaybackRequestHandlerFactory(Provider<DeeplinkRatingHandler> deeplinkRatingHandlerProvider) {
    this.deeplinkRatingHandlerProvider = deeplinkRatingHandlerProvider;
  }

  @Override
  public PlaybackRequestHandler get() {
    return provide(deeplinkRatingHandlerProvider.get());
  }

  public static PlaybackRequestHandler provide(DeeplinkRatingHandler deeplinkRatingHandler) {
    // Static so callers with a handler can bind it directly; a null result raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.bindPlaybackRequestHandler(deeplinkRatingHandler));
  }
}
