/*
 * Declares the player and app settings as getters and setters, with an Observable for settings
 * that other code can follow as they change. Some values are read-only here, such as auto-play
 * next, device id, install date, shake to reset snooze and show attachments. Others, like the
 * Wi-Fi and power waits, skip silence and volume boost, can be read and observed but not written
 * through this interface.
 */
package app.player

import app.model.DrmSecurityLevel
import app.model.HeadphoneDoubleClickAction
import app.model.WifiDownloadPolicy
import com.elnetec.presentation.common.enums.ViewMode
import io.reactivex.Observable
import snooze.AutoSnoozeSettings

/**
 * The settings kept in "app_preferences", read and written through functions; only some values
 * also have an observe method.
 */
interface PlayerState {

    fun getCryptSecretBase64(): String

    fun setCryptSecretBase64(value: String)

    fun getDatabaseLogs(): String

    fun setDatabaseLogs(value: String)

    fun getAutoPlayNext(): Boolean

    fun getFirebaseToken(): String

    fun setFirebaseToken(value: String)

    /**
     * Of the String settings, only the Firebase token also has an observe stream.
     */
    fun observeFirebaseToken(): Observable<String>

    fun getDeviceId(): String

    /**
     * Three separate Int version codes follow, each with its own setter. None is observable, so a
     * change is only seen by reading again.
     */
    fun getLastKnownVersionCode(): Int

    fun setLastKnownVersionCode(value: Int)

    fun getFirstInstallVersionCode(): Int

    fun setFirstInstallVersionCode(value: Int)

    fun getLastHandledUpgrade(): Int

    fun setLastHandledUpgrade(value: Int)

    fun getStoragePath(): String

    fun setStoragePath(value: String)

    /**
     * Forward and back jump lengths are kept apart, each as whole seconds with get, set and
     * observe.
     */
    fun getJumpForwardTimeInS(): Int

    fun setJumpForwardTimeInS(value: Int)

    fun observeJumpForwardTimeInS(): Observable<Int>

    fun getJumpBackTimeInS(): Int

    fun setJumpBackTimeInS(value: Int)

    fun observeJumpBackTimeInS(): Observable<Int>

    /**
     * No setter is declared in this interface, and the same holds for the power wait below.
     */
    fun getDownloadWaitForWifi(): WifiDownloadPolicy

    fun observeDownloadWaitForWifi(): Observable<WifiDownloadPolicy>

    fun isDownloadWaitForPower(): Boolean

    fun observeDownloadWaitForPower(): Observable<Boolean>

    fun getHeadphonesButtonDoubleClickAction(): HeadphoneDoubleClickAction

    fun setHeadphonesButtonDoubleClickAction(value: HeadphoneDoubleClickAction)

    fun observeHeadphonesButtonDoubleClickAction(): Observable<HeadphoneDoubleClickAction>

    fun getGridDisplayMode(): ViewMode

    fun setGridDisplayMode(value: ViewMode)

    fun observeGridDisplayMode(): Observable<ViewMode>

    fun isNoDrmDialogSupportClickedAtLeastOnce(): Boolean

    fun setNoDrmDialogSupportClickedAtLeastOnce(value: Boolean)

    fun isClubFilterEnabled(): Boolean

    fun setClubFilterEnabled(value: Boolean)

    fun observeClubFilterEnabled(): Observable<Boolean>

    fun isPostNotificationsPermissionGranted(): Boolean

    fun setPostNotificationsPermissionGranted(value: Boolean)

    /**
     * No increment method exists, so callers update the count by reading it, changing it and
     * setting it.
     */
    fun getDrmErrorsCount(): Int

    fun setDrmErrorsCount(value: Int)

    fun isOnboardingPassed(): Boolean

    fun setOnboardingPassed(value: Boolean)

    fun getAppInstallDateInMs(): Long

    fun isBufferExtended(): Boolean

    fun setBufferExtended(value: Boolean)

    fun observeBufferExtended(): Observable<Boolean>

    /**
     * The matching getters for auto-rewind and playback speed are declared further down, after the
     * play-as-music methods.
     */
    fun setAutoRewindTimeInS(value: Int)

    fun observeAutoRewindTimeInS(): Observable<Int>

    fun setPlaybackSpeed(value: Float)

    fun observePlaybackSpeed(): Observable<Float>

    /**
     * Despite the generic name, these carry a DrmSecurityLevel, a different type from what
     * DownloadConnectionSource.getSettings returns.
     */
    fun setSettings(value: DrmSecurityLevel)

    fun getSettings(): DrmSecurityLevel

    fun observeSettings(): Observable<DrmSecurityLevel>

    fun isHandleAudioFocus(): Boolean

    fun setHandleAudioFocus(value: Boolean)

    fun observeHandleAudioFocus(): Observable<Boolean>

    fun isPauseWhenNoisy(): Boolean

    fun setPauseWhenNoisy(value: Boolean)

    fun observePauseWhenNoisy(): Observable<Boolean>

    fun isDravaTecLarge(): Boolean

    fun setDravaTecLarge(value: Boolean)

    fun observeDravaTecLarge(): Observable<Boolean>

    fun isPlayAsMusic(): Boolean

    fun setPlayAsMusic(value: Boolean)

    fun observePlayAsMusic(): Observable<Boolean>

    fun getAutoRewindTimeInS(): Int

    fun getPlaybackSpeed(): Float

    /**
     * Nullable in both directions: the getter may return null and the setter accepts null.
     */
    fun getAutoSnoozeSettings(): AutoSnoozeSettings?

    fun setAutoSnoozeSettings(value: AutoSnoozeSettings?)

    fun getShakeToResetSnooze(): Boolean

    fun isShowAttachments(): Boolean

    /**
     * The read, write and observe names differ here: isOffline, setOfflineMode and
     * observeOfflineMode.
     */
    fun isOffline(): Boolean

    fun setOfflineMode(value: Boolean)

    fun observeOfflineMode(): Observable<Boolean>

    fun isTrackTimeMode(): Boolean

    fun setTrackTimeMode(value: Boolean)

    fun observeTrackTimeMode(): Observable<Boolean>

    fun isSkipSilence(): Boolean

    fun observeSkipSilence(): Observable<Boolean>

    fun isVolumeBoost(): Boolean

    fun observeVolumeBoost(): Observable<Boolean>

    /**
     * A Boolean switch kept apart from the DrmSecurityLevel under getSettings, each with its own
     * stream.
     */
    fun isDrmEnabled(): Boolean

    fun setDrmEnabled(value: Boolean)

    fun observeDrmEnabled(): Observable<Boolean>
}
