/*
 * Shows the account agreements settings screen: a marketing consent switch plus two tappable
 * entries for the terms of service and the privacy policy. onCreatePreferences loads the
 * preferences from XML. onCreate looks up the three entries, routes their listeners to the
 * presenter and then attaches this fragment. The presenter writes state back through
 * setMarketingConsentEnabled and setMarketingConsentChecked. Those setters touch fields assigned
 * in onCreate, so the presenter must be attached only after the lookups.
 */
package agreements

import android.os.Bundle
import android.view.View
import androidx.preference.Preference
import androidx.preference.SwitchPreference
import app.args.FlagParcelable
import app.ext.setTitleFromResource
import com.elnetec.R
import dagger.Lazy
import javax.inject.Inject

class AgreementsFragment :
    HiltPresenterFragment<FlagParcelable, AgreementsView, AgreementsPresenter>(),
    AgreementsView {

    @Inject
    lateinit var lazyPresenter: Lazy<AgreementsPresenter>

    /**
     * Assigned in onCreate; if the presenter calls a setter before that, Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var marketingConsentPref: SwitchPreference
    private lateinit var termsOfServicePref: Preference
    private lateinit var privacyPolicyPref: Preference

    /**
     * Returning true lets the switch show newValue at once, before the save finishes; the
     * presenter flips it back if the save fails. The Boolean cast holds because a SwitchPreference
     * reports its new state as a Boolean.
     */
    private fun onMarketingConsentChanged(preference: Preference, newValue: Any): Boolean {
        presenter.toggleMarketingConsent(newValue as Boolean)
        return true
    }

    /**
     * Returning true marks the click as handled.
     */
    private fun onTermsClicked(preference: Preference): Boolean {
        presenter.openTermsOfService()
        return true
    }

    private fun onPrivacyClicked(preference: Preference): Boolean {
        presenter.openPrivacyPolicy()
        return true
    }

    override fun setMarketingConsentEnabled(enabled: Boolean) {
        marketingConsentPref.isEnabled = enabled
    }

    override fun setMarketingConsentChecked(checked: Boolean) {
        marketingConsentPref.isChecked = checked
    }

    /**
     * The Dagger Lazy builds the presenter only on the first get(), so it is created when the base
     * fragment asks for it.
     */
    override fun createPresenter() = lazyPresenter.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException if this key belongs to a preference that is not a
        // SwitchPreference in the XML.
        marketingConsentPref = findPreference(R.string.pref_key_marketing_consent) as SwitchPreference
        marketingConsentPref.setOnPreferenceChangeListener { preference, newValue ->
            return@setOnPreferenceChangeListener onMarketingConsentChanged(preference, newValue)
        }
        termsOfServicePref = findPreference(R.string.pref_key_terms_of_service)
        termsOfServicePref.setOnPreferenceClickListener { onTermsClicked(it) }
        privacyPolicyPref = findPreference(R.string.pref_key_privacy_policy)
        privacyPolicyPref.setOnPreferenceClickListener { onPrivacyClicked(it) }
        // This must stay last: attaching makes the presenter call setMarketingConsentEnabled
        // straight away, which needs marketingConsentPref to be set.
        presenter.onViewAttached(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleFromResource(R.string.pref_account_agreements_title)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // rootKey is ignored and null is passed, so the whole XML hierarchy becomes the screen
        // root.
        setPreferencesFromResource(R.xml.agreements_preferences, null)
    }
}
