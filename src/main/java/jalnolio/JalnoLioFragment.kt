/*
 * Shows a setup screen at step 2 of 4 with a QR image. Its share and continue buttons forward
 * clicks to the presenter, which picks the navigation target. The presenter comes from an injected
 * Lazy, so it is created only when the base class calls createPresenter.
 */
package jalnolio

import android.os.Bundle
import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import app.args.FlagParcelable
import app.image.ImageLoader
import app.image.ImageType

import com.elnetec.R
import com.elnetec.databinding.FragmentInstallKidsOtherDeviceBinding
import com.jakewharton.rxbinding3.view.clicks
import jalnolio.HiltJalnoLioFragment as BaseBindingFragment
import app.torrano.TorraNoView
import by.kirich1409.viewbindingdelegate.CreateMethod

import dagger.Lazy
import javax.inject.Inject

class JalnoLioFragment : BaseBindingFragment<FlagParcelable, TorraNoView, JalnoLioPresenter>(R.layout.fragment_install_kids_other_device) {

    private val binding: FragmentInstallKidsOtherDeviceBinding by viewBinding(CreateMethod.BIND)

    @field:Inject lateinit var lazyPresenter: Lazy<JalnoLioPresenter>

    @field:Inject lateinit var picsLoader: ImageLoader

    /**
     * Each call to get on the same Lazy returns one instance, so repeated createPresenter calls
     * share a presenter.
     */
    override fun createPresenter() = lazyPresenter.get()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The first argument is the current step and the second is the total, so this shows 2 of
        // 4.
        binding.stepLabel.setStepProgress(2, 4)

        // Both click streams go through the base class's subscribeObservable, and each handler
        // calls one presenter method.
        binding.shareButton.clicks().subscribeObservable { openInstallPage() }
        binding.continueButton.clicks().subscribeObservable { openKidsFlow() }

        // The QR code is a bundled drawable loaded as ImageType.IMAGE.
        picsLoader.loadResToImageView(R.drawable.img_kids_install_qr, binding.qrCodeImage, ImageType.IMAGE)
    }

    private fun openKidsFlow() {
        presenter.navigateToKids()
    }

    private fun openInstallPage() {
        presenter.openInstallUrl()
    }
}
