/*
 * Runs a media browser service that owns a MediaSession, keeps the session's playback state and
 * metadata in step with the played playlist and the play state, and posts a playback notification
 * while moving the service into and out of the foreground. onCreate builds the session and a
 * controller attached to it, registers a controller callback, then subscribes to the playlist and
 * play-state streams. Each emission launches a coroutine that pushes the update into the session
 * through the session updater. Session changes come back through the controller callback, which
 * rebuilds the notification and decides whether to enter or leave the foreground. Browse requests
 * go to the tree helper, and onDestroy tears everything down.
 */
package com.elnetec.domain.feature.playback

import android.app.Notification
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.content.ContextCompat
import v4.AnalyticsTracker
import app.auto.AutoBrowserTree
import diagnostics.ErrorReporter
import disposables.DisposableMap
import app.ext.filterPresentFlowable
import app.image.ImageLoader
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import timber.log.Timber
import app.notification2.NotificationManagerWrapper
import app.notification2.PlaybackNotificationFactory
import playlist.Playlist
import app.notification.base.SchedulersProvider
import app.state.OptionalStateSource
import app.state.StateSource
import app.rx.disposables.SubscriptionManager
import app.view.BrowseView

class PlaybackService : PlaybackServiceBase(), SubscriptionManager {

    @Inject
    lateinit var mediaSessionCallback: PlaybackMediaSessionCallback

    @Inject
    lateinit var mediaSessionTokenHolder: PlayerControls

    @Inject
    lateinit var mediaPlaybackHelper: ImageLoader

    @Inject
    lateinit var mediaBrowserHelper: AutoBrowserTree

    @Inject
    lateinit var notificationManagerWrapper: NotificationManagerWrapper

    @Inject
    lateinit var playbackNotificationCreator: PlaybackNotificationFactory

    @Inject
    lateinit var mediaEventLogger: AnalyticsTracker

    @Inject
    lateinit var appStateProvider: SchedulersProvider

    @Inject
    lateinit var playbackSessionStore: PlayerPreset

    @Inject
    lateinit var mediaSessionChangeNotifier: PlaybackSessionUpdater

    @Inject
    lateinit var playStateManager: PlayStateManager

    @Inject
    lateinit var isAppInForeground: StateSource<Boolean>

    @Inject
    lateinit var playedPlaylist: OptionalStateSource<Playlist>

    @Inject
    lateinit var analyticsTracker: BrowseView

    /**
     * SupervisorJob keeps one failed update coroutine from cancelling the others. The scope is
     * cancelled in onDestroy, after which no new launch runs.
     */
    private val scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Backs the SubscriptionManager subscriptions made in the bind methods. clearSubscriptions in
     * onDestroy empties it.
     */
    override val disposablesMap: DisposableMap<String, Disposable> = DisposableMap()

    private lateinit var mediaSession: MediaSessionCompat
    private lateinit var mediaController: MediaControllerCompat

    /**
     * Written and read from controller callbacks.
     */
    @Volatile
    private var isForeground: Boolean = false

    /**
     * Set by setNotification and cleared by cancelNotification. The notification factory reads it
     * lazily through the lambda passed in updateNotificationAndForegroundState.
     */
    private var isNotificationPresent: Boolean = false
    /**
     * Last PLAYING or BUFFERING state for which a notification was posted, so an unforced repeat
     * of the same state does not repost.
     */
    private var lastNotificationState: Int? = null

    override fun onCreate() {
        if (Timber.treeCount > 0) {
            Timber.i("onCreate")
        }
        super.onCreate()

        // Create a new MediaSession.
        mediaSession = MediaSessionCompat(this, PlaybackService::class.java.simpleName)

        // The controller is attached to this service's own session, so its callback observes every
        // state and metadata change pushed below.
        mediaController = MediaControllerCompat(this, mediaSession)
        // Removes any leftover notification with id 1337 and resets the presence flag before
        // anything is posted.
        cancelNotification()

        // Registered before the bindings start, so updates pushed by them reach the callback.
        mediaController.registerCallback(MediaControllerCallback())
        mediaSession.isActive = true
        mediaSession.setCallback(mediaSessionCallback)
        val token = mediaSession.sessionToken
        // Publishes the session token to browser clients.
        setSessionToken(token)

        bindPlaylistUpdatesToMediaSession()
        bindPlaylistMetadataUpdatesToMediaSession()
        bindPlayStateChanges()
    }

