/*
 * Provides the MediaSourceFactory binding by passing a MediaSourceFactoryImpl to the injected
 * PlayerModule's provideMediaSourceFactory.
 */
package app.di;

import app.media3.MediaSourceFactory;
import app.media3.MediaSourceFactoryImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MediaSourceFactoryFactory implements Factory<MediaSourceFactory> {
  private final Provider<PlayerModule> moduleProvider;
  /**
   * Supplies the concrete MediaSourceFactoryImpl.
   */
  private final Provider<MediaSourceFactoryImpl> mediaSourceFactoryImplProvider;

  public MediaSourceFactoryFactory(Provider<PlayerModule> moduleProvider,
      Provider<MediaSourceFactoryImpl> mediaSourceFactoryImplProvider) {
    this.moduleProvider = moduleProvider;
    this.mediaSourceFactoryImplProvider = mediaSourceFactoryImplProvider;
  }

  @Override
  public MediaSourceFactory get() {
    // Module first, implementation second, on each call.
    return provide(moduleProvider.get(), mediaSourceFactoryImplProvider.get());
  }

  public static MediaSourceFactory provide(PlayerModule module,
      MediaSourceFactoryImpl mediaSourceFactoryImpl) {
    // Static so the binding can be made from an existing module and implementation; a null result
    // raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideMediaSourceFactory(mediaSourceFactoryImpl));
  }
}
