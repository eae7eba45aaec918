package app.di;

import app.usecase.KidsCodeInteractor;
import app.usecase.PlaybackTimeSync;
import checks.ProvisionChecks;

public final class KidsCodeInteractorFactory implements inject.InstanceFactory {
  /**
   * KidsCodeInteractor is built by UseCaseModule.INSTANCE from the supplied PlaybackTimeSync.
   */
  public static KidsCodeInteractor provide(PlaybackTimeSync playbackTimeSync) {
    return ProvisionChecks.checkProvided(UseCaseModule.INSTANCE.bindKidsCodeInteractor(playbackTimeSync));
  }
}
