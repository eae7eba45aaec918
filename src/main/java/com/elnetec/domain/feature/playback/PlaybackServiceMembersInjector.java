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
 * Static setters, one per injected field of PlaybackService. Each only assigns its argument, so
 * the fields need at least package access.
 */
public final class PlaybackServiceMembersInjector {
  /**
   * Sets analyticsTracker, typed BrowseView. Throughout this class the field written follows the
   * parameter name and type, not the method name.
   */
  public static void injectSessionManager(PlaybackService instance, BrowseView analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectAudioFocus(PlaybackService instance, AnalyticsTracker mediaEventLogger) {
    instance.mediaEventLogger = mediaEventLogger;
  }

  /**
   * Stores the StateSource reference itself; nothing here reads its value.
   */
  public static void injectPlaybackEnabled(PlaybackService instance,
      StateSource<Boolean> isAppInForeground) {
    instance.isAppInForeground = isAppInForeground;
  }

  public static void injectPlayerRepository(PlaybackService instance,
      AutoBrowserTree mediaBrowserHelper) {
    instance.mediaBrowserHelper = mediaBrowserHelper;
  }

  public static void injectBookmarkStore(PlaybackService instance,
      PlaybackMediaSessionCallback mediaSessionCallback) {
    instance.mediaSessionCallback = mediaSessionCallback;
  }

  public static void injectErrorReporter(PlaybackService instance,
      PlaybackSessionUpdater mediaSessionChangeNotifier) {
    instance.mediaSessionChangeNotifier = mediaSessionChangeNotifier;
  }

  public static void injectAnalytics(PlaybackService instance,
      NotificationManagerWrapper notificationManagerWrapper) {
    instance.notificationManagerWrapper = notificationManagerWrapper;
  }

  public static void injectMediaSource(PlaybackService instance,
      ImageLoader mediaPlaybackHelper) {
    instance.mediaPlaybackHelper = mediaPlaybackHelper;
  }

  public static void injectDownloadManager(PlaybackService instance,
      PlayStateManager playStateManager) {
    instance.playStateManager = playStateManager;
  }

  public static void injectSleepTimer(PlaybackService instance,
      PlayerControls mediaSessionTokenHolder) {
    instance.mediaSessionTokenHolder = mediaSessionTokenHolder;
  }

  public static void injectClock(PlaybackService instance,
      PlaybackNotificationFactory playbackNotificationCreator) {
    instance.playbackNotificationCreator = playbackNotificationCreator;
  }

  public static void injectPlaybackState(PlaybackService instance,
      OptionalStateSource<Playlist> bindPlaylistFlow) {
    instance.playedPlaylist = bindPlaylistFlow;
  }

  public static void injectNetworkMonitor(PlaybackService instance,
      PlayerPreset playbackSessionStore) {
    instance.playbackSessionStore = playbackSessionStore;
  }

  /**
   * appStateProvider receives a SchedulersProvider, whatever the method name suggests.
   */
  public static void injectLogger(PlaybackService instance,
      SchedulersProvider appStateProvider) {
    instance.appStateProvider = appStateProvider;
  }
}
