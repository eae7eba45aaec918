/*
 * Shows the account-activation login help screen and sets its toolbar title from a string
 * resource. Two buttons forward to the presenter: the return button opens a deeplink, and the
 * use-the-code button closes the help.
 */
package loginhelp

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.args.FlagParcelable
import app.ext.setTitleFromResource
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.FragmentCodeLoginHelpBinding
import dagger.Lazy
import javax.inject.Inject
import com.jakewharton.rxbinding3.view.clicks
import loginhelp.HiltCodeLoginHelpFragment as SnoozeFeature
import com.hannesdorfmann.mosby3.mvp.MvpView

class CodeLoginHelpFragment :
    SnoozeFeature<FlagParcelable, MvpView, LoginHelpPresenter>(R.layout.fragment_code_login_help) {

    /**
     * Lazy delays building the presenter until createPresenter asks for it.
     */
    @Inject
    lateinit var lazyPresenter: Lazy<LoginHelpPresenter>
    private var tve: Boolean = false

    /**
     * requireView throws IllegalStateException when no view exists, so the binding is usable only
     * while the fragment's view is alive.
     */
    private val binding: FragmentCodeLoginHelpBinding by viewBinding { fragment: CodeLoginHelpFragment ->
        FragmentCodeLoginHelpBinding.bind(fragment.requireView())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitleFromResource(R.string.label_account_activation)

        // The click subscriptions are set up only after super.onViewCreated has run.
        subscribeSingleSuccess(binding.returnToElnetecButton.clicks()) { onReturnButtonClicked() }
        subscribeSingleSuccess(binding.useTheCodeButton.clicks()) { onUseTheCodeClicked() }
    }

    fun getToolbarVisible() = tve

    override fun createPresenter() = lazyPresenter.get()

    private fun onReturnButtonClicked() {
        presenter.openDeeplink()
    }

    private fun onUseTheCodeClicked() {
        presenter.closeHelp()
    }
}
