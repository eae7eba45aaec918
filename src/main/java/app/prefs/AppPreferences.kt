/*
 * Exposes one RxSharedPreferences store as the PlayerState implementation, with typed get, set
 * and, for many settings, observe methods. Construction first runs the init block that seeds the
 * XML defaults. It then builds one Preference object per key, each with a code default, and
 * derives one Observable from each watched Preference; Kotlin's declaration order is what puts the
 * seeding first. Getters read the stored value on each call and setters write it straight back.
 * Observers return the Observable built at construction, so all callers share the same stream
 * instances.
 */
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
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.elnetec.R
import com.elnetec.presentation.common.enums.ViewMode
import serialization.ContextualDetailSerializer
import serialization.ContextualSerializer
import serialization.OptionalSerializer
import snooze.AutoSnoozeSettings
import io.reactivex.Observable

/**
 * The three converters go straight to getObject, so they alone decide how the snooze settings, the
 * Wi-Fi download policy and the double-click action are turned into stored text and read back.
 */
class AppPreferences(
    context: Context,
    rxPrefs: RxSharedPreferences,
    autoSnoozeSettingsConverter: OptionalSerializer,
    headphonesButtonDoubleClickActionConverter: ContextualSerializer,
    waitForWifiConverter: ContextualDetailSerializer,
) : PlayerState {

    /**
     * Because readAgain is false, PreferenceManager reads the XML only while the file is not yet
     * marked as seeded, and it fills only keys with no value, so values already changed are kept.
     */
    init {
        // Writes the XML defaults into "app_preferences" before any preference below is created
        PreferenceManager.setDefaultValues(context, "app_preferences", 0, R.xml.app_preferences, false)
    }

    /**
     * Until a token is stored, get() returns this literal default text rather than null or an
     * empty string, and the other string entries below behave the same way.
     */
    private val firebaseTokenPref = rxPrefs.getString("firebase_token", "firebase_token_uninitialized")
    private val autoPlayNextPref = rxPrefs.getBoolean("auto_play_next", true)
    private val databaseLogsPref = rxPrefs.getString("database_logs", "database_logs_uninitialized")
    private val cryptSecretBase64Pref = rxPrefs.getString(
        "crypt_secret_base_64",
        "crypt_secret_base_64_uninitialized"
    )
    private val deviceIdPref = rxPrefs.getString("device_id", "device_id_uninitialized")
    /**
     * Returns -1 until a version code is stored, and Android version codes are positive, so -1
     * cannot be mistaken for a real one.
     */
    private val lastKnownVersionCodePref = rxPrefs.getInteger(
        "last_known_version_code",
        -1
    )
    private val firstInstallVersionCodePref = rxPrefs.getInteger(
        "first_install_version_code",
        -1
    )
    /**
     * Starts at 0, unlike the two version-code entries above, which start at -1.
     */
    private val lastHandledUpgradePref =
        rxPrefs.getInteger("last_handled_upgrade", 0)
    private val storagePathPref = rxPrefs.getString("storage_path", "storage_path_uninitialized")
    /**
     * Returns -1L until setAppInstallDateInMs stores a value.
     */
    private val appInstallDateInMsPref =
        rxPrefs.getLong("install_date_in_ms", -1L)
    private val drmErrorsCountPref =
        rxPrefs.getInteger("drm_l1_errors_count", 0)
    private val isNoDrmDialogSupportClickedAtLeastOncePref = rxPrefs.getBoolean(
        "is_no_drm_support_clicked_at_least_once",
        false
    )
    /**
     * Holds only what was last passed to setPostNotificationsPermissionGranted, and nothing here
     * asks the system for the real permission state.
     */
    private val isPostNotificationsPermissionGrantedPref = rxPrefs.getBoolean(
        "pref_key_is_post_notifications_permission_granted",
        false
    )
    private val isOnboardingPassedPref = rxPrefs.getBoolean(
        "pref_key_is_onboarding_passed",
        false
    )
    private val isClubFilterEnabledPref = rxPrefs.getBoolean(
        "is_club_filter_enabled",
        false
    )
    /**
     * From here on, most keys are resolved from string resources once, at construction, so any
     * other code that reads the same setting must use the same resource text to reach the same
     * entry.
     */
    private val isBufferExtendedPref = rxPrefs.getBoolean(
        context.getString(R.string.pref_key_is_buffer_extended),
        false
    )

    private val isHandleAudioFocusPref = rxPrefs.getBoolean(
        context.getString(R.string.pref_key_is_handle_audio_focus),
        true
    )

    private val isPauseWhenNoisyPref = rxPrefs.getBoolean(
        context.getString(R.string.pref_key_is_pause_when_noisy),
        true
    )

    private val isDravaTecLargePref = rxPrefs.getBoolean(
        context.getString(R.string.pref_key_is_sticky_player_large),
        false
    )

    private val isPlayAsMusicPref = rxPrefs.getBoolean(
        context.getString(R.string.pref_key_is_play_as_music),
        false
    )

    /**
     * Stores -1 until setAutoRewindTimeInS is called, and getAutoRewindTimeInS passes that -1 on
     * unchanged.
     */
    private val autoRewindTimeInSPref = rxPrefs.getInteger(
        context.getString(R.string.pref_key_auto_rewind_time_in_s),
        -1
    )

    /**
     * Kept as an Optional with Optional.empty() as the default, so a null AutoSnoozeSettings can
     * be saved and read back through the supplied converter.
     */
    private val autoSnoozeSettingsPref = rxPrefs.getObject(
        context.getString(R.string.pref_key_auto_snooze),
        Optional.empty(),
        autoSnoozeSettingsConverter
    )

    /**
     * Like autoPlayNext, showAttachments, skipSilence, volumeBoost and the two download-wait
     * settings, this entry has no setter in this class, which only reads it.
     */
    private val shakeToResetSnoozePref = rxPrefs.getBoolean(
        context.getString(R.string.pref_key_shake_to_reset_snooze),
        false
    )

    private val showAttachmentsPref = rxPrefs.getBoolean(
        context.getString(R.string.pref_key_show_attachments),
        true
    )

    private val offlineModePref = rxPrefs.getBoolean(
        context.getString(R.string.pref_key_offline_mode),
        false
    )

    private val downloadWaitForPowerPref = rxPrefs.getBoolean(
        context.getString(R.string.pref_key_download_wait_for_power),
        false
    )

    /**
     * WHEN_DOWNLOADING is returned until a policy has been written, and this class offers only get
     * and observe for it.
     */
    private val downloadWaitForWifiPref = rxPrefs.getObject(
        context.getString(R.string.pref_key_download_wait_for_wifi),
        WifiDownloadPolicy.WHEN_DOWNLOADING,
        waitForWifiConverter
    )

    /**
     * getEnum stores the constant's name under the literal key display_mode, so renaming a
     * ViewMode constant changes which stored text it matches.
     */
    private val gridDisplayModePref = rxPrefs.getEnum(
        "display_mode",
        ViewMode.GRID,
        ViewMode::class.java
    )

    private val headphonesButtonDoubleClickActionPref = rxPrefs.getObject(
        context.getString(R.string.pref_key_headphones_button_double_click_action),
        HeadphoneDoubleClickAction.JUMP_FORWARD,
        headphonesButtonDoubleClickActionConverter
    )

    private val jumpBackTimeInSPref = rxPrefs.getInteger(
        context.getString(R.string.pref_key_jump_back_time_in_s),
        30
    )

    private val jumpForwardTimeInSPref = rxPrefs.getInteger(
        context.getString(R.string.pref_key_jump_forward_time_in_s),
        15
    )

    private val playbackSpeedPref = rxPrefs.getFloat(
        context.getString(R.string.pref_key_playback_speed),
        1.0f
    )

    private val trackTimeModePref = rxPrefs.getBoolean(
        "track_time_mode",
        false
    )

    private val isSkipSilencePref = rxPrefs.getBoolean(
        context.getString(R.string.pref_key_skip_silence),
        false
    )

    private val volumeBoostPref = rxPrefs.getBoolean(
        context.getString(R.string.pref_key_volume_boost),
        false
    )

    private val isDrmEnabledPref = rxPrefs.getBoolean(
        context.getString(R.string.pref_key_is_drm_enabled),
        true
    )

    /**
     * This Boolean is the only stored form of the DRM security level: getSettings, setSettings and
     * settingsUpdates convert between it and DrmSecurityLevel, and it defaults to true.
     */
    private val isDrmL3ForcedPref = rxPrefs.getBoolean(
        context.getString(R.string.pref_key_is_drm_l3_forced),
        true
    )

    /**
     * Each Observable is built once here, and an rx-preferences observable emits the current value
     * on subscription and again whenever that key changes, so every observe method hands out a
     * shared stream that starts with a value.
     */
    private val downloadWaitForPowerUpdates = downloadWaitForPowerPref.asObservable()
    private val autoRewindTimeInSUpdates = autoRewindTimeInSPref.asObservable()
    private val isBufferExtendedUpdates = isBufferExtendedPref.asObservable()
    private val isHandleAudioFocusUpdates = isHandleAudioFocusPref.asObservable()
    private val isPauseWhenNoisyUpdates = isPauseWhenNoisyPref.asObservable()
    private val isDravaTecLargeUpdates = isDravaTecLargePref.asObservable()
    private val isPlayAsMusicUpdates = isPlayAsMusicPref.asObservable()
    private val firebaseTokenUpdates = firebaseTokenPref.asObservable()
    private val offlineModeUpdates = offlineModePref.asObservable()
    private val downloadWaitForWifiUpdates = downloadWaitForWifiPref.asObservable()
    private val gridDisplayModeUpdates = gridDisplayModePref.asObservable()
    private val headphonesButtonDoubleClickActionUpdates = headphonesButtonDoubleClickActionPref.asObservable()
    private val jumpBackTimeInSUpdates = jumpBackTimeInSPref.asObservable()
    private val jumpForwardTimeInSUpdates = jumpForwardTimeInSPref.asObservable()
    private val playbackSpeedUpdates = playbackSpeedPref.asObservable()
    private val trackTimeModeUpdates = trackTimeModePref.asObservable()
    private val isSkipSilenceUpdates = isSkipSilencePref.asObservable()
    private var volumeBoostUpdates = volumeBoostPref.asObservable()
    private var isDrmEnabledUpdates = isDrmEnabledPref.asObservable()
    /**
     * Maps every Boolean emission through toDrmSecurityLevel, the conversion getSettings also
     * uses, so observers and getSettings report the same level for the same stored flag.
     */
    private var settingsUpdates = isDrmL3ForcedPref.asObservable().map { it.toDrmSecurityLevel() }
    private var isClubFilterEnabledUpdates = isClubFilterEnabledPref.asObservable()

    /**
     * Getters do no caching in this class, so a value written to the same store by another holder
     * shows up on the next call.
     */
    override fun getCryptSecretBase64(): String = cryptSecretBase64Pref.get()

    override fun setCryptSecretBase64(value: String) {
        cryptSecretBase64Pref.set(value)
    }

    override fun getDatabaseLogs(): String = databaseLogsPref.get()

    override fun setDatabaseLogs(value: String) {
        databaseLogsPref.set(value)
    }

    override fun getAutoPlayNext(): Boolean = autoPlayNextPref.get()

    override fun getFirebaseToken(): String = firebaseTokenPref.get()

    override fun setFirebaseToken(value: String) {
        firebaseTokenPref.set(value)
    }

    override fun observeFirebaseToken(): Observable<String> = firebaseTokenUpdates

    override fun getDeviceId(): String = deviceIdPref.get()

    /**
     * Unlike most setters here it has no override, so it can be reached only through the
     * AppPreferences type, not through PlayerState.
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

    override fun observeJumpForwardTimeInS(): Observable<Int> = jumpForwardTimeInSUpdates

    override fun getJumpBackTimeInS(): Int = jumpBackTimeInSPref.get()

    override fun setJumpBackTimeInS(value: Int) {
        jumpBackTimeInSPref.set(value)
    }

    override fun observeJumpBackTimeInS(): Observable<Int> = jumpBackTimeInSUpdates

    /**
     * Reading goes through waitForWifiConverter each time, so changing that converter's stored
     * format affects values already saved.
     */
    override fun getDownloadWaitForWifi(): WifiDownloadPolicy = downloadWaitForWifiPref.get()

    override fun observeDownloadWaitForWifi(): Observable<WifiDownloadPolicy> = downloadWaitForWifiUpdates

    override fun isDownloadWaitForPower(): Boolean = downloadWaitForPowerPref.get()

    override fun observeDownloadWaitForPower(): Observable<Boolean> = downloadWaitForPowerUpdates

    override fun getHeadphonesButtonDoubleClickAction(): HeadphoneDoubleClickAction =
        headphonesButtonDoubleClickActionPref.get()

    override fun setHeadphonesButtonDoubleClickAction(value: HeadphoneDoubleClickAction) {
        headphonesButtonDoubleClickActionPref.set(value)
    }

    override fun observeHeadphonesButtonDoubleClickAction(): Observable<HeadphoneDoubleClickAction> =
        headphonesButtonDoubleClickActionUpdates

    override fun getGridDisplayMode(): ViewMode = gridDisplayModePref.get()

    override fun setGridDisplayMode(value: ViewMode) {
        gridDisplayModePref.set(value)
    }

    override fun observeGridDisplayMode(): Observable<ViewMode> = gridDisplayModeUpdates

    override fun isNoDrmDialogSupportClickedAtLeastOnce(): Boolean =
        isNoDrmDialogSupportClickedAtLeastOncePref.get()

    override fun setNoDrmDialogSupportClickedAtLeastOnce(value: Boolean) {
        isNoDrmDialogSupportClickedAtLeastOncePref.set(value)
    }

    override fun isClubFilterEnabled(): Boolean = isClubFilterEnabledPref.get()

    override fun setClubFilterEnabled(value: Boolean) {
        isClubFilterEnabledPref.set(value)
    }

    override fun observeClubFilterEnabled(): Observable<Boolean> = isClubFilterEnabledUpdates

    override fun isPostNotificationsPermissionGranted(): Boolean =
        isPostNotificationsPermissionGrantedPref.get()

    override fun setPostNotificationsPermissionGranted(value: Boolean) {
        isPostNotificationsPermissionGrantedPref.set(value)
    }

    /**
     * This class has no increment, so a caller counts by reading the value, adding to it and
     * writing it back.
     */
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
     * Like setDeviceId, this has no override and is not part of PlayerState.
     */
    fun setAppInstallDateInMs(value: Long) {
        appInstallDateInMsPref.set(value)
    }

    override fun isBufferExtended(): Boolean = isBufferExtendedPref.get()

    override fun setBufferExtended(value: Boolean) {
        isBufferExtendedPref.set(value)
    }

    override fun observeBufferExtended(): Observable<Boolean> = isBufferExtendedUpdates

    override fun setAutoRewindTimeInS(value: Int) {
        autoRewindTimeInSPref.set(value)
    }

    override fun observeAutoRewindTimeInS(): Observable<Int> = autoRewindTimeInSUpdates

    override fun setPlaybackSpeed(value: Float) {
        playbackSpeedPref.set(value)
    }

    override fun observePlaybackSpeed(): Observable<Float> = playbackSpeedUpdates

    /**
     * Turns the level into the stored Boolean with securityLevelToIsDrmForced, so a level set here
     * comes back unchanged from getSettings only if that conversion and toDrmSecurityLevel undo
     * each other.
     */
    override fun setSettings(value: DrmSecurityLevel) {
        isDrmL3ForcedPref.set(value.securityLevelToIsDrmForced())
    }

    /**
     * Converts on every read instead of caching a DrmSecurityLevel, so it always reflects the
     * current stored flag.
     */
    override fun getSettings(): DrmSecurityLevel = isDrmL3ForcedPref.get().toDrmSecurityLevel()

    override fun observeSettings(): Observable<DrmSecurityLevel> = settingsUpdates

    override fun isHandleAudioFocus(): Boolean = isHandleAudioFocusPref.get()

    override fun setHandleAudioFocus(value: Boolean) {
        isHandleAudioFocusPref.set(value)
    }

    override fun observeHandleAudioFocus(): Observable<Boolean> = isHandleAudioFocusUpdates

    override fun isPauseWhenNoisy(): Boolean = isPauseWhenNoisyPref.get()

    override fun setPauseWhenNoisy(value: Boolean) {
        isPauseWhenNoisyPref.set(value)
    }

    override fun observePauseWhenNoisy(): Observable<Boolean> = isPauseWhenNoisyUpdates

    override fun isDravaTecLarge(): Boolean = isDravaTecLargePref.get()

    override fun setDravaTecLarge(value: Boolean) {
        isDravaTecLargePref.set(value)
    }

    override fun observeDravaTecLarge(): Observable<Boolean> = isDravaTecLargeUpdates

    override fun isPlayAsMusic(): Boolean = isPlayAsMusicPref.get()

    override fun setPlayAsMusic(value: Boolean) {
        isPlayAsMusicPref.set(value)
    }

    override fun observePlayAsMusic(): Observable<Boolean> = isPlayAsMusicUpdates

    /**
     * Returns the stored value as-is, including the -1 default when nothing has been set.
     */
    override fun getAutoRewindTimeInS(): Int = autoRewindTimeInSPref.get()

    override fun getPlaybackSpeed(): Float = playbackSpeedPref.get()

    /**
     * Unwraps the stored Optional and gives null both when the empty default is stored and when
     * null was last set.
     */
    override fun getAutoSnoozeSettings(): AutoSnoozeSettings? = autoSnoozeSettingsPref.get().getOrNull()

    /**
     * Wraps the nullable value so that null is saved as an empty Optional instead of going to the
     * store as null.
     */
    override fun setAutoSnoozeSettings(value: AutoSnoozeSettings?) {
        autoSnoozeSettingsPref.set(value.toOptional())
    }

    override fun getShakeToResetSnooze(): Boolean = shakeToResetSnoozePref.get()

    override fun isShowAttachments(): Boolean = showAttachmentsPref.get()

    /**
     * The getter's name differs from setOfflineMode and observeOfflineMode, but all three use the
     * same offlineModePref entry.
     */
    override fun isOffline(): Boolean = offlineModePref.get()

    override fun setOfflineMode(value: Boolean) {
        offlineModePref.set(value)
    }

    override fun observeOfflineMode(): Observable<Boolean> = offlineModeUpdates

    override fun isTrackTimeMode(): Boolean = trackTimeModePref.get()

    override fun setTrackTimeMode(value: Boolean) {
        trackTimeModePref.set(value)
    }

    override fun observeTrackTimeMode(): Observable<Boolean> = trackTimeModeUpdates

    override fun isSkipSilence(): Boolean = isSkipSilencePref.get()

    /**
     * No setter exists here, so the stream changes only when this key is written through the same
     * store by other code.
     */
    override fun observeSkipSilence(): Observable<Boolean> = isSkipSilenceUpdates

    override fun isVolumeBoost(): Boolean = volumeBoostPref.get()

    override fun observeVolumeBoost(): Observable<Boolean> = volumeBoostUpdates

    /**
     * Separate from the DRM level entry: this Boolean and isDrmL3ForcedPref sit under different
     * keys, and setting one leaves the other unchanged.
     */
    override fun isDrmEnabled(): Boolean = isDrmEnabledPref.get()

    override fun setDrmEnabled(value: Boolean) {
        isDrmEnabledPref.set(value)
    }

    override fun observeDrmEnabled(): Observable<Boolean> = isDrmEnabledUpdates
}
