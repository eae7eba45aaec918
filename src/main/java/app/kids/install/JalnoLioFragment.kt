/*
 * Shows one step of an install flow with an install button and a continue button, and hands both
 * clicks to a presenter it gets from an injected Lazy. On each resume it asks the presenter to
 * check the installation again, and the presenter calls back into setContinueEnabled to turn the
 * continue button on or off.
 */
package app.kids.install

import android.os.Bundle
import android.view.View
import app.args.FlagParcelable
import com.jakewharton.rxbinding3.view.clicks
import app.kids.install.HiltJalnoLioFragment as MvpFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.FragmentInstallKidsThisDeviceBinding
import dagger.Lazy

class JalnoLioFragment :
    MvpFragment<FlagParcelable, JalnoLioView, JalnoLioPresenter>(R.layout.fragment_install_kids_this_device),
    JalnoLioView {

    private val binding: FragmentInstallKidsThisDeviceBinding by viewBinding(CreateMethod.BIND)

    /**
     * Must be assigned before createPresenter runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var lazyPresenter: Lazy<JalnoLioPresenter>

    private fun onContinueClick() {
        presenter.navigateToKidsApp()
    }

    private fun onInstallClick() {
        presenter.openInstallPage()
    }

    override fun setContinueEnabled(enabled: Boolean) {
        binding.continueButton.isEnabled = enabled
    }

    override fun onResume() {
        super.onResume()
        // Checking here means the button updates on return from the install page without the
        // fragment being recreated.
        presenter.updateInstallState(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.stepLabel.setStepProgress(2, 3)
        subscribeSingleSuccess(binding.installButton.clicks()) { onInstallClick() }
        subscribeSingleSuccess(binding.continueButton.clicks()) { onContinueClick() }
    }

    override fun createPresenter(): JalnoLioPresenter {
        return lazyPresenter.get()
    }
}
