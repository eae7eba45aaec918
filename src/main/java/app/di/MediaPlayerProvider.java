package app.di;

import android.content.Context;
import android.media.MediaPlayer;
import checks.ProvisionChecks;

public final class MediaPlayerProvider implements inject.InstanceFactory {
  /**
   * MediaPlayer is created by the passed PlayerModule from the Android Context.
   */
  public static MediaPlayer provide(PlayerModule module, Context context) {
    return ProvisionChecks.checkProvided(module.provideNotificationPlayer(context));
  }
}
