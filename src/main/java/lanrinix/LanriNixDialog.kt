/*
 * Shows a banner dialog whose toolbar close, main button and HTML link each call a different
 * presenter method. Every dismissal also notifies the presenter, so tracking happens however the
 * dialog closes.
 */
package lanrinix

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import app.args.FlagParcelable
import app.ext.requireHostActivity
import app.ext.setupCloseNavigation
import app.ext.setupHtml

import by.kirich1409.viewbindingdelegate.viewBinding

import com.elnetec.R
import com.elnetec.databinding.DialogLanriNixBinding
import com.jakewharton.rxbinding3.view.clicks
import lanrinix.HiltLanriNixDialog as BaseBindingDialog
import com.hannesdorfmann.mosby3.mvp.MvpView

import dagger.Lazy
import javax.inject.Inject

class LanriNixDialog : BaseBindingDialog<FlagParcelable, MvpView, LanriNixPresenter>(R.layout.dialog_register_banner) {

    private val binding by viewBinding(DialogLanriNixBinding::bind)

    @field:Inject
    lateinit var lazyPresenter: Lazy<LanriNixPresenter>

    override fun createPresenter() = lazyPresenter.get()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Closing from the toolbar goes through closeBanner to dismissAndTrack, which logs the
            // quit and clears the back stack.
            toolbar.setupCloseNavigation(requireHostActivity()) { closeBanner() }
            // Keeps the toolbar drawn above sibling views, so its close control stays reachable.
            toolbar.bringToFront()
            subscribeNoError(button.clicks()) { presenter.openLogin() }

            // Both strings are read from the host activity's resources before being joined.
            val headerText = requireActivity().getString(R.string.register_header_bottom_label)
            val linkPart = requireActivity().getString(R.string.register_header_bottom_label_clickable_postfix)
            // Only the postfix sits inside the anchor, and the trailing lambda given to setupHtml
            // runs openRegister.
            val headerHtml = "$headerText <a href=''>$linkPart</a>"

            underButtonLabel.setupHtml(
                html = headerHtml,
                fontResource = R.font.themed_font_regular
            ) { presenter.openRegister() }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // onDismiss runs for every dismissal, including ones not started from the toolbar.
        super.onDismiss(dialog)
        presenter.trackDismiss()
    }

    private fun closeBanner() {
        presenter.dismissAndTrack()
    }

    companion object {
        /**
         * Evaluates to the simple class name, "LanriNixDialog".
         */
        val tag: String = LanriNixDialog::class.java.simpleName
    }
}