    private fun bindPlayStateChanges() {
        // Every play-state emission is pushed together with the current playlist snapshot.
        playStateManager.observePlayState().subscribeObservable {
            scope.launch {
                mediaSessionChangeNotifier.updatePlaybackState(mediaSession, it.playbackStateCompat, playedPlaylist.state)
            }
        }
    }

    private fun bindPlaylistMetadataUpdatesToMediaSession() {
        // Keys on audiobook, item and marker. For example, playlists keyed 7_2_0 and 7_2_0 count
        // as equal and send no metadata, while 7_3_0 after them does.
        playedPlaylist
                .observe()
                .filterPresentFlowable()
                // Only audiobook, item and marker changes count as new metadata.
                .distinctUntilChanged { oldPlaylist, newPlaylist ->
                    "${oldPlaylist.audiobookId}_${oldPlaylist.currItemIndex}_${oldPlaylist.currentMarker.index}" ==
                        "${newPlaylist.audiobookId}_${newPlaylist.currItemIndex}_${newPlaylist.currentMarker.index}"
                }.subscribeFlowable {
            if (Timber.treeCount > 0) {
                Timber.d("[### mediasession] bindPlaylistMetadataUpdatesToMediaSession [playlist: $it]")
            }
            scope.launch {
                mediaSessionChangeNotifier.updateMetadata(mediaSession, it)
            }
        }
    }

    private fun bindPlaylistUpdatesToMediaSession() {
        // No deduplication here: every present playlist emission re-pushes the playback state
        // using the latest play state.
        playedPlaylist
                .observe()
                .filterPresentFlowable().subscribeFlowable {
            if (Timber.treeCount > 0) {
                Timber.d("[### mediasession] bindPlaylistUpdatesToMediaSession [playlist: $it]")
            }
            scope.launch {
                mediaSessionChangeNotifier.updatePlaybackState(
                    mediaSession, playStateManager.getPlayState().playbackStateCompat, it
                )
            }
        }
    }

    override fun onDestroy() {
        if (Timber.treeCount > 0) {
            Timber.i("onDestroy")
        }
        // The scope is cancelled first so pending launches cannot touch the session after release.
        // Subscriptions are cleared next, then the session is released.
        scope.cancel()
        clearSubscriptions()
        mediaSession.release()
        super.onDestroy()
    }

    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot? {
        if (Timber.treeCount > 0) {
            Timber.i("onGetRoot [clientPackageName $clientPackageName]")
        }
        return mediaBrowserHelper.getRoot()
    }

    override fun onLoadChildren(parentId: String, result: Result<MutableList<MediaBrowserCompat.MediaItem>>) {
        if (Timber.treeCount > 0) {
            Timber.i("onLoadChildren")
        }
        @Suppress("UNCHECKED_CAST")
        mediaBrowserHelper.loadChildren(parentId, result as Result<List<MediaBrowserCompat.MediaItem>>)
    }

    private inner class MediaControllerCallback : MediaControllerCompat.Callback() {

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            if (Timber.treeCount > 0) {
                Timber.d("[### mediasession] MediaControllerCallback onMetadataChanged [metadata $metadata]")
            }
            // A metadata change forces a notification repost using the controller's current state.
            // Nothing happens if the controller has no state yet.
            mediaController.playbackState?.let { state ->
                updateNotificationAndForegroundState(state, true)
            }
        }

        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            if (Timber.treeCount > 0) {
                Timber.d("[### mediasession] MediaControllerCallback onPlaybackStateChanged [state ${state?.describePlaybackState()}]")
            }
            // A null state is ignored, so the notification and foreground status stay as they are.
            state ?: return

