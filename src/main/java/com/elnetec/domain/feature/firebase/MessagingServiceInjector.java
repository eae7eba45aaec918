/*
 * Declares the one method the service component uses to fill a MessagingService's fields.
 */
package com.elnetec.domain.feature.firebase;

public interface MessagingServiceInjector {
  void injectMessagingService(
      MessagingService messagingService
  );
}
