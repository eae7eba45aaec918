/*
 * Exposes domain feature and service classes through the interfaces that other code depends on.
 * Every function returns its argument as it is, retyped to the interface. No object is built or
 * configured here, and each interface resolves to whatever instance the caller passes in. The
 * pairings follow the parameter types, not the names. To change which class backs an interface,
 * change only that parameter type, which must still implement the return type.
 */
package app.di

import app.domain.repository.AudiobookPlaybackPresenter
import app.domain.repository.AutoPauseFeature
import app.domain.repository.AutoPauseWhenInactive
import app.domain.repository.ClubFilterPresenter
import app.domain.repository.DownloadQueueTrigger
import app.domain.repository.InboxNotificationFeature
import app.domain.repository.LogUploadContract
import app.domain.repository.ModuleFeature
import app.domain.repository.NoWifiDownloadHandling
import app.domain.repository.NoWifiPauseManager
import app.domain.repository.NotificationFeature
import app.domain.repository.PlaybackContract
import app.domain.repository.PlaybackPoller
import app.domain.repository.PlaybackSyncComponent
import app.domain.repository.PlaybackSyncHost
import app.domain.repository.PlayProgressSaver
import app.domain.repository.PlayProgressSaving
import app.domain.repository.PlaylistLicenseChecker
import app.domain.repository.PlaylistLicenseFeature
import app.domain.repository.SessionContract
import app.domain.repository.StorageFeature
import app.domain.repository.StorageMonitor
import app.domain.repository.SyncFeature
import app.domain.repository.SyncTrigger
import app.domain.repository.UserLogUploader
import app.domain.repository.VolumeFadeController
import app.domain.repository.VolumeFeature
import app.domain.repository.WidgetFeature
import app.domain.repository.WidgetUpdateFeature
import app.domain.repository.FirebaseUserTracker
import app.shortcut.DynamicShortcutPublisher
import app.shortcut.ShortcutHandler
import billing.subscription.SubscriptionManager
import billing.subscription.SubscriptionService
import com.elnetec.domain.feature.firebase.FirebaseTokenApi
import com.elnetec.domain.feature.firebase.FirebaseTokenManager

object RepositoryModule {

    fun bindSubscriptionService(impl: SubscriptionManager): SubscriptionService = impl

    fun bindSyncFeature(impl: ClubFilterPresenter): SyncFeature = impl

    fun bindSessionContract(impl: AutoPauseWhenInactive): SessionContract = impl

    fun bindAutoPauseFeature(impl: PlaybackPoller): AutoPauseFeature = impl

    fun bindPlaylistLicenseFeature(impl: PlaylistLicenseChecker): PlaylistLicenseFeature = impl

    /**
     * PlaybackSyncHost and PlaybackSyncComponent, bound below, come from two different classes,
     * VolumeFadeController and SyncTrigger. They are separate objects unless one class extends the
     * other.
     */
    fun bindPlaybackSyncHost(impl: VolumeFadeController): PlaybackSyncHost = impl

    fun bindStorageFeature(impl: StorageMonitor): StorageFeature = impl

    /**
     * VolumeFeature is backed by AudiobookPlaybackPresenter, not VolumeFadeController, so code
     * asking for VolumeFeature gets the presenter object.
     */
    fun bindVolumeFeature(impl: AudiobookPlaybackPresenter): VolumeFeature = impl

    fun bindPlaybackContract(impl: DownloadQueueTrigger): PlaybackContract = impl

    fun bindPlayProgressSaving(impl: PlayProgressSaver): PlayProgressSaving = impl

    fun bindFirebaseTokenApi(impl: FirebaseTokenManager): FirebaseTokenApi = impl

    fun bindNoWifiDownloadHandling(impl: NoWifiPauseManager): NoWifiDownloadHandling = impl

    fun bindPlaybackSyncComponent(impl: SyncTrigger): PlaybackSyncComponent = impl

    fun bindWidgetFeature(impl: WidgetUpdateFeature): WidgetFeature = impl

    fun bindNotificationFeature(impl: InboxNotificationFeature): NotificationFeature = impl

    fun bindShortcutHandler(impl: DynamicShortcutPublisher): ShortcutHandler = impl

    /**
     * ModuleFeature is satisfied by FirebaseUserTracker, so every ModuleFeature call goes to that
     * tracker object.
     */
    fun bindModuleFeature(impl: FirebaseUserTracker): ModuleFeature = impl

    fun bindLogUploadContract(impl: UserLogUploader): LogUploadContract = impl
}
