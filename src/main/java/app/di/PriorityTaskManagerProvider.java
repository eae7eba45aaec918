package app.di;

import checks.ProvisionChecks;
import com.google.android.exoplayer2.util.PriorityTaskManager;

public final class PriorityTaskManagerProvider implements inject.InstanceFactory {
  /**
   * PriorityTaskManager depends only on the PlayerModule instance passed in.
   */
  public static PriorityTaskManager provide(PlayerModule module) {
    return ProvisionChecks.checkProvided(module.providePriorityTaskManager());
  }
}
