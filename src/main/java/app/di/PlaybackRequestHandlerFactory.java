package app.di;

import app.usecase.DeeplinkRatingHandler;
import app.usecase.PlaybackRequestHandler;
import checks.ProvisionChecks;

public final class PlaybackRequestHandlerFactory implements inject.InstanceFactory {
  /**
   * PlaybackRequestHandler is obtained from UseCaseModule.INSTANCE using the given
   * DeeplinkRatingHandler.
   */
  public static PlaybackRequestHandler provide(DeeplinkRatingHandler deeplinkRatingHandler) {
    return ProvisionChecks.checkProvided(UseCaseModule.INSTANCE.bindPlaybackRequestHandler(deeplinkRatingHandler));
  }
}
