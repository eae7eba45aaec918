package app.di;

import app.media2.MediaUriReducer;
import app.media2.PlaylistReducer;
import checks.ProvisionChecks;

public final class PlaylistReducerFactory implements inject.InstanceFactory {
  /**
   * PlaylistReducer is built by the passed PlayerModule from MediaUriReducer.
   */
  public static PlaylistReducer provide(PlayerModule module, MediaUriReducer reducer) {
    return ProvisionChecks.checkProvided(module.bindCacheEvictionPolicy(reducer));
  }
}