            updateNotificationAndForegroundState(state, false)
        }
    }

    private fun cancelNotification() {
        if (Timber.treeCount > 0) {
            Timber.d("cancelNotification")
        }
        isNotificationPresent = false
        // 1337 is also the id passed to startForeground, so this removes the foreground
        // notification as well.
        notificationManagerWrapper.cancel(1337)
    }

    /**
     * Takes the service out of the foreground state, leaving the notification in place.
     *
     * @param stopForegroundService If true, the service is also stopped.
     */
    private fun internalStopForeground(stopForegroundService: Boolean) {
        if (Timber.treeCount > 0) {
            Timber.d("internalStopForeground [stopSelf $stopForegroundService]")
        }

        // On N and later, DETACH keeps the notification but unties it from the service. Before N,
        // false likewise leaves it posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_DETACH)
        } else {
            stopForeground(false)
        }
        isForeground = false

        // The only caller passes true for STATE_NONE alone.
        if (stopForegroundService) {
            stopSelf()
        }
    }

    private fun updateNotificationAndForegroundState(
        playbackState: PlaybackStateCompat,
        forceUpdate: Boolean,
    ) {
        val state: Int = playbackState.state
        val playerData = playedPlaylist.state
        // No notification is built without a playlist or in STATE_NONE. The lambda hands the
        // factory the live presence flag rather than a copy.
        val builtNotification = if (playerData == null || state == PlaybackStateCompat.STATE_NONE) null
        else playbackNotificationCreator.createPlaybackNotification(
            1337, mediaSession.sessionToken, playerData
        ) { isNotificationPresent }

        if (Timber.treeCount > 0) {
            Timber.i("updateNotificationAndForegroundState [state ${playbackState.describePlaybackState()}] [isForeground $isForeground] [notification present ${builtNotification != null}]")
        }
        // PLAYING and BUFFERING act only when a notification was built. For example, PLAYING
        // followed by BUFFERING reposts, but PLAYING twice with forceUpdate false does not. The
        // foreground start is attempted whenever the service is not already in the foreground.
        when (state) {
            PlaybackStateCompat.STATE_PLAYING,
            PlaybackStateCompat.STATE_BUFFERING,
            -> builtNotification?.let {
                val currentNotificationState = lastNotificationState
                if (currentNotificationState == null || currentNotificationState != state || forceUpdate) {
                    setNotification(it)
                    lastNotificationState = state
                }
                if (!isForeground) {
                    tryStartForeground(it)
                }
            }

            else -> if (isForeground) {
                internalStopForeground(state == PlaybackStateCompat.STATE_NONE)
                if (builtNotification == null) {
                    cancelNotification()
                } else {
                    setNotification(builtNotification)
                }
            }
        }
    }

    private fun setNotification(notification: Notification) {
        if (Timber.treeCount > 0) {
            Timber.d("setNotification (with notification) $notification")
        }
        notificationManagerWrapper.notify(1337, notification)
        isNotificationPresent = true
    }

    /**
     * Starts this service as a foreground service.
     *
     * @param notification the notification that must be posted as part of starting the service.
     */
    private fun tryStartForeground(notification: Notification) {
        if (Timber.treeCount > 0) {
            Timber.d("tryStartForeground [notification $notification]")
        }
        // The flag becomes true only if both calls succeed. On an exception, the error is reported
        // and the flag stays false, so the next PLAYING or BUFFERING update tries again.
        isForeground = try {
            // Makes this a started service, so it keeps running when browser clients unbind.
            ContextCompat.startForegroundService(
                applicationContext, Intent(this, PlaybackService::class.java)
            )
            // From Q on, the foreground start declares the media playback type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(
                    1337,
                    notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK,
                )
            } else {
                startForeground(1337, notification)
            }
            true
        } catch (e: Exception) {
            ErrorReporter.recordError(
                e, "Error starting foreground service [isAppInForeground: ${isAppInForeground.state}]"
            )
            if (Timber.treeCount > 0) {
                Timber.e(e, "Error starting foreground service [isAppInForeground: ${isAppInForeground.state}]")
            }
            false
        }
    }
}

/**
 * Used only in log messages.
 */
private fun PlaybackStateCompat.describePlaybackState(): String =
    "[state $state] [position $position] [speed $playbackSpeed] [actions $actions]"
