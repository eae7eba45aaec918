package app.di;

import app.attachment.AttachmentRepository;
import checks.ProvisionChecks;
import player.attachment.AttachmentPlaybackManager;

public final class AttachmentRepositoryFactory implements inject.InstanceFactory {
  /**
   * AttachmentRepository is built by AppModule.INSTANCE from the given AttachmentPlaybackManager.
   */
  public static AttachmentRepository provide(AttachmentPlaybackManager attachmentPlaybackManager) {
    return ProvisionChecks.checkProvided(AppModule.INSTANCE.bindAttachmentRepository(attachmentPlaybackManager));
  }
}
