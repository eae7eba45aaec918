/*
 * Supplies PlaybackContract from a DownloadQueueTrigger via DomainModule.INSTANCE.bindRepositoryI.
 */
package app.di;

import app.domain.repository.DownloadQueueTrigger;
import app.domain.repository.PlaybackContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlaybackContractFactory implements Factory<PlaybackContract> {
  /**
   * The trigger input, resolved per get.
   */
  private final Provider<DownloadQueueTrigger> triggerProvider;

  public PlaybackContractFactory(Provider<DownloadQueueTrigger> triggerProvider) {
    this.triggerProvider = triggerProvider;
  }

  @Override
  public PlaybackContract get() {
    return provide(triggerProvider.get());
  }

  public static PlaybackContract provide(DownloadQueueTrigger trigger) {
    // Throws NullPointerException on a null return.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.bindRepositoryI(trigger));
  }
}
