package app.di;

import app.notification2.AttachmentNotificationBuilder;
import app.notification2.AttachmentNotificationFactory;
import checks.ProvisionChecks;

public final class AttachmentNotificationFactoryFactory implements inject.InstanceFactory {
  /**
   * The parameter named attachmentNotificationFactory has the builder type; AppModule.INSTANCE
   * produces the returned factory from it.
   */
  public static AttachmentNotificationFactory provide(
      AttachmentNotificationBuilder attachmentNotificationFactory) {
    return ProvisionChecks.checkProvided(AppModule.INSTANCE.bindAttachmentNotificationFactory(attachmentNotificationFactory));
  }
}
