/*
 * Shows the registration form: credential inputs, a terms agreement checkbox with clickable HTML
 * text, a marketing consent checkbox and a shortened explanation that expands on "read more". The
 * fragment gets its presenter lazily from Dagger and its Args from the fragment arguments through
 * parcelableArgument. In onViewCreated it fills the texts and wires the click and input streams
 * through subscribeSingleSuccess, then hands the args to the presenter. The presenter calls back
 * through the LoginView methods to fill in credentials, set the checkbox or report an error. A tap
 * on register passes the inputs, both checkbox states and the deeplink and origin from Args to
 * presenter.login.
 */
package app.auth

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.method.LinkMovementMethod
import android.view.View
import app.ext.fromHtml
import app.ext.setTitleFromResource
import app.ext.setVisibleOrGone
import app.ext.fixedSmoothScrollToY
import app.legal.AgreementTextProvider
import app.model.NavigationOrigin
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.AppFlavor
import com.elnetec.R
import com.elnetec.databinding.FragmentRegisterBinding
import javax.inject.Inject
import app.auth.HiltRegisterFragment as BaseFragment
import app.auth.LoginPresenter as RegisterPresenter
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.checkedChanges
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class RegisterFragment : BaseFragment<RegisterFragment.Args, LoginView, RegisterPresenter>(R.layout.fragment_register),
    LoginView {

    /**
     * Navigation arguments, parceled by hand. Only eventSource is required; the other three
     * default to null.
     */
    data class Args(val eventSource: NavigationOrigin,
                    val login: String? = null,
                    val password: String? = null,
                    val deeplinkToHandle: String? = null) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The enum is written by name, followed by the three strings. createFromParcel reads them
         * in this exact order, so adding a field means changing both methods.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(eventSource.name)
            dest.writeString(login)
            dest.writeString(password)
            dest.writeString(deeplinkToHandle)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Args> = RegisterArgsCreator()
        }

        internal class RegisterArgsCreator : Parcelable.Creator<Args> {

            override fun createFromParcel(source: Parcel): Args {
                // enumValueOf throws if the stored name matches no NavigationOrigin constant, and
                // the !! throws if no name was written.
                return Args(enumValueOf(source.readString()!!), source.readString(), source.readString(), source.readString())
            }

            override fun newArray(size: Int): Array<Args?> {
                return arrayOfNulls(size)
            }
        }

    }

    var pendingAutoLogin = false

    private val binding: FragmentRegisterBinding by viewBinding(FragmentRegisterBinding::bind)

    @Inject
    lateinit var appServices: AppFlavor

    @Inject
    lateinit var lazyPresenter: Lazy<RegisterPresenter>

    @Inject
    lateinit var regulationsAgreementProvider: AgreementTextProvider

    override fun createPresenter(): RegisterPresenter {
        return lazyPresenter.get()
    }

    /**
     * Loaded on first use, once the fragment is attached. The same value backs both the shortened
     * text and the full text in showTosExplanation.
     */
    private val tosExplanation: String by lazy { getString(R.string.auth_register_tos_and_pp_explanation) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleFromResource(R.string.auth_title_register)

        binding.tosAgreementText.text = fromHtml(regulationsAgreementProvider.registerAgreementText)
        // Long explanations are shortened until "read more" is tapped
        binding.tosAndPpExplanation.text = fromHtml(when (tosExplanation.length > 300) {
            // For example, a 450-character string becomes its first 300 characters plus "...", 303
            // characters in all. A string of 300 or fewer is shown whole.
            true -> tosExplanation.substring(0, 300) + "..."
            false -> tosExplanation
        })

        // Without this, links inside the agreement HTML do not respond to taps.
        binding.tosAgreementText.movementMethod = LinkMovementMethod.getInstance()

        subscribeSingleSuccess(binding.registerButton.clicks()) { onRegisterClicked() }
        subscribeSingleSuccess(binding.loginButton.clicks()) { onLoginClicked() }

        subscribeSingleSuccess(binding.tosAgreementText.clicks()) { onTosAgreementClicked() }
        subscribeSingleSuccess(binding.marketingConsentText.clicks()) { onMarketingConsentClicked() }
        subscribeSingleSuccess(binding.tosAndPpExplanationReadMore.clicks()) { showTosExplanation() }

        // combineLatest emits only after both streams have produced a value, and checkedChanges
        // emits the current state on subscribe. The button therefore follows the latest validity
        // and checkbox state together; for example, valid inputs with an unchecked box keep it
        // disabled.
        val combineFun = BiFunction<Boolean, Boolean, Boolean> { inputsValid, tosAgreed -> inputsValid && tosAgreed }
        subscribeSingleSuccess(Observable.combineLatest(binding.credentialsLayout.observeValidity(),
                binding.tosAndPpAgreementCheckBox.checkedChanges(), combineFun)) { binding.registerButton.isEnabled = it }

        // Each emitted value is added to the credentials layout's top to get the y position the
        // root scrolls to.
        subscribeSingleSuccess(binding.credentialsLayout.observeMargins()) { binding.root.fixedSmoothScrollToY(binding.credentialsLayout.top + it) }

        // This runs last, so every view and subscription already exists before the presenter calls
        // back. The flag tells the presenter whether the state is being restored.
        presenter.applyLoginArgs(this, savedInstanceState != null, parcelableArgument)
    }

    /**
     * The presenter's remember-me value is applied to the terms agreement checkbox.
     */
    override fun setRememberMe(rememberMe: Boolean) {
        binding.tosAndPpAgreementCheckBox.isChecked = rememberMe
    }

    private fun onTosAgreementClicked() {
        binding.tosAndPpAgreementCheckBox.toggle()
    }

    private fun onMarketingConsentClicked() {
        binding.marketingConsentCheckBox.toggle()
    }

    private fun showTosExplanation() {
        binding.tosAndPpExplanation.text = fromHtml(tosExplanation)
        binding.tosAndPpExplanationReadMore.setVisibleOrGone(false)
    }

    private fun onRegisterClicked() {
        presenter.login(binding.credentialsLayout.login,
                binding.credentialsLayout.password,
                binding.tosAndPpAgreementCheckBox.isChecked,
                binding.marketingConsentCheckBox.isChecked,
                parcelableArgument.deeplinkToHandle,
                parcelableArgument.eventSource)
    }

    private fun onLoginClicked() {
        presenter.requestUnknownError()
    }

    /**
     * A null value leaves the current field text unchanged.
     */
    override fun showCredentials(login: String?, password: String?) {
        login?.also {
            binding.credentialsLayout.login = login
        }
        password?.also {
            binding.credentialsLayout.password = password
        }
    }

    override fun showUnknownError() {
        presenter.logScreenEvent(parcelableArgument.eventSource, binding.credentialsLayout.login, binding.credentialsLayout.password, parcelableArgument.deeplinkToHandle)
    }

    companion object

}
