/*
 * Provides PlaylistReducer from a MediaUriReducer through the injected PlayerModule's
 * bindCacheEvictionPolicy.
 */
package app.di;

import app.media2.MediaUriReducer;
import app.media2.PlaylistReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlaylistReducerFactory implements Factory<PlaylistReducer> {
  private final Provider<PlayerModule> moduleProvider;
  /**
   * Supplies the MediaUriReducer input.
   */
  private final Provider<MediaUriReducer> reducerProvider;

  public PlaylistReducerFactory(Provider<PlayerModule> moduleProvider,
      Provider<MediaUriReducer> reducerProvider) {
    this.moduleProvider = moduleProvider;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public PlaylistReducer get() {
    // The module is resolved before the reducer on each call.
    return provide(moduleProvider.get(), reducerProvider.get());
  }

  public static PlaylistReducer provide(PlayerModule module, MediaUriReducer reducer) {
    // The module method used is bindCacheEvictionPolicy; a null return raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.bindCacheEvictionPolicy(reducer));
  }
}
