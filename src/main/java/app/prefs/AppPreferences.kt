package app.prefs

import android.content.Context
import androidx.preference.PreferenceManager
import app.model.DrmSecurityLevel
import app.model.HeadphoneDoubleClickAction
import app.model.WifiDownloadPolicy
import app.model.toDrmSecurityLevel
import app.optional.Optional
import app.optional.getOrNull
import app.optional.toOptional
import app.player.PlayerState
import com.elnetec.R
import com.elnetec.presentation.common.enums.ViewMode
import serialization.ContextualDetailSerializer
import serialization.ContextualSerializer
import serialization.OptionalSerializer
import snooze.AutoSnoozeSettings
import wa.j_2
import yd.p_2

/**
 * Each accessor forwards straight to its Pref field. This class does no validation, so negative
 * jump times or odd speeds are stored exactly as given.
 */
class AppPreferences(
    context: Context,
    rxPrefs: j_2,
    autoSnoozeSettingsConverter: OptionalSerializer,
    headphonesButtonDoubleClickActionConverter: ContextualSerializer,
    waitForWifiConverter: ContextualDetailSerializer,
) : PlayerState {

    /**
     * This init block sits above the property initializers, and Kotlin runs them in textual order,
     * so it runs before any Pref field is built. With readAgain false, the platform applies the
     * XML defaults only on the first call and skips them after that.
     */
    init {
        // Writes the XML defaults into "app_preferences" before any preference below is created
        PreferenceManager.setDefaultValues(context, "app_preferences", 0, R.xml.app_preferences, false)
    }

    /**
     * Each key string is what is persisted, so renaming a key drops the value already stored under
     * the old one. The "_uninitialized" strings are what a getter returns before any set, so
     * callers can tell "never written" apart from an empty value.
     */
    private val firebaseTokenPref = rxPrefs.h("firebase_token", "firebase_token_uninitialized")
    private val autoPlayNextPref = rxPrefs.b("auto_play_next", true)
    private val databaseLogsPref = rxPrefs.h("database_logs", "database_logs_uninitialized")
    private val cryptSecretBase64Pref = rxPrefs.h(
        "crypt_secret_base_64",
        "crypt_secret_base_64_uninitialized"
    )
    private val deviceIdPref = rxPrefs.h("device_id", "device_id_uninitialized")
    /**
     * -1 marks "never stored", since a real version code is never negative.
     */
    private val lastKnownVersionCodePref = rxPrefs.e(
        "last_known_version_code",
        -1
    )
    private val firstInstallVersionCodePref = rxPrefs.e(
        "first_install_version_code",
        -1
    )
    /**
     * Unlike the version codes, this starts at 0, so "no upgrade handled yet" reads as 0, not -1.
     */
    private val lastHandledUpgradePref =
        rxPrefs.e("last_handled_upgrade", 0)
    private val storagePathPref = rxPrefs.h("storage_path", "storage_path_uninitialized")
    /**
     * -1 means the install date has not been recorded. Real values are epoch milliseconds.
     */
    private val appInstallDateInMsPref =
        rxPrefs.f("install_date_in_ms", -1L)
    /**
     * The stored key says "drm_l1_errors_count", not the field name, and it has to stay that way
     * or existing counts are lost.
     */
    private val drmErrorsCountPref =
        rxPrefs.e("drm_l1_errors_count", 0)
    private val isNoDrmDialogSupportClickedAtLeastOncePref = rxPrefs.b(
        "is_no_drm_support_clicked_at_least_once",
        false
    )
    private val isPostNotificationsPermissionGrantedPref = rxPrefs.b(
        "pref_key_is_post_notifications_permission_granted",
        false
    )
    private val isOnboardingPassedPref = rxPrefs.b(
        "pref_key_is_onboarding_passed",
        false
    )
    private val isClubFilterEnabledPref = rxPrefs.b(
        "is_club_filter_enabled",
        false
    )
    /**
     * These keys come from string resources, so changing a resource string moves the stored value
     * to a new key.
     */
    private val isBufferExtendedPref = rxPrefs.b(
        context.getString(R.string.pref_key_is_buffer_extended),
        false
    )

    private val isHandleAudioFocusPref = rxPrefs.b(
        context.getString(R.string.pref_key_is_handle_audio_focus),
        true
    )

    private val isPauseWhenNoisyPref = rxPrefs.b(
        context.getString(R.string.pref_key_is_pause_when_noisy),
        true
    )

    private val isDravaTecLargePref = rxPrefs.b(
        context.getString(R.string.pref_key_is_sticky_player_large),
        false
    )

    private val isPlayAsMusicPref = rxPrefs.b(
        context.getString(R.string.pref_key_is_play_as_music),
        false
    )

    /**
     * -1 marks a value that has not been set.
     */
    private val autoRewindTimeInSPref = rxPrefs.e(
        context.getString(R.string.pref_key_auto_rewind_time_in_s),
        -1
    )

    private val autoSnoozeSettingsPref = rxPrefs.g(
        context.getString(R.string.pref_key_auto_snooze),
        Optional.empty(),
        autoSnoozeSettingsConverter
    )

    private val shakeToResetSnoozePref = rxPrefs.b(
        context.getString(R.string.pref_key_shake_to_reset_snooze),
        false
    )

    private val showAttachmentsPref = rxPrefs.b(
        context.getString(R.string.pref_key_show_attachments),
        true
    )

    private val offlineModePref = rxPrefs.b(
        context.getString(R.string.pref_key_offline_mode),
        false
    )

    private val downloadWaitForPowerPref = rxPrefs.b(
        context.getString(R.string.pref_key_download_wait_for_power),
        false
    )

    private val downloadWaitForWifiPref = rxPrefs.g(
        context.getString(R.string.pref_key_download_wait_for_wifi),
        WifiDownloadPolicy.WHEN_DOWNLOADING,
        waitForWifiConverter
    )

    private val gridDisplayModePref = rxPrefs.c(
        "display_mode",
        ViewMode.GRID,
        ViewMode::class.java
    )

    private val headphonesButtonDoubleClickActionPref = rxPrefs.g(
        context.getString(R.string.pref_key_headphones_button_double_click_action),
        HeadphoneDoubleClickAction.JUMP_FORWARD,
        headphonesButtonDoubleClickActionConverter
    )

    /**
     * Values are in seconds, per the field name: 30 back and 15 forward by default.
     */
    private val jumpBackTimeInSPref = rxPrefs.e(
        context.getString(R.string.pref_key_jump_back_time_in_s),
        30
    )

    private val jumpForwardTimeInSPref = rxPrefs.e(
        context.getString(R.string.pref_key_jump_forward_time_in_s),
        15
    )

    /**
     * 1.0f is normal speed. No range is enforced here.
     */
    private val playbackSpeedPref = rxPrefs.d(
        context.getString(R.string.pref_key_playback_speed),
        1.0f
    )

    private val trackTimeModePref = rxPrefs.b(
        "track_time_mode",
        false
    )

    private val isSkipSilencePref = rxPrefs.b(
        context.getString(R.string.pref_key_skip_silence),
        false
    )

    private val volumeBoostPref = rxPrefs.b(
        context.getString(R.string.pref_key_volume_boost),
        false
    )

    private val isDrmEnabledPref = rxPrefs.b(
        context.getString(R.string.pref_key_is_drm_enabled),
        true
    )

    /**
     * With this default, a fresh install's getSettings returns toDrmSecurityLevel(true) until
     * setSettings is called.
     */
    private val isDrmL3ForcedPref = rxPrefs.b(
        context.getString(R.string.pref_key_is_drm_l3_forced),
        true
    )

    /**
     * Every stream is built once, at construction. Each observe method returns the same instance
     * on every call, not a new one.
     */
    private val downloadWaitForPowerUpdates = downloadWaitForPowerPref.a()
    private val autoRewindTimeInSUpdates = autoRewindTimeInSPref.a()
    private val isBufferExtendedUpdates = isBufferExtendedPref.a()
    private val isHandleAudioFocusUpdates = isHandleAudioFocusPref.a()
    private val isPauseWhenNoisyUpdates = isPauseWhenNoisyPref.a()
    private val isDravaTecLargeUpdates = isDravaTecLargePref.a()
    private val isPlayAsMusicUpdates = isPlayAsMusicPref.a()
    private val firebaseTokenUpdates = firebaseTokenPref.a()
    private val offlineModeUpdates = offlineModePref.a()
    private val downloadWaitForWifiUpdates = downloadWaitForWifiPref.a()
    private val gridDisplayModeUpdates = gridDisplayModePref.a()
    private val headphonesButtonDoubleClickActionUpdates = headphonesButtonDoubleClickActionPref.a()
    private val jumpBackTimeInSUpdates = jumpBackTimeInSPref.a()
    private val jumpForwardTimeInSUpdates = jumpForwardTimeInSPref.a()
    private val playbackSpeedUpdates = playbackSpeedPref.a()
    private val trackTimeModeUpdates = trackTimeModePref.a()
    private val isSkipSilenceUpdates = isSkipSilencePref.a()
    private var volumeBoostUpdates = volumeBoostPref.a()
    private var isDrmEnabledUpdates = isDrmEnabledPref.a()
    /**
     * The stored boolean goes through toDrmSecurityLevel, the same conversion getSettings uses, so
     * observed values and values read directly always agree.
     */
    private var settingsUpdates = isDrmL3ForcedPref.a().S { it.toDrmSecurityLevel() }
    private var isClubFilterEnabledUpdates = isClubFilterEnabledPref.a()

    override fun getCryptSecretBase64(): String = cryptSecretBase64Pref.get()

    override fun setCryptSecretBase64(value: String) {
        cryptSecretBase64Pref.set(value)
    }

    override fun getDatabaseLogs(): String = databaseLogsPref.get()

    override fun setDatabaseLogs(value: String) {
        databaseLogsPref.set(value)
    }

    /**
     * Only a getter is exposed here, so auto_play_next cannot be changed through this class.
     */
    override fun getAutoPlayNext(): Boolean = autoPlayNextPref.get()

    override fun getFirebaseToken(): String = firebaseTokenPref.get()

    override fun setFirebaseToken(value: String) {
        firebaseTokenPref.set(value)
    }

    override fun observeFirebaseToken(): p_2<String> = firebaseTokenUpdates

    override fun getDeviceId(): String = deviceIdPref.get()

    /**
     * This is not part of PlayerState, so it can only be called through AppPreferences itself.
     */
    fun setDeviceId(value: String) {
        deviceIdPref.set(value)
    }

    override fun getLastKnownVersionCode(): Int = lastKnownVersionCodePref.get()

    override fun setLastKnownVersionCode(value: Int) {
        lastKnownVersionCodePref.set(value)
    }

    override fun getFirstInstallVersionCode(): Int = firstInstallVersionCodePref.get()

    override fun setFirstInstallVersionCode(value: Int) {
        firstInstallVersionCodePref.set(value)
    }

    override fun getLastHandledUpgrade(): Int = lastHandledUpgradePref.get()

    override fun setLastHandledUpgrade(value: Int) {
        lastHandledUpgradePref.set(value)
    }

    override fun getStoragePath(): String = storagePathPref.get()

    override fun setStoragePath(value: String) {
        storagePathPref.set(value)
    }

    override fun getJumpForwardTimeInS(): Int = jumpForwardTimeInSPref.get()

    override fun setJumpForwardTimeInS(value: Int) {
        jumpForwardTimeInSPref.set(value)
    }

    override fun observeJumpForwardTimeInS(): p_2<Int> = jumpForwardTimeInSUpdates

    override fun getJumpBackTimeInS(): Int = jumpBackTimeInSPref.get()

    override fun setJumpBackTimeInS(value: Int) {
        jumpBackTimeInSPref.set(value)
    }

    override fun observeJumpBackTimeInS(): p_2<Int> = jumpBackTimeInSUpdates

    /**
     * There is no setter for this policy in this class.
     */
    override fun getDownloadWaitForWifi(): WifiDownloadPolicy = downloadWaitForWifiPref.get()

    override fun observeDownloadWaitForWifi(): p_2<WifiDownloadPolicy> = downloadWaitForWifiUpdates

    override fun isDownloadWaitForPower(): Boolean = downloadWaitForPowerPref.get()

    override fun observeDownloadWaitForPower(): p_2<Boolean> = downloadWaitForPowerUpdates

    override fun getHeadphonesButtonDoubleClickAction(): HeadphoneDoubleClickAction =
        headphonesButtonDoubleClickActionPref.get()

    override fun setHeadphonesButtonDoubleClickAction(value: HeadphoneDoubleClickAction) {
        headphonesButtonDoubleClickActionPref.set(value)
    }

    override fun observeHeadphonesButtonDoubleClickAction(): p_2<HeadphoneDoubleClickAction> =
        headphonesButtonDoubleClickActionUpdates

    override fun getGridDisplayMode(): ViewMode = gridDisplayModePref.get()

    override fun setGridDisplayMode(value: ViewMode) {
        gridDisplayModePref.set(value)
    }

    override fun observeGridDisplayMode(): p_2<ViewMode> = gridDisplayModeUpdates

    override fun isNoDrmDialogSupportClickedAtLeastOnce(): Boolean =
        isNoDrmDialogSupportClickedAtLeastOncePref.get()

    override fun setNoDrmDialogSupportClickedAtLeastOnce(value: Boolean) {
        isNoDrmDialogSupportClickedAtLeastOncePref.set(value)
    }

    override fun isClubFilterEnabled(): Boolean = isClubFilterEnabledPref.get()

    override fun setClubFilterEnabled(value: Boolean) {
        isClubFilterEnabledPref.set(value)
    }

    override fun observeClubFilterEnabled(): p_2<Boolean> = isClubFilterEnabledUpdates

    override fun isPostNotificationsPermissionGranted(): Boolean =
        isPostNotificationsPermissionGrantedPref.get()

    override fun setPostNotificationsPermissionGranted(value: Boolean) {
        isPostNotificationsPermissionGrantedPref.set(value)
    }

    override fun getDrmErrorsCount(): Int = drmErrorsCountPref.get()

    override fun setDrmErrorsCount(value: Int) {
        drmErrorsCountPref.set(value)
    }

    override fun isOnboardingPassed(): Boolean = isOnboardingPassedPref.get()

    override fun setOnboardingPassed(value: Boolean) {
        isOnboardingPassedPref.set(value)
    }

    override fun getAppInstallDateInMs(): Long = appInstallDateInMsPref.get()

    /**
     * Like setDeviceId, this is reachable only through the concrete type, not through PlayerState.
     */
    fun setAppInstallDateInMs(value: Long) {
        appInstallDateInMsPref.set(value)
    }

    override fun isBufferExtended(): Boolean = isBufferExtendedPref.get()

    override fun setBufferExtended(value: Boolean) {
        isBufferExtendedPref.set(value)
    }

    override fun observeBufferExtended(): p_2<Boolean> = isBufferExtendedUpdates

    override fun setAutoRewindTimeInS(value: Int) {
        autoRewindTimeInSPref.set(value)
    }

    override fun observeAutoRewindTimeInS(): p_2<Int> = autoRewindTimeInSUpdates

    override fun setPlaybackSpeed(value: Float) {
        playbackSpeedPref.set(value)
    }

    override fun observePlaybackSpeed(): p_2<Float> = playbackSpeedUpdates

    /**
     * The level is stored only as a boolean, so securityLevelToIsDrmForced and toDrmSecurityLevel
     * must stay inverses for a level to survive a round trip, and at most two levels can be told
     * apart.
     */
    override fun setSettings(value: DrmSecurityLevel) {
        isDrmL3ForcedPref.set(value.securityLevelToIsDrmForced())
    }

    override fun getSettings(): DrmSecurityLevel = isDrmL3ForcedPref.get().toDrmSecurityLevel()

    override fun observeSettings(): p_2<DrmSecurityLevel> = settingsUpdates

    override fun isHandleAudioFocus(): Boolean = isHandleAudioFocusPref.get()

    override fun setHandleAudioFocus(value: Boolean) {
        isHandleAudioFocusPref.set(value)
    }

    override fun observeHandleAudioFocus(): p_2<Boolean> = isHandleAudioFocusUpdates

    override fun isPauseWhenNoisy(): Boolean = isPauseWhenNoisyPref.get()

    override fun setPauseWhenNoisy(value: Boolean) {
        isPauseWhenNoisyPref.set(value)
    }

    override fun observePauseWhenNoisy(): p_2<Boolean> = isPauseWhenNoisyUpdates

    override fun isDravaTecLarge(): Boolean = isDravaTecLargePref.get()

    override fun setDravaTecLarge(value: Boolean) {
        isDravaTecLargePref.set(value)
    }

    override fun observeDravaTecLarge(): p_2<Boolean> = isDravaTecLargeUpdates

    override fun isPlayAsMusic(): Boolean = isPlayAsMusicPref.get()

    override fun setPlayAsMusic(value: Boolean) {
        isPlayAsMusicPref.set(value)
    }

    override fun observePlayAsMusic(): p_2<Boolean> = isPlayAsMusicUpdates

    override fun getAutoRewindTimeInS(): Int = autoRewindTimeInSPref.get()

    override fun getPlaybackSpeed(): Float = playbackSpeedPref.get()

    /**
     * An empty Optional comes back as null, and that is also what an unset key yields, because the
     * default given above is Optional.empty().
     */
    override fun getAutoSnoozeSettings(): AutoSnoozeSettings? = autoSnoozeSettingsPref.get().getOrNull()

    /**
     * Passing null stores an empty Optional rather than removing the key, so a later get returns
     * null either way.
     */
    override fun setAutoSnoozeSettings(value: AutoSnoozeSettings?) {
        autoSnoozeSettingsPref.set(value.toOptional())
    }

    override fun getShakeToResetSnooze(): Boolean = shakeToResetSnoozePref.get()

    override fun isShowAttachments(): Boolean = showAttachmentsPref.get()

    override fun isOffline(): Boolean = offlineModePref.get()

    override fun setOfflineMode(value: Boolean) {
        offlineModePref.set(value)
    }

    override fun observeOfflineMode(): p_2<Boolean> = offlineModeUpdates

    override fun isTrackTimeMode(): Boolean = trackTimeModePref.get()

    override fun setTrackTimeMode(value: Boolean) {
        trackTimeModePref.set(value)
    }

    override fun observeTrackTimeMode(): p_2<Boolean> = trackTimeModeUpdates

    override fun isSkipSilence(): Boolean = isSkipSilencePref.get()

    override fun observeSkipSilence(): p_2<Boolean> = isSkipSilenceUpdates

    override fun isVolumeBoost(): Boolean = volumeBoostPref.get()

    override fun observeVolumeBoost(): p_2<Boolean> = volumeBoostUpdates

    override fun isDrmEnabled(): Boolean = isDrmEnabledPref.get()

    override fun setDrmEnabled(value: Boolean) {
        isDrmEnabledPref.set(value)
    }

    override fun observeDrmEnabled(): p_2<Boolean> = isDrmEnabledUpdates
}
