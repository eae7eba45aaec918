/*
 * Supplies ExoPlayer's PriorityTaskManager from the injected PlayerModule's
 * providePriorityTaskManager, which takes no other input.
 */
package app.di;

import com.google.android.exoplayer2.util.PriorityTaskManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PriorityTaskManagerProvider implements Factory<PriorityTaskManager> {
  /**
   * The only dependency is the module itself.
   */
  private final Provider<PlayerModule> moduleProvider;

  public PriorityTaskManagerProvider(Provider<PlayerModule> moduleProvider) {
    this.moduleProvider = moduleProvider;
  }

  @Override
  public PriorityTaskManager get() {
    return provide(moduleProvider.get());
  }

  public static PriorityTaskManager provide(PlayerModule module) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providePriorityTaskManager());
  }
}
