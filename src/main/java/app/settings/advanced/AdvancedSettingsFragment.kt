/*
 * Binds the advanced playback settings screen, inflated from an XML preference resource, to a
 * presenter that owns the real values. Input flows one way: click and change listeners pass events
 * to the presenter, and the toggles and the list refuse the framework's own save, so widgets
 * change only when the presenter answers through the AdvancedSettingsView methods. onCreate must
 * assign every preference field before attaching the view. onResume asks the presenter to refresh
 * the view each time the screen returns.
 */
package app.settings.advanced

import android.os.Bundle
import android.view.View
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.SwitchPreference
import app.args.FlagParcelable
import app.ext.setTitleFromResource
import app.model.DrmSecurityLevel
import app.model.HeadphoneDoubleClickAction
import app.optional.BatteryOptimizationHelper
import app.optional.BatteryOptimizationHelper.OptimizationState
import com.elnetec.R
import dagger.Lazy
import javax.inject.Inject
import app.settings.advanced.HiltAdvancedSettingsFragment as BaseSettingsFragment

/**
 * The class is both the fragment and the view its presenter drives; the generic arguments fix the
 * argument parcel, view and presenter types the base fragment works with.
 */
class AdvancedSettingsFragment : BaseSettingsFragment<FlagParcelable, AdvancedSettingsView, AdvancedSettingsPresenter>(), AdvancedSettingsView {

    @Inject
    lateinit var lazyPresenter: Lazy<AdvancedSettingsPresenter>

    /**
     * Each lateinit field is assigned in onCreate; a view callback that arrives before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var reprovisioningPref: Preference
    private lateinit var isHandleAudioFocusPref: SwitchPreference
    private lateinit var isPauseWhenNoisyPref: SwitchPreference
    private lateinit var isBufferExtendedPref: SwitchPreference
    private lateinit var headphonesButtonDoubleClickActionPref: ListPreference
    private lateinit var jumpBackTimeInSPref: Preference
    private lateinit var jumpForwardTimeInSPref: Preference
    private lateinit var isDrmL3ForcedPref: SwitchPreference
    private lateinit var isDravaTecLargePref: SwitchPreference
    private lateinit var isPlayAsMusicPref: SwitchPreference
    private lateinit var networkDiagnosticPref: Preference
    private lateinit var powerSavingSettingsPref: Preference

    /**
     * Dagger's Lazy builds the presenter only on the first get and returns that same instance on
     * later calls.
     */
    override fun createPresenter(): AdvancedSettingsPresenter = lazyPresenter.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs first so the hierarchy built in onCreatePreferences exists when the lookups below
        // run; a widget of another type than the one cast to makes the as-cast throw at startup.
        super.onCreate(savedInstanceState)
        reprovisioningPref = findPreference(R.string.pref_key_reprovisioning)
        reprovisioningPref.setOnPreferenceClickListener {
            presenter.onReprovisionClick()
            // Returning true marks the click as consumed; the presenter decides what opens or runs
            // next.
            true
        }
        isHandleAudioFocusPref = findPreference(R.string.pref_key_is_handle_audio_focus) as SwitchPreference
        isHandleAudioFocusPref.setOnPreferenceChangeListener { _, newValue ->
            presenter.onHandleAudioFocusChanged(newValue as Boolean)
            // Returning false rejects the change, so the switch neither flips nor saves by itself;
            // it moves only when the presenter calls setHandleAudioFocus with the value it
            // accepted, and every change listener below follows the same pattern.
            false
        }
        isPauseWhenNoisyPref = findPreference(R.string.pref_key_is_pause_when_noisy) as SwitchPreference
        isPauseWhenNoisyPref.setOnPreferenceChangeListener { _, newValue ->
            presenter.onPauseWhenNoisyChanged(newValue as Boolean)
            false
        }
        isBufferExtendedPref = findPreference(R.string.pref_key_is_buffer_extended) as SwitchPreference
        isBufferExtendedPref.setOnPreferenceChangeListener { _, newValue ->
            presenter.onBufferExtendedChanged(newValue as Boolean)
            false
        }
        headphonesButtonDoubleClickActionPref = findPreference(R.string.pref_key_headphones_button_double_click_action) as ListPreference
        // The list hands over its raw entry value string, which fromSerialized turns back into a
        // HeadphoneDoubleClickAction; showHeadphonesButtonAction writes the same serialized form
        // back as the value.
        headphonesButtonDoubleClickActionPref.setOnPreferenceChangeListener { _, newValue ->
            presenter.onHeadphonesButtonActionChanged(
                HeadphoneDoubleClickAction.fromSerialized(
                    requireActivity(),
                    newValue as String
                )
            )
            false
        }
        jumpBackTimeInSPref = findPreference(R.string.pref_key_jump_back_time_in_s)
        jumpBackTimeInSPref.setOnPreferenceClickListener {
            presenter.onJumpBackClick()
            true
        }
        jumpForwardTimeInSPref = findPreference(R.string.pref_key_jump_forward_time_in_s)
        jumpForwardTimeInSPref.setOnPreferenceClickListener {
            presenter.onJumpForwardClick()
            true
        }
        isDrmL3ForcedPref = findPreference(R.string.pref_key_is_drm_l3_forced) as SwitchPreference
        // The proposed value is ignored; the presenter alone picks the new DRM level and reports
        // it through showDrmSecurityLevel.
        isDrmL3ForcedPref.setOnPreferenceChangeListener { _, _ ->
            presenter.onDrmL3ForcedChanged()
            false
        }
        isDravaTecLargePref = findPreference(R.string.pref_key_is_sticky_player_large) as SwitchPreference
        isDravaTecLargePref.setOnPreferenceChangeListener { _, newValue ->
            presenter.onDravaTecLargeChanged(newValue as Boolean)
            false
        }

