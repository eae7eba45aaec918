/*
 * Shows the kids regulations agreement as an expanded detail panel whose HTML text has tappable
 * links. Pressing the agree button records consent in preferences, asks the navigator to show the
 * welcome screen, and closes the panel. The view binding is inflated lazily the first time binding
 * is read, which here happens in onViewCreated.
 */
package app.dialog2

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import app.args.FlagParcelable
import app.dialogs.MainScreenView
import app.ext.fromHtml
import app.player.AppPreferences
import com.jakewharton.rxbinding3.view.clicks
import com.elnetec.R
import com.elnetec.databinding.DialogKidsRegulationsAgreementBinding
import javax.inject.Inject

class KidsRegulationsAgreementDialogFragment :
    HiltDetailFragment<FlagParcelable>() {

    @Inject
    lateinit var cachePrefs: AppPreferences

    @Inject
    lateinit var fragmentNavigator: MainScreenView

    override val isExpanded: Boolean
        get() = true

    /**
     * NONE skips locking; the binding is created on its first read and reused after that.
     */
    private val bindingLazy: Lazy<DialogKidsRegulationsAgreementBinding> =
        lazy(LazyThreadSafetyMode.NONE) { DialogKidsRegulationsAgreementBinding.inflate(layoutInflater) }

    override val binding: DialogKidsRegulationsAgreementBinding
        get() = bindingLazy.value

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        binding.agreementText.text = fromHtml(getString(R.string.kids_regulations_agreement_html))
        // Without LinkMovementMethod, links in the parsed HTML are drawn but do not respond to
        // taps.
        binding.agreementText.movementMethod = LinkMovementMethod.getInstance()

        binding.agreeButton.clicks().subscribeObservable { agree() }
    }

    private fun agree() {
        // The consent flag is stored before navigating and dismissing, so the welcome screen is
        // requested only after the agreement is recorded.
        cachePrefs.isKidsRegulationsAgreement = true
        fragmentNavigator.showWelcome()
        dismiss()
    }

    companion object {
        val TAG = KidsRegulationsAgreementDialogFragment::class.java.simpleName
        fun getTag() = TAG
    }
}
