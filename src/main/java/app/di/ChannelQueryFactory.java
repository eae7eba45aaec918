package app.di;

import app.usecase.ChannelQuery;
import app.usecase.PlaylistAudiobookSetter;
import checks.ProvisionChecks;

public final class ChannelQueryFactory implements inject.InstanceFactory {
  /**
   * ChannelQuery is built by UseCaseModule.INSTANCE from the given PlaylistAudiobookSetter.
   */
  public static ChannelQuery provide(PlaylistAudiobookSetter playlistAudiobookSetter) {
    return ProvisionChecks.checkProvided(UseCaseModule.INSTANCE.bindChannelQuery(playlistAudiobookSetter));
  }
}
