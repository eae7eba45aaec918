/*
 * Shows the password-reset form. When its view is created it sets the title, pre-fills the login
 * from Args, enables the restore button only while the login input reports valid, and on each
 * button click passes the current login to the presenter. The presenter comes from lazyPresenter,
 * which therefore has to be assigned before createPresenter runs.
 */
package app.forgotpass

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.FragmentForgotPassBinding
import app.ext.setTitleFromResource
import kotlinx.parcelize.Parcelize
import app.forgotpass.HiltForgotPasswordFragment as RegisterPresenter
import com.jakewharton.rxbinding3.view.clicks
import dagger.Lazy

class ForgotPasswordFragment : RegisterPresenter<ForgotPasswordFragment.Args, ForgotPasswordView, ForgotPasswordPresenter>(R.layout.fragment_forgot_pass), ForgotPasswordView {
    /**
     * Left unset, this lateinit throws UninitializedPropertyAccessException on first access in
     * createPresenter.
     */
    lateinit var lazyPresenter: Lazy<ForgotPasswordPresenter>
    private val binding: FragmentForgotPassBinding by viewBinding(FragmentForgotPassBinding::bind)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleFromResource(R.string.label_forgot_pass)
        val restoreLogin: String? = parcelableArgument.restoredLogin
        // The login is filled only when Args carries one and the field is still empty, so existing
        // text is not overwritten.
        if ((restoreLogin != null) && binding.credentialsLayout.login.isEmpty()) {
            binding.credentialsLayout.login = restoreLogin
        }
        subscribeSingleSuccess(binding.credentialsLayout.observeValidity()) { loginInputValid: Boolean -> binding.restorePasswordButton.isEnabled = loginInputValid }
        subscribeSingleSuccess(binding.restorePasswordButton.clicks()) { restorePassword() }
    }

    override fun createPresenter(): ForgotPasswordPresenter {
        return lazyPresenter.get()
    }

    private fun restorePassword() {
        presenter.requestPasswordReset(binding.credentialsLayout.login)
    }

    /**
     * The default null means no pre-fill.
     */
    @Parcelize
    data class Args(val restoredLogin: String? = null) : Parcelable
}
