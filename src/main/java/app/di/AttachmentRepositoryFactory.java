/*
 * Exposes an AttachmentPlaybackManager as the AttachmentRepository binding through
 * AppModule.INSTANCE.bindAttachmentRepository.
 */
package app.di;

import app.attachment.AttachmentRepository;
import player.attachment.AttachmentPlaybackManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AttachmentRepositoryFactory implements Factory<AttachmentRepository> {
  /**
   * Each get resolves this provider once; nothing is kept between calls.
   */
  private final Provider<AttachmentPlaybackManager> attachmentPlaybackManagerProvider;

  public AttachmentRepositoryFactory(Provider<AttachmentPlaybackManager> attachmentPlaybackManagerProvider) {
    this.attachmentPlaybackManagerProvider = attachmentPlaybackManagerProvider;
  }

  @Override
  public AttachmentRepository get() {
    return provide(attachmentPlaybackManagerProvider.get());
  }

  public static AttachmentRepository provide(AttachmentPlaybackManager attachmentPlaybackManager) {
    // The module method decides how the manager becomes a repository; this method only forwards it
    // and rejects a null result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.bindAttachmentRepository(attachmentPlaybackManager));
  }
}
