/*
 * Static setters that each assign one dependency straight into a MessagingService field, so
 * whatever is passed, null included, is what the field holds. Several field names differ from
 * their types: appPrefs takes a PlayerState, getInboxPageInteractor an InboxPageQuery and
 * userManager a UserSession.
 */
package com.elnetec.domain.feature.firebase;

import app.auth2.UserSession;
import app.deeplink.navigation.DeeplinkNavigator;
import app.notification2.NotificationManagerWrapper;
import app.player.PlayerState;
import app.notification.base.SchedulersProvider;
import app.usecase.InboxPageQuery;

/**
 * Has no state; the fields it writes must be visible from this package, since each setter assigns
 * them directly.
 */
public final class MessagingServiceMembersInjector {
  /**
   * Sets appPrefs.
   */
  public static void injectAppPrefs(MessagingService instance, PlayerState appPrefs) {
    instance.appPrefs = appPrefs;
  }

  public static void injectDeeplinkNavigator(MessagingService instance, DeeplinkNavigator deeplinkNavigator) {
    instance.deeplinkNavigator = deeplinkNavigator;
  }

  public static void injectGetInboxPageInteractor(MessagingService instance, InboxPageQuery getInboxPageInteractor) {
    instance.getInboxPageInteractor = getInboxPageInteractor;
  }

  public static void injectNotificationManagerWrapper(MessagingService instance,
      NotificationManagerWrapper notificationManagerWrapper) {
    instance.notificationManagerWrapper = notificationManagerWrapper;
  }

  public static void injectSchedulersProvider(MessagingService instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  public static void injectUserManager(MessagingService instance, UserSession userManager) {
    instance.userManager = userManager;
  }
}
