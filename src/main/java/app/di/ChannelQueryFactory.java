/*
 * Supplies ChannelQuery from a PlaylistAudiobookSetter via
 * UseCaseModule.INSTANCE.bindChannelQuery.
 */
package app.di;

import app.usecase.ChannelQuery;
import app.usecase.PlaylistAudiobookSetter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChannelQueryFactory implements Factory<ChannelQuery> {
  /**
   * Resolved once per get; the factory holds no other state.
   */
  private final Provider<PlaylistAudiobookSetter> playlistAudiobookSetterProvider;

  public ChannelQueryFactory(Provider<PlaylistAudiobookSetter> playlistAudiobookSetterProvider) {
    this.playlistAudiobookSetterProvider = playlistAudiobookSetterProvider;
  }

  @Override
  public ChannelQuery get() {
    return provide(playlistAudiobookSetterProvider.get());
  }

  public static ChannelQuery provide(PlaylistAudiobookSetter playlistAudiobookSetter) {
    // Static entry point for callers already holding the setter; a null result raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.bindChannelQuery(playlistAudiobookSetter));
  }
}