        isPlayAsMusicPref = findPreference(R.string.pref_key_is_play_as_music) as SwitchPreference
        isPlayAsMusicPref.setOnPreferenceChangeListener { _, newValue ->
            presenter.onPlayAsMusicChanged(newValue as Boolean)
            false
        }

        networkDiagnosticPref = findPreference(R.string.pref_key_network_diagnostic)
        networkDiagnosticPref.setOnPreferenceClickListener {
            presenter.onNetworkDiagnosticClick()
            true
        }

        powerSavingSettingsPref = findPreference(R.string.pref_key_power_saving_settings)
        powerSavingSettingsPref.setOnPreferenceClickListener {
            presenter.onPowerSavingClick()
            true
        }

        // Attaching last ensures every preference field is assigned before the presenter can push
        // state into the view.
        presenter.attachView(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on each return to the screen, so the presenter can refresh values that may have
        // changed while it was away.
        presenter.resumeView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleFromResource(R.string.pref_playback_advanced_settings_title)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // The null root inflates the whole advanced_preferences resource and ignores rootKey.
        setPreferencesFromResource(R.xml.advanced_preferences, null)
    }

    override fun setHandleAudioFocus(enabled: Boolean) {
        isHandleAudioFocusPref.isChecked = enabled
    }

    override fun setPauseWhenNoisy(enabled: Boolean) {
        isPauseWhenNoisyPref.isChecked = enabled
    }

    override fun setBufferExtended(enabled: Boolean) {
        isBufferExtendedPref.isChecked = enabled
    }

    override fun showHeadphonesButtonAction(headphonesButtonDoubleClickAction: HeadphoneDoubleClickAction) {
        // Value and summary come from the same action, so the selected list entry and the visible
        // label stay in step.
        val actionLabel = getString(headphonesButtonDoubleClickAction.entryStringRes)
        headphonesButtonDoubleClickActionPref.value = getString(headphonesButtonDoubleClickAction.entryValueStringRes)
        headphonesButtonDoubleClickActionPref.summary = actionLabel
    }

    override fun showJumpBackTimeInS(timeInS: Int) {
        // timeInS both selects the locale's plural form and fills the format argument; for 10 in
        // English the "other" form is chosen and 10 is inserted.
        val summary: String = resources.getQuantityString(R.plurals.seconds, timeInS, timeInS)
        jumpBackTimeInSPref.summary = summary
    }

    override fun showJumpForwardTimeInS(timeInS: Int) {
        val summary: String = resources.getQuantityString(R.plurals.seconds, timeInS, timeInS)
        jumpForwardTimeInSPref.summary = summary
    }

    override fun updatePowerSavingState() {
        // The entry shows with a status summary only when the state is known; on an error, or on
        // an Android version where battery optimisation does not apply, it is hidden.
        when (BatteryOptimizationHelper.getOptimizationState(requireContext())) {
            OptimizationState.WHITE_LISTED -> {
                powerSavingSettingsPref.isVisible = true
                powerSavingSettingsPref.summary =
                    getString(R.string.pref_other_power_saving_settings_whitelisted)
            }
            OptimizationState.NOT_WHITE_LISTED -> {
                powerSavingSettingsPref.isVisible = true
                powerSavingSettingsPref.summary =
                    getString(R.string.pref_other_power_saving_settings_not_whitelisted)
            }
            OptimizationState.ERROR_GETTING_STATE, OptimizationState.IRRELEVANT_OLD_ANDROID_API -> {
                powerSavingSettingsPref.isVisible = false
            }
        }
    }

    override fun showDrmSecurityLevel(securityLevel: DrmSecurityLevel) {
        // Only FORCE_L3 checks the switch; every other level shows it unchecked with the "no"
        // summary.
        val isForceL3Enabled = securityLevel == DrmSecurityLevel.FORCE_L3
        isDrmL3ForcedPref.isChecked = isForceL3Enabled
        isDrmL3ForcedPref.summary =
            if (isForceL3Enabled) getString(R.string.pref_playback_is_drm_l3_forced_yes) else getString(
                R.string.pref_playback_is_drm_l3_forced_no
            )
    }

    override fun setDravaTecLarge(enabled: Boolean) {
        isDravaTecLargePref.isChecked = enabled
    }

    override fun setPlayAsMusic(enabled: Boolean) {
        isPlayAsMusicPref.isChecked = enabled
    }
}
