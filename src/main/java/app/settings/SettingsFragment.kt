/*
 * Shows the settings screen as a preference hierarchy stored in a named shared-preferences file,
 * and serves as the passive view for SettingsPresenter. onCreatePreferences inflates the
 * hierarchy. onCreate then looks up the preferences, connects each click or change listener to a
 * presenter call, and binds this fragment to the presenter. The presenter sends state back through
 * the SettingsView setters, which only change visibility, checked state, titles and summaries. The
 * offline-mode and DRM switches reject user toggles, so their checked state comes only from those
 * setters.
 */
package app.settings

import android.os.Bundle
import android.view.View
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.SwitchPreference
import app.args.FlagParcelable
import app.ext.setTitleFromResource
import app.model.WifiDownloadPolicy
import com.elnetec.R
import dagger.Lazy
import javax.inject.Inject
import app.settings.HiltSettingsFragment as BasePresenterFragment

class SettingsFragment :
    BasePresenterFragment<FlagParcelable, SettingsView, SettingsPresenter>(),
    SettingsView {

    /**
     * Injected as a dagger Lazy, so the presenter is built only when createPresenter first calls
     * get(). Later get() calls return that same instance.
     */
    @Inject
    lateinit var lazyPresenter: Lazy<SettingsPresenter>
    /**
     * Holds the preferences the presenter's setters touch later. They are lateinit, so reading one
     * before onCreate assigns it throws.
     */
    private lateinit var categoryAuthPref: PreferenceCategory
    private lateinit var categoryFamilyAndKidsPref: PreferenceCategory
    private lateinit var editFamilyPref: Preference
    private lateinit var editKidsPref: Preference
    private lateinit var changeCatalogPref: Preference
    private lateinit var registerPref: Preference
    private lateinit var offlineModePref: SwitchPreference
    private lateinit var shakeToResetSnoozePref: Preference
    private lateinit var volumeBoostPref: Preference
    private lateinit var autoRewindTimeInSPref: Preference
    private lateinit var isDrmEnabledPref: SwitchPreference
    private lateinit var advancedSettings: Preference
    private lateinit var downloadWaitForWifiPref: Preference
    private lateinit var clearDownloadedPref: Preference
    private lateinit var logoutPref: Preference
    private lateinit var multipleAccountsPref: Preference
    private lateinit var addOrChangeEmailPref: Preference
    private lateinit var changePasswordPref: Preference
    private lateinit var supportPref: Preference
    private lateinit var versionPref: Preference

    /**
     * Hands the base class the lazily created presenter instance.
     */
    override fun createPresenter(): SettingsPresenter = lazyPresenter.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs after super.onCreate, because the preference library calls onCreatePreferences from
        // there. Only after that does the hierarchy these lookups search exist.
        categoryAuthPref = findPreference(R.string.pref_key_category_auth) as PreferenceCategory
        categoryFamilyAndKidsPref = findPreference(R.string.pref_key_category_family_and_kids) as PreferenceCategory

        editFamilyPref = findPreference(R.string.pref_key_edit_family)
        editFamilyPref.setOnPreferenceClickListener { onEditFamilyClick(it) }

        editKidsPref = findPreference(R.string.pref_key_edit_kids)
        editKidsPref.setOnPreferenceClickListener { onEditKidsClick(it) }

        changeCatalogPref = findPreference(R.string.pref_key_change_catalog)
        changeCatalogPref.setOnPreferenceClickListener { onChangeCatalogClick(it) }
        // Login, auto-play, auto-snooze, storage, agreements, help-center and language preferences
        // are never changed after setup. So only their listeners are attached and no field keeps
        // them.
        findPreference(R.string.pref_key_login).setOnPreferenceClickListener { onLoginClick(it) }
        registerPref = findPreference(R.string.pref_key_register)
        registerPref.setOnPreferenceClickListener { onRegisterClick(it) }
        offlineModePref = findPreference(R.string.pref_key_offline_mode) as SwitchPreference
        // Change listeners get the proposed new value before it is saved. Returning false from the
        // handler rejects the change.
        offlineModePref.setOnPreferenceChangeListener { p, v -> onOfflineModeChange(p, v) }
        findPreference(R.string.pref_key_auto_play_next).setOnPreferenceChangeListener { p, v -> onAutoPlayNextChange(p, v) }
        findPreference(R.string.pref_key_auto_snooze).setOnPreferenceClickListener { onAutoSnoozeClick(it) }
        shakeToResetSnoozePref = findPreference(R.string.pref_key_shake_to_reset_snooze)
        shakeToResetSnoozePref.setOnPreferenceClickListener { onShakeToResetSnoozeClick(it) }
        volumeBoostPref = findPreference(R.string.pref_key_volume_boost)
        volumeBoostPref.setOnPreferenceChangeListener { p, v -> onVolumeBoostChange(p, v) }
        autoRewindTimeInSPref = findPreference(R.string.pref_key_auto_rewind_time_in_s)
        autoRewindTimeInSPref.setOnPreferenceClickListener { onAutoRewindTimeClick(it) }
        isDrmEnabledPref = findPreference(R.string.pref_key_is_drm_enabled) as SwitchPreference
        isDrmEnabledPref.setOnPreferenceChangeListener { p, v -> onDrmEnabledChange(p, v) }
        advancedSettings = findPreference(R.string.pref_key_advanced_settings)
        advancedSettings.setOnPreferenceClickListener { onAdvancedSettingsClick(it) }
        findPreference(R.string.pref_key_choose_storage).setOnPreferenceClickListener { onChooseStorageClick(it) }
        downloadWaitForWifiPref = findPreference(R.string.pref_key_download_wait_for_wifi)
        downloadWaitForWifiPref.setOnPreferenceChangeListener { p, v -> onDownloadWaitForWifiChange(p, v) }
        clearDownloadedPref = findPreference(R.string.pref_key_clear_downloaded)
        clearDownloadedPref.setOnPreferenceClickListener { onClearDownloadedClick(it) }
        logoutPref = findPreference(R.string.pref_key_logout)
        logoutPref.setOnPreferenceClickListener { onLogoutClick(it) }
        multipleAccountsPref = findPreference(R.string.pref_key_multiple_accounts)
        multipleAccountsPref.setOnPreferenceClickListener { onMultipleAccountsClick(it) }
        addOrChangeEmailPref = findPreference(R.string.pref_key_add_or_change_email)
        addOrChangeEmailPref.setOnPreferenceClickListener { onAddOrChangeEmailClick(it) }
        changePasswordPref = findPreference(R.string.pref_key_change_password)
        changePasswordPref.setOnPreferenceClickListener { onChangePasswordClick(it) }
        findPreference(R.string.pref_key_agreements).setOnPreferenceClickListener { onAgreementsClick(it) }
        findPreference(R.string.pref_key_help_center).setOnPreferenceClickListener { onHelpCenterClick(it) }
        findPreference(R.string.pref_key_preferred_languages).setOnPreferenceClickListener { onPreferredLanguagesClick(it) }
        // Version gets no listener; only setVersionInfo fills its summary.
        versionPref = findPreference(R.string.pref_key_version)
        supportPref = findPreference(R.string.pref_key_send_debug_info)
        supportPref.setOnPreferenceClickListener { onSendDebugInfoClick(it) }
        // Comes last so every lateinit field is assigned before the presenter holds this view. Any
        // setter called from bindView would otherwise throw on an unassigned field.
        presenter.bindView(this)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not once. The downloaded-data size shown under clear-downloaded
        // may have changed while the screen was away, and setCacheSize receives the new text.
        presenter.refreshCacheSize(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleFromResource(R.string.label_settings)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // The file name must be set before inflating. The inflated preferences then read and write
        // "app_preferences" instead of the default shared preferences. A null root key inflates
        // the whole hierarchy.
        preferenceManager.sharedPreferencesName = "app_preferences"
        setPreferencesFromResource(R.xml.app_preferences, null)
    }

    override fun setDrmEnabled(isDrmEnabled: Boolean) {
        // Setting isChecked from code does not call onDrmEnabledChange, which only sees user
        // toggles.
        isDrmEnabledPref.isChecked = isDrmEnabled
    }

    override fun setDrmControllable(isControllable: Boolean) {
        isDrmEnabledPref.isVisible = isControllable
    }

    override fun setWaitForWifi(waitForWifi: WifiDownloadPolicy) {
        // The summary shows the policy's own display string resource, resolved in the current
        // locale.
        val entryRes = waitForWifi.entryStringRes
        val entry = getString(entryRes)
        downloadWaitForWifiPref.summary = entry
    }

    override fun setVolumeBoostWarningVisible(isVisible: Boolean) {
        // Shows or hides the whole family-and-kids category with all its children, not just one
        // entry.
        categoryFamilyAndKidsPref.isVisible = isVisible
    }

    private fun onPreferredLanguagesClick(preference: Preference): Boolean {
        presenter.openPreferredLanguages()
        return true
    }

    override fun setCatalogsAvailable(isAvailable: Boolean) {
        multipleAccountsPref.isVisible = isAvailable
    }

    override fun setVolumeBoostVisible(isVisible: Boolean) {
        // Only when the preference goes from hidden to shown
        val wasHiddenFirst = !editFamilyPref.isVisible && isVisible
        editFamilyPref.isVisible = isVisible
        if (wasHiddenFirst) scrollToPreference(editFamilyPref)
    }

    override fun setEditKidsVisible(isVisible: Boolean) {
        editKidsPref.isVisible = isVisible
    }

    override fun setPasswordChangeVisible(isVisible: Boolean) {
        changePasswordPref.isVisible = isVisible
    }

    override fun setHasEmail(hasEmail: Boolean) {
        // With hasEmail true the entry reads as a change action, otherwise as an add action. The
        // same preference and click handler serve both cases.
        val title = if (hasEmail) R.string.pref_account_add_or_change_email_change_title else R.string.pref_account_add_or_change_email_add_title
        val newTitle = getString(title)
        addOrChangeEmailPref.title = newTitle
    }

    override fun setRegistrationVisible(isVisible: Boolean) {
        registerPref.isVisible = isVisible
    }

    override fun setAnonymousFlowVisible(isVisible: Boolean) {
        logoutPref.isVisible = isVisible
    }

    override fun showAnonymousOptions() {
        // This only ever shows the auth category. Nothing in this class hides it again.
        categoryAuthPref.isVisible = true
    }

    override fun hideOfflineExpiry() {
        // setChecked from code does not call the change listener, so this does not loop back into
        // onOfflineModeChange.
        offlineModePref.setChecked(false)
        val hint = getString(R.string.pref_playback_offline_mode_hint)
        offlineModePref.summary = hint
    }

    override fun showOfflineModeEnabled() {
        offlineModePref.setChecked(true)
        val first = getString(R.string.pref_playback_offline_mode_hint)
        val second = getString(R.string.pref_playback_offline_mode_second_hint_when_inactive)
        // The two hints are joined with a blank line between them in one summary.
        val text = "$first\n\n$second"
        offlineModePref.summary = text
    }

    override fun showOfflineDaysLeft(daysLeft: Int) {
        offlineModePref.setChecked(true)
        val first = getString(R.string.pref_playback_offline_mode_hint)
        val formatRes = R.string.pref_playback_offline_mode_second_hint_when_active
        val format = getString(formatRes)
        // Fills the active-hint format with the day count using the default locale. For example,
        // daysLeft 3 replaces the format's placeholder with 3.
        val second = String.format(format, daysLeft)
        val text = "$first\n\n$second"
        offlineModePref.summary = text
    }

    override fun setAutoRewindTime(timeInSeconds: Int) {
        // -1 means the automatic mode and shows a fixed string. Any other value picks the plural
        // form by quantity and also substitutes the number, so 1 uses the singular form and 30 the
        // plural form with 30.
        val summary = if (timeInSeconds == -1) resources.getString(R.string.pref_playback_auto_rewind_time_in_s_automatically) else resources.getQuantityString(R.plurals.seconds, timeInSeconds, timeInSeconds)
        autoRewindTimeInSPref.summary = summary
    }

    override fun setChangeEmailEnabled(isEnabled: Boolean) {
        addOrChangeEmailPref.isVisible = isEnabled
    }

    override fun setCacheSize(formatByteCount: String) {
        clearDownloadedPref.summary = formatByteCount
    }

    override fun setChooseCatalogVisible(isVisible: Boolean) {
        changeCatalogPref.isVisible = isVisible
    }

    override fun setEmailOrPhone(emailOrPhone: String?) {
        // Setting a null summary clears the text under the logout entry.
        logoutPref.summary = emailOrPhone
    }

    override fun setVersionInfo(versionInfo: String) {
        versionPref.summary = versionInfo
    }

    override fun setSupportEmail(supportSummary: String) {
        supportPref.summary = supportSummary
    }

    override fun setCatalogLabel(label: String?) {
        changeCatalogPref.summary = label
    }

    override fun setShakeToReportVisible(isVisible: Boolean) {
        shakeToResetSnoozePref.isVisible = isVisible
    }

    /**
     * Click handlers return true to mark the click as handled, which stops the preference's
     * default action.
     */
    private fun onLoginClick(preference: Preference): Boolean {
        presenter.openSettingsLogin()
        return true
    }

    private fun onRegisterClick(preference: Preference): Boolean {
        presenter.openCatalogScreen()
        return true
    }

    private fun onOfflineModeChange(preference: Preference, newValue: Any): Boolean {
        presenter.onToggleOfflineMode()
        // Returns false so the switch does not flip or save on its own. The presenter then sets
        // the checked state through hideOfflineExpiry, showOfflineModeEnabled or
        // showOfflineDaysLeft.
        return false
    }

    private fun onAutoPlayNextChange(preference: Preference, newValue: Any): Boolean {
        // Throws ClassCastException if the new value is not a Boolean. This holds for a
        // switch-style preference, which sends a Boolean.
        presenter.setShakeToReportVisible(newValue as Boolean)
        return true
    }

    private fun onShakeToResetSnoozeClick(preference: Preference): Boolean {
        presenter.trackCatalogClick()
        return true
    }

    private fun onAutoSnoozeClick(preference: Preference): Boolean {
        presenter.showSleepTimerDialog()
        return true
    }

    private fun onVolumeBoostChange(preference: Preference, newValue: Any): Boolean {
        // Returns true, so the toggled value is saved as the user chose while the presenter is
        // also told about it.
        presenter.onVolumeBoostChanged(newValue as Boolean)
        return true
    }

    private fun onAutoRewindTimeClick(preference: Preference): Boolean {
        presenter.showAudioQualityDialog()
        return true
    }

    private fun onDrmEnabledChange(preference: Preference, newValue: Any): Boolean {
        presenter.onOfflineModeToggled()
        // Returns false, so the switch keeps its current state. Only setDrmEnabled changes it.
        return false
    }

    private fun onAdvancedSettingsClick(preference: Preference): Boolean {
        presenter.onLicensesClicked()
        return true
    }

    private fun onChooseStorageClick(preference: Preference): Boolean {
        presenter.onRemoveDownloads()
        return true
    }

    private fun onDownloadWaitForWifiChange(preference: Preference, newValue: Any?): Boolean {
        // The new value is turned into text before parsing, so a null becomes the text "null".
        // Returning true saves the chosen value.
        val v = WifiDownloadPolicy.fromSerialized(requireContext(), newValue.toString())
        presenter.onWaitForWifiChanged(v)
        return true
    }

    private fun onClearDownloadedClick(preference: Preference): Boolean {
        presenter.openAboutScreen()
        return true
    }

    private fun onLogoutClick(preference: Preference): Boolean {
        presenter.onSignOutClicked()
        return true
    }

    private fun onMultipleAccountsClick(preference: Preference): Boolean {
        presenter.openProfileScreen()
        return true
    }

    private fun onAddOrChangeEmailClick(preference: Preference): Boolean {
        presenter.onAccountActionClicked()
        return true
    }

    private fun onChangePasswordClick(preference: Preference): Boolean {
        // Forwards the change-password click to the presenter's onCacheCleared.
        presenter.onCacheCleared()
        return true
    }

    private fun onChangeCatalogClick(preference: Preference): Boolean {
        presenter.openCatalogChange()
        return true
    }

    private fun onAgreementsClick(preference: Preference): Boolean {
        presenter.onTermsClicked()
        return true
    }

    private fun onHelpCenterClick(preference: Preference): Boolean {
        presenter.openHelpCenter()
        return true
    }

    private fun onEditKidsClick(preference: Preference): Boolean {
        presenter.openKidsScreen()
        return true
    }

    private fun onEditFamilyClick(preference: Preference): Boolean {
        presenter.openFamilyScreen()
        return true
    }

    private fun onSendDebugInfoClick(preference: Preference): Boolean {
        // Forwards the send-debug-info click to the presenter's onDeleteAccountClicked. The
        // entry's summary comes from setSupportEmail.
        presenter.onDeleteAccountClicked()
        return true
    }
}
