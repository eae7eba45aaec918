/*
 * Relays app-level lifecycle callbacks to many injected features and interactors. The foreground
 * and background callbacks publish the foreground flag through isAppInForeground. Creation starts
 * every long-lived feature once and subscribes two completables. Each foreground reruns short
 * jobs: Firebase token and remote config refresh, several completables, and a delayed one. The
 * only mutable state is firstForeground, which both onAppCreated and onAppForeground read or
 * clear, so an app open is logged once when creation precedes the first foreground.
 */
package app.lifecycle

import android.content.Context
import app.auth2.InactivityTimer
import app.domain.repository.AutoPauseFeature
import app.domain.repository.LogUploadContract
import app.domain.repository.PlaylistLicenseFeature as LicenseFeature
import app.domain.repository.ModuleFeature
import app.domain.repository.NoWifiDownloadHandling
import app.domain.repository.NotificationFeature
import app.domain.repository.PlayProgressSaving
import app.domain.repository.PlaybackContract
import app.domain.repository.PlaybackSyncComponent
import app.domain.repository.PlaybackSyncHost
import app.domain.repository.SessionContract
import app.domain.repository.StorageFeature
import app.domain.repository.SyncFeature
import app.domain.repository.VolumeFeature
import app.domain.repository.WidgetFeature
import app.ext.delayCompletable
import app.ext.subscribeCompletableOnJobLogged
import app.notification.base.SchedulersProvider
import app.notification2.NotificationManagerWrapper
import app.player.AppPreferences
import app.shortcut.ShortcutHandler
import app.state.StateSource
import app.usecase.AccessResult
import app.usecase.ActionUseCase
import app.usecase.AppAction
import app.usecase.AppConfigSource
import app.usecase.AudiobookCallback
import app.usecase.RefreshUserDataInteractor as FamilyDeviceApi
import app.usecase.ReviewCache
import app.usecase.toCompletable
import app.view.BrowseView
import billing.subscription.SubscriptionService
import com.elnetec.domain.feature.firebase.FirebaseSettings
import com.elnetec.domain.feature.firebase.FirebaseTokenApi
import com.elnetec.domain.feature.playback.PlaybackRecommendations
import logging.Logger
import snooze.AutoSnoozeContract
import snooze.SnoozeContract

/**
 * Apart from firstForeground it holds no state; schedulers and appTracker are used by two
 * callbacks, and every other dependency by just one.
 */
