/*
 * Static setters that each assign one dependency straight into a PlaybackService field, so the
 * reference passed, null included, is what the field holds. Many field names do not match the
 * injected types, so read the parameter type to know what a field holds; the unimported types,
 * such as PlayStateManager and PlayerPreset, come from this same package.
 */
package com.elnetec.domain.feature.playback;

import app.auto.AutoBrowserTree;
import app.image.ImageLoader;
import app.notification2.NotificationManagerWrapper;
import app.notification2.PlaybackNotificationFactory;
import playlist.Playlist;
import app.notification.base.SchedulersProvider;
import app.state.OptionalStateSource;
import app.state.StateSource;
import v4.AnalyticsTracker;
import app.view.BrowseView;

/**
 * Every method is static and keeps no state, so the setters may be called in any order.
 */
public final class PlaybackServiceMembersInjector {
  /**
   * Sets analyticsTracker, typed BrowseView.
   */
  public static void injectAnalyticsTracker(PlaybackService instance, BrowseView analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  /**
   * mediaEventLogger is the field that gets the AnalyticsTracker, not analyticsTracker.
   */
  public static void injectMediaEventLogger(PlaybackService instance, AnalyticsTracker mediaEventLogger) {
    instance.mediaEventLogger = mediaEventLogger;
  }

  /**
   * The field holds a StateSource of Boolean, not a fixed boolean value.
   */
  public static void injectIsAppInForeground(PlaybackService instance,
      StateSource<Boolean> isAppInForeground) {
    instance.isAppInForeground = isAppInForeground;
  }

  /**
   * mediaBrowserHelper receives an AutoBrowserTree.
   */
  public static void injectMediaBrowserHelper(PlaybackService instance,
      AutoBrowserTree mediaBrowserHelper) {
    instance.mediaBrowserHelper = mediaBrowserHelper;
  }

  public static void injectMediaSessionCallback(PlaybackService instance,
      PlaybackMediaSessionCallback mediaSessionCallback) {
    instance.mediaSessionCallback = mediaSessionCallback;
  }

  /**
   * mediaSessionChangeNotifier receives a PlaybackSessionUpdater.
   */
  public static void injectMediaSessionChangeNotifier(PlaybackService instance,
      PlaybackSessionUpdater mediaSessionChangeNotifier) {
    instance.mediaSessionChangeNotifier = mediaSessionChangeNotifier;
  }

  public static void injectNotificationManagerWrapper(PlaybackService instance,
      NotificationManagerWrapper notificationManagerWrapper) {
    instance.notificationManagerWrapper = notificationManagerWrapper;
  }

  /**
   * mediaPlaybackHelper receives an ImageLoader.
   */
  public static void injectMediaPlaybackHelper(PlaybackService instance,
      ImageLoader mediaPlaybackHelper) {
    instance.mediaPlaybackHelper = mediaPlaybackHelper;
  }

  public static void injectPlayStateManager(PlaybackService instance,
      PlayStateManager playStateManager) {
    instance.playStateManager = playStateManager;
  }

  /**
   * mediaSessionTokenHolder receives a PlayerControls instance.
   */
  public static void injectMediaSessionTokenHolder(PlaybackService instance,
      PlayerControls mediaSessionTokenHolder) {
    instance.mediaSessionTokenHolder = mediaSessionTokenHolder;
  }

  public static void injectPlaybackNotificationCreator(PlaybackService instance,
      PlaybackNotificationFactory playbackNotificationCreator) {
    instance.playbackNotificationCreator = playbackNotificationCreator;
  }

  /**
   * The playlist arrives wrapped in an OptionalStateSource rather than as a Playlist.
   */
  public static void injectPlayedPlaylist(PlaybackService instance,
      OptionalStateSource<Playlist> playedPlaylist) {
    instance.playedPlaylist = playedPlaylist;
  }

  /**
   * playbackSessionStore receives a PlayerPreset.
   */
  public static void injectPlaybackSessionStore(PlaybackService instance,
      PlayerPreset playbackSessionStore) {
    instance.playbackSessionStore = playbackSessionStore;
  }

  /**
   * appStateProvider receives a SchedulersProvider, whatever its name suggests.
   */
  public static void injectAppStateProvider(PlaybackService instance,
      SchedulersProvider appStateProvider) {
    instance.appStateProvider = appStateProvider;
  }
}
