/*
 * Produces an AttachmentNotificationFactory from an AttachmentNotificationBuilder via
 * AppModule.INSTANCE.provideAttachmentNotificationFactory.
 */
package app.di;

import app.notification2.AttachmentNotificationBuilder;
import app.notification2.AttachmentNotificationFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AttachmentNotificationFactoryFactory implements Factory<AttachmentNotificationFactory> {
  /**
   * Yields the AttachmentNotificationBuilder input, not an AttachmentNotificationFactory; the
   * output type comes only from the module call.
   */
  private final Provider<AttachmentNotificationBuilder> attachmentNotificationFactoryProvider;

  public AttachmentNotificationFactoryFactory(Provider<AttachmentNotificationBuilder> attachmentNotificationFactoryProvider) {
    this.attachmentNotificationFactoryProvider = attachmentNotificationFactoryProvider;
  }

  @Override
  public AttachmentNotificationFactory get() {
    // One builder is resolved per call and passed to the module to produce the result.
    return provide(attachmentNotificationFactoryProvider.get());
  }

  public static AttachmentNotificationFactory provide(
      AttachmentNotificationBuilder attachmentNotificationFactory) {
    // A null from the module method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAttachmentNotificationFactory(attachmentNotificationFactory));
  }
}