class AppLifecycleHandler(
    private val schedulers: SchedulersProvider,
    private val isAppInForeground: StateSource<Boolean>,
    private val appTracker: BrowseView,
    private val userActivityDetector: InactivityTimer,
    private val cachePrefs: AppPreferences,
    private val triggerWidget: WidgetFeature,
    private val triggerSync: PlaybackSyncComponent,
    private val initPlaylistOnPrefChange: VolumeFeature,
    private val savePlaybackProgress: PlayProgressSaving,
    private val handleStoragesChanges: StorageFeature,
    private val updateIconBadgeCount: NotificationFeature,
    private val updateUserProperties: ModuleFeature,
    private val uploadLogs: LogUploadContract,
    private val sendUpdatedFirebaseIdToServer: FirebaseTokenApi,
    private val handleSubPurchaseUpdates: SubscriptionService,
    private val autoPauseWhenAppInactive: SessionContract,
    private val checkIfOtherDeviceIsPlayingWhilePlaying: AutoPauseFeature,
    private val retryDownloadsWhenAllowanceGained: PlaybackContract,
    private val stopStreamingWhenAllowanceLost: NoWifiDownloadHandling,
    private val checkLicenseToListen: LicenseFeature,
    private val fadeOutSample: PlaybackSyncHost,
    private val updateShortcuts: ShortcutHandler,
    private val autoSnoozeFeature: AutoSnoozeContract,
    private val snoozeShakeFeature: SnoozeContract,
    private val sollaViaFeature: PlaybackRecommendations,
    private val activateClubFilterWhenClubActivated: SyncFeature,
    private val offerRegisterOrRatingAppInteractor: ReviewCache,
    private val showDialogIfDrmIsMissingInteractor: ActionUseCase,
    private val finishAllUnsyncedPlaybackTimesInteractor: AppConfigSource,
    private val executeUpgradesInteractor: AudiobookCallback,
    private val firebaseWrapper: FirebaseSettings,
    private val triggerDownloadQueueInteractor: AppAction,
    private val refreshUserDataInteractor: FamilyDeviceApi,
    private val notificationManagerWrapper: NotificationManagerWrapper
) : AppLifecycleObserver {

    // Cleared once an app start has been reported, so later foregrounds do not report it again.
    private var firstForeground = true

    override fun onAppBackground(context: Context) {
        // The debug line is emitted only when at least one logging tree is attached.
        if (Logger.treeCount() > 0) {
            Logger.debug("appInBackground")
        }
        // Only the flag changes here; nothing started in onAppCreated is stopped on background.
        isAppInForeground.publish(false)
    }

    override fun onAppForeground(context: Context) {
        if (Logger.treeCount() > 0) {
            Logger.debug("appInForeground")
        }
        // The flag is published before any of the foreground work below is started.
        isAppInForeground.publish(true)

        // Returning to the foreground counts as user activity for the inactivity timer.
        userActivityDetector.onUserActivity()
        firebaseWrapper.fetchFirebaseToken()
        firebaseWrapper.updateRemoteConfigIfNeeded()
        // These three completables are subscribed anew on every foreground, so their work repeats
        // each time the app returns.
        triggerDownloadQueueInteractor.toCompletable().subscribeCompletableOnJobLogged(schedulers)
        showDialogIfDrmIsMissingInteractor.getCompletable().subscribeCompletableOnJobLogged(schedulers)
        refreshUserDataInteractor.getCompletable().subscribeCompletableOnJobLogged(schedulers)

        // Because of delayCompletable(1000L), this one starts later than the subscriptions above.
        offerRegisterOrRatingAppInteractor.completeOne(AccessResult.Granted)
            .delayCompletable(1000L)
            .subscribeCompletableOnJobLogged(schedulers)

        // Notification id 4137 is cancelled on every foreground, whether or not it is showing.
        notificationManagerWrapper.cancel(4137)

        // Unlike onAppCreated, which calls trackAppStart unconditionally, this path reports a
        // start only if none has been reported yet for this instance.
        if (firstForeground) {
            // Clearing the flag right after logging keeps later foregrounds from logging again.
            appTracker.logAppOpen()
            firstForeground = false
        }
    }

    // Starts each feature by calling start(). Only the last two calls return completables that
    // need subscribing.
    override fun onAppCreated(context: Context) {
        if (Logger.treeCount() > 0) {
            Logger.debug("appCreated")
        }

        // The start calls run in this fixed order, and none is undone by onAppBackground.
        triggerWidget.start()
        triggerSync.start()
        initPlaylistOnPrefChange.start()
        savePlaybackProgress.start()
        handleStoragesChanges.start()
        updateIconBadgeCount.start()
        updateUserProperties.start()
        uploadLogs.start()
        sendUpdatedFirebaseIdToServer.start()
        handleSubPurchaseUpdates.start()
        autoPauseWhenAppInactive.start()
        checkIfOtherDeviceIsPlayingWhilePlaying.start()
        retryDownloadsWhenAllowanceGained.start()
        stopStreamingWhenAllowanceLost.start()
        checkLicenseToListen.start()
        fadeOutSample.start()
        updateShortcuts.start()
        autoSnoozeFeature.start()
        snoozeShakeFeature.start()
        sollaViaFeature.start()
        activateClubFilterWhenClubActivated.start()
        // These two completables are subscribed only after every feature above has been started.
        finishAllUnsyncedPlaybackTimesInteractor.getCompletable().subscribeCompletableOnJobLogged(schedulers)
        executeUpgradesInteractor.getCompletable().subscribeCompletableOnJobLogged(schedulers)

        // Clearing firstForeground here means the foreground callback that follows creation does
        // not log a second app open.
        appTracker.logAppOpen()
        firstForeground = false
        // The badge count is read from cachePrefs once, at creation time.
        appTracker.logBadgeCountOpen(cachePrefs.inboxNotificationCount)
    }
}
