/*
 * Shows a dialog whose views pass user actions on to WelraLinPresenter. In onViewCreated it binds
 * the view, then wires the toolbar close action, the button clicks and an HTML link holding the
 * support email. Each of these calls one presenter method. The presenter comes from an injected
 * Lazy, so it is only resolved when createPresenter runs.
 */
package app.welralin

import android.os.Bundle
import android.view.View
import app.args.FlagParcelable
import app.deeplink.navigation.DeeplinkCreator
import app.ext.requireHostActivity
import app.ext.setupCloseNavigation
import app.ext.setupHtml
import app.support.SupportMailInfo
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.DialogWelraLinBinding
import com.jakewharton.rxbinding3.view.clicks
import com.hannesdorfmann.mosby3.mvp.MvpView
import dagger.Lazy
import javax.inject.Inject

class WelraLinDialog : HiltWelraLinDialog<FlagParcelable, MvpView, WelraLinPresenter>(R.layout.dialog_sub_detected) {
    @Inject
    lateinit var lazyPresenter: Lazy<WelraLinPresenter>

    @Inject
    lateinit var navigator: DeeplinkCreator

    @Inject
    lateinit var supportEmailProvider: SupportMailInfo

    /**
     * The binding is made from requireView(), so it can only be used after the view exists, as it
     * is in onViewCreated.
     */
    private val binding: DialogWelraLinBinding by viewBinding({ fragment: WelraLinDialog ->
        DialogWelraLinBinding.bind(fragment.requireView())
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setupCloseNavigation(requireHostActivity()) { closeDialog() }
        // bringToFront puts the toolbar on top of the siblings in its parent, so they do not cover
        // it.
        binding.toolbar.bringToFront()
        subscribeNoError(binding.button.clicks()) { presenter.openContactSupport() }
        "<a href=''>${supportEmailProvider.supportEmail}</a>"
            .let {
                binding.underButtonLabel.setupHtml(it, R.font.themed_font_regular) {
                    presenter.sendSupportEmail()
                }
            }
    }

    /**
     * Calling get() here makes the injected Lazy build the presenter.
     */
    override fun createPresenter() = lazyPresenter.get()

    private fun closeDialog() {
        presenter.closeAndTrack()
    }

    companion object {
        private val TAG = WelraLinDialog::class.java.simpleName

        fun tagName(): String = TAG
    }
}
