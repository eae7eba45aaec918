/*
 * Shows the final screen after a device is added, set up for KIDS or FAMILY from its parcelable
 * Args, and forwards clicks to the presenter. onViewCreated first fixes the screen state from
 * kidsOrFamily, then subscribes the copy, share and continue clicks. Each handler passes codeOrUrl
 * or the end signal on to LorsaLinDevicePresenter, which comes from the injected lazy provider.
 */
package app.lorsalin.added

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.devices.DeviceType
import app.ext.hide
import app.ext.setVisibleOrGone
import app.ext.show
import com.elnetec.R
import com.elnetec.databinding.FragmentKidsOrFamilyDeviceAddedBinding
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import app.lorsalin.added.HiltLorsaLinAddedFragment as BaseFragment
import app.torrano.TorraNoView
import com.jakewharton.rxbinding3.view.clicks
import dagger.Lazy
import kotlinx.parcelize.Parcelize

class LorsaLinAddedFragment :
    BaseFragment<LorsaLinAddedFragment.Args, TorraNoView, LorsaLinDevicePresenter>(
        R.layout.fragment_kids_or_family_device_added
    ) {

    private val binding: FragmentKidsOrFamilyDeviceAddedBinding by viewBinding(CreateMethod.BIND)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // KIDS shows the code card and info label and hides the URL card and share button; FAMILY
        // does the reverse and shows a shortened URL.
        when (parcelableArgument.kidsOrFamily) {
            DeviceType.KIDS -> {
                binding.stepLabel.setStepProgress(4, 4)
                binding.label.text = getString(R.string.kids_device_added_label)
                binding.codeLabel.setText(parcelableArgument.codeOrUrl)
                binding.activationUrlCardRoot.hide()
                binding.infoLabel.setVisibleOrGone(true)
                binding.shareFamilyActivationUrlButton.hide()
                binding.continueButton.setText(getString(R.string.kids_device_added_done_button))
            }

            DeviceType.FAMILY -> {
                binding.stepLabel.setStepProgress(2, 2)
                binding.label.text = getString(R.string.family_device_added_label)
                binding.codeCardRoot.hide()
                // Only the first 100 characters are shown, so a 150-char URL becomes 100 chars
                // plus "...", and "..." is added even to shorter URLs.
                binding.activationUrlLabel.text = parcelableArgument.codeOrUrl.take(100) + "..."
                binding.infoLabel.setVisibleOrGone(false)
                binding.infoLabel.setVisibleOrGone(false)
                binding.shareFamilyActivationUrlButton.show()
                binding.continueButton.setText(getString(R.string.family_device_added_done_button))
            }
        }

        subscribeSingleSuccess(binding.copyButton.clicks()) { onCopyClicked() }
        subscribeSingleSuccess(binding.shareFamilyActivationUrlButton.clicks()) { onShareClicked() }
        subscribeSingleSuccess(binding.continueButton.clicks()) { onContinueClicked() }
    }

    private fun onContinueClicked() {
        presenter.notifyAddingEnded()
    }

    private fun onCopyClicked() {
        presenter.copyToClipboard(parcelableArgument.kidsOrFamily, parcelableArgument.codeOrUrl)
    }

    private fun onShareClicked() {
        // The full, untruncated codeOrUrl goes into the share message template, which is then
        // shown through presenter.showMessage.
        val url = String.format(getString(R.string.family_share_activation_url_message), parcelableArgument.codeOrUrl)
        presenter.showMessage(url)
    }

    /**
     * lazyPresenter must be assigned before createPresenter runs, or reading the uninitialized
     * lateinit throws.
     */
    override fun createPresenter(): LorsaLinDevicePresenter = lazyPresenter.get()

    @Parcelize
    data class Args(
        val kidsOrFamily: DeviceType,
        val codeOrUrl: String
    ) : Parcelable

    lateinit var lazyPresenter: Lazy<LorsaLinDevicePresenter>
}
