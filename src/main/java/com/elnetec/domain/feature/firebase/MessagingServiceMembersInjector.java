package com.elnetec.domain.feature.firebase;

import app.auth2.UserSession;
import app.deeplink.navigation.DeeplinkNavigator;
import app.notification2.NotificationManagerWrapper;
import app.player.PlayerState;
import app.notification.base.SchedulersProvider;
import app.usecase.InboxPageQuery;

/**
 * Static setters, one per injected field of MessagingService. Each only assigns its argument, so
 * the fields need at least package access.
 */
public final class MessagingServiceMembersInjector {
  /**
   * Sets appPrefs. In this class the field written follows the parameter name, not the method
   * name.
   */
  public static void injectHandler(MessagingService instance, PlayerState appPrefs) {
    instance.appPrefs = appPrefs;
  }

  public static void injectSchedule(MessagingService instance, DeeplinkNavigator deeplinkNavigator) {
    instance.deeplinkNavigator = deeplinkNavigator;
  }

  public static void injectFeatureFlags(MessagingService instance, InboxPageQuery getInboxPageInteractor) {
    instance.getInboxPageInteractor = getInboxPageInteractor;
  }

  public static void injectNetworkState(MessagingService instance,
      NotificationManagerWrapper notificationManagerWrapper) {
    instance.notificationManagerWrapper = notificationManagerWrapper;
  }

  public static void injectDebugLogger(MessagingService instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  public static void injectNotifier(MessagingService instance, UserSession userManager) {
    instance.userManager = userManager;
  }
}
