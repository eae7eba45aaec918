/*
 * Shows a non-cancelable agreement dialog whose text joins an HTML header string and the
 * provider's registration agreement text, with its links made tappable. The agree button sets
 * isAnonUserTosAndPpAgreement in cachePrefs and dismisses; it is the only control here that closes
 * the dialog.
 */
package app.dialog2

import com.jakewharton.rxbinding3.view.clicks
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import app.args.FlagParcelable
import app.legal.AgreementTextProvider
import app.player.AppPreferences
import app.ext.fromHtml
import com.elnetec.AppFlavor
import com.elnetec.R
import com.elnetec.databinding.DialogAnonUserTosAndPpAgreementBinding
import javax.inject.Inject

class TosAgreementDialog : HiltTosAgreementDialog<FlagParcelable>() {

    companion object {
        val TAG: String = TosAgreementDialog::class.java.simpleName
    }

    @Inject
    lateinit var regulationsAgreementProvider: AgreementTextProvider

    @Inject
    lateinit var cachePrefs: AppPreferences

    @Inject
    lateinit var analytics: AppFlavor

    override val binding: DialogAnonUserTosAndPpAgreementBinding by lazy(LazyThreadSafetyMode.NONE) {
        DialogAnonUserTosAndPpAgreementBinding.inflate(layoutInflater)
    }

    override val isExpanded: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = fromHtml(getString(R.string.auth_register_tos_and_pp_dialog_header_html))
        val agreement = fromHtml(regulationsAgreementProvider.registerAgreementText)
        // TextUtils.concat keeps the spans of both parsed parts and puts a blank line between the
        // header and the agreement.
        binding.agreementText.text = TextUtils.concat(title, "\n\n", agreement)

        // Without LinkMovementMethod, link spans in the text would render but not respond to taps.
        binding.agreementText.movementMethod = LinkMovementMethod.getInstance()
        binding.agreeButton.clicks().subscribeObservable { acceptAgreement() }
        // Setting this here means back presses and outside taps cannot dismiss the dialog.
        isCancelable = false
    }

    private fun acceptAgreement() {
        // Accepting sets isAnonUserTosAndPpAgreement before the dialog closes.
        cachePrefs.isAnonUserTosAndPpAgreement = true
        dismiss()
    }
}
