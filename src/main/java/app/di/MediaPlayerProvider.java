/*
 * Supplies an android.media.MediaPlayer built by the injected PlayerModule's
 * provideNotificationPlayer from a Context.
 */
package app.di;

import android.content.Context;
import android.media.MediaPlayer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MediaPlayerProvider implements Factory<MediaPlayer> {
  private final Provider<PlayerModule> moduleProvider;
  /**
   * The Context passed to the module, resolved per get.
   */
  private final Provider<Context> contextProvider;

  public MediaPlayerProvider(Provider<PlayerModule> moduleProvider,
      Provider<Context> contextProvider) {
    this.moduleProvider = moduleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaPlayer get() {
    // Resolves the module and then the Context and asks the module again on every call, so no
    // player is kept here.
    return provide(moduleProvider.get(), contextProvider.get());
  }

  public static MediaPlayer provide(PlayerModule module, Context context) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideNotificationPlayer(context));
  }
}
