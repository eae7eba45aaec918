package app.di;

import app.media3.MediaSourceFactory;
import app.media3.MediaSourceFactoryImpl;
import checks.ProvisionChecks;

public final class MediaSourceFactoryFactory implements inject.InstanceFactory {
  /**
   * The caller supplies the PlayerModule, which builds the MediaSourceFactory from
   * MediaSourceFactoryImpl.
   */
  public static MediaSourceFactory provide(PlayerModule module,
      MediaSourceFactoryImpl mediaSourceFactoryImpl) {
    return ProvisionChecks.checkProvided(module.bindPlaybackSettings(mediaSourceFactoryImpl));
  }
}
