/*
 * Provides PlaybackSyncComponent from a SyncTrigger through DomainModule.INSTANCE.bindRepositoryM.
 */
package app.di;

import app.domain.repository.PlaybackSyncComponent;
import app.domain.repository.SyncTrigger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlaybackSyncComponentFactory implements Factory<PlaybackSyncComponent> {
  /**
   * The SyncTrigger input, resolved on each get.
   */
  private final Provider<SyncTrigger> syncTriggerProvider;

  public PlaybackSyncComponentFactory(Provider<SyncTrigger> syncTriggerProvider) {
    this.syncTriggerProvider = syncTriggerProvider;
  }

  @Override
  public PlaybackSyncComponent get() {
    return provide(syncTriggerProvider.get());
  }

  public static PlaybackSyncComponent provide(SyncTrigger syncTrigger) {
    // Forwards to bindRepositoryM; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.bindRepositoryM(syncTrigger));
  }
}
