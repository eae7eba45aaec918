/*
 * Shows the login screen and forwards each user action to a LoginPresenter, which answers through
 * the LoginView callbacks overridden here. onViewCreated sets the optional buttons' visibility
 * from the flavor flags, the carrier check and the arguments, wires each click and credentials
 * stream to a handler, and then hands itself and the Args to presenter.setupView. The handlers
 * read the current credentials and catalog choice from the view and pass them, with the Args
 * values, to the presenter. Args travels as a Parcelable whose write order and read order must
 * stay identical.
 */
package login

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import app.ext.fromHtml
import app.ext.hide
import app.ext.requireHostActivity
import app.ext.setTitleFromResource
import app.ext.setVisibleOrGone
import app.ext.show
import app.ext.fixedSmoothScrollToY
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.AppFlavor
import com.elnetec.R
import com.elnetec.data.memory.entity.AvailableCatalogs
import com.elnetec.data.memory.entity.Catalog
import com.elnetec.databinding.FragmentLoginBinding
import com.elnetec.presentation.screen.auth.common.CredentialsLayout
import com.jakewharton.rxbinding3.view.clicks
import dagger.Lazy
import app.model.NavigationOrigin
import telephony.CarrierCheck

class LoginFragment : HiltLoginFragment<LoginFragment.Args, LoginView, LoginPresenter>(R.layout.fragment_login), LoginView {

    /**
     * Resolved only when createPresenter calls get(), so the presenter is built only when it is
     * first asked for.
     */
    lateinit var lazyPresenter: Lazy<LoginPresenter>

    lateinit var appFlavor: AppFlavor

    lateinit var mobileOperatorInfoProvider: CarrierCheck

    private var optionsMenu: PopupMenu? = null

    private var optionsEnabled = false

    fun isOptionsEnabled(): Boolean = optionsEnabled
    override fun createPresenter(): LoginPresenter = lazyPresenter.get()

    private val binding: FragmentLoginBinding by viewBinding(FragmentLoginBinding::bind)

    override val loginArgs: Args get() = parcelableArgument

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleFromResource(R.string.auth_title_login)
        // Shown only when the flavor allows other login options and the carrier check passes; both
        // must be true.
        binding.otherLoginOptionsButton.setVisibleOrGone(appFlavor.isLoginOtherOptionPlayEnabled() && mobileOperatorInfoProvider.isTargetCarrier())
        // The hint text and the register button share one rule, so they appear and disappear
        // together.
        binding.noAccountYetText.setVisibleOrGone(appFlavor.isRegistrationEnabled() && !loginArgs.hideRegisterButton)
        binding.registerButton.setVisibleOrGone(appFlavor.isRegistrationEnabled() && !loginArgs.hideRegisterButton)

        subscribeSingleSuccess(binding.otherLoginOptionsButton.clicks()) {
            openOtherLoginOptions()
        }
        subscribeSingleSuccess(binding.loginButton.clicks()) { submitLogin() }
        subscribeSingleSuccess(binding.forgotPassword.clicks()) { requestPasswordReset() }
        subscribeSingleSuccess(binding.continueAsGuestButton.clicks()) { continueAsGuest() }
        subscribeSingleSuccess(binding.registerButton.clicks()) { register() }
        // The login button's enabled state follows every validity value the credentials layout
        // emits.
        subscribeSingleSuccess(binding.credentialsLayout.observeValidity()) {
            binding.loginButton.isEnabled = it
        }
        // Each emitted margin is added to the layout's top, so the scroll lands that far below the
        // credentials block; for example, top 300 and margin 40 scroll to 340.
        subscribeSingleSuccess(binding.credentialsLayout.observeMargins()) {
            binding.loginRoot.fixedSmoothScrollToY(binding.credentialsLayout.top + it)
        }

        presenter.setupView(this, loginArgs)
    }

    private fun continueAsGuest() {
        presenter.requestBecomeGuest(loginArgs.eventSource, loginArgs.deeplinkToHandle)
    }

    private fun requestPasswordReset() {
        presenter.onLoggedIn(binding.credentialsLayout.login)
    }

    private fun submitLogin() {

        // Only when Args carries catalogs: the spinner's selected label is matched against the
        // catalog labels and the first match wins, so labels [A, B] with index 1 pick the catalog
        // labelled B; no match gives null.
        val preSelectedCatalog =
            if (loginArgs.hasAvailableCatalogs()) {
                val selectedLabel = binding.catalogSpinner.getItems<String>()[binding.catalogSpinner.selectedIndex]
                loginArgs.availableCatalogs?.catalogs?.firstOrNull { catalog -> catalog.label == selectedLabel }
            } else null

        presenter.loginWithCredentials(
            binding.credentialsLayout.login,
            binding.credentialsLayout.password,
            binding.credentialsLayout.code,
            loginArgs.eventSource,
            loginArgs.deeplinkToHandle,
            loginArgs.availableCatalogs,
            preSelectedCatalog
        )
    }

    private fun openOtherLoginOptions() {
        presenter.hideProgress()
    }

    private fun register() {
        presenter.loginWithEmail(
            binding.credentialsLayout.login,
            binding.credentialsLayout.password,
            loginArgs.eventSource,
            loginArgs.deeplinkToHandle
        )
    }

    /**
     * Returns true only for the code option, so the popup treats it as handled; any other item
     * returns false.
     */
    private fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.other_login_option_codes -> {
                presenter.onCodeLoginSelected()
                return true
            }
        }
        return false
    }

    override fun showMessage(type: LoginMessage) {
        val message = getString(type.messageResId)
        binding.loginToFinishActionHeader.message = message
        binding.loginToFinishActionHeader.setVisibleOrGone(true)
    }

    override fun setErrorVisible(visible: Boolean) {
        binding.credentialsLayout.loginInputWrapper.isEnabled = visible
    }

    override fun setLoadingVisible(visible: Boolean) {
        binding.multipleAccountsHeader.setVisibleOrGone(visible)
    }

    override fun setBecomingGuestEnabled(enabled: Boolean) {
        binding.continueAsGuestButton.setVisibleOrGone(enabled)
    }

    override fun setAnonymousLoginVisible(visible: Boolean) {
        binding.sessionExpiredWarningMessageHeader.setVisibleOrGone(visible)
    }

    override fun showCodeLoginForm() {
        setTitleFromResource(R.string.label_account_activation)
        binding.codeInputLabel.show()
        binding.codeInputLabel.text = fromHtml(getString(R.string.auth_login_with_code_label))
        binding.credentialsLayout.displayMode = CredentialsLayout.DisplayMode.CODE
        binding.forgotPassword.hide()
        binding.loginButton.text = getString(R.string.button_activate_account)
    }

    override fun showCatalogs(catalogs: AvailableCatalogs?, catalog: Catalog?) {
        // The spinner shows only for a non-null, non-empty catalog list; a null list leaves the
        // spinner's items untouched.
        binding.catalogSpinner.setVisibleOrGone(catalogs?.catalogs?.isNotEmpty() == true)
        if (catalogs != null) {
            val catalogsLabels = catalogs.catalogs.map { it.label }
            binding.catalogSpinner.setItems(catalogsLabels)
            catalog?.let {
                // The preselected catalog is found by id, not by label: ids [10, 20] and a catalog
                // with id 20 select index 1.
                val selectedIndex = catalogs.catalogs.map { it.catalogId }.indexOf(it.catalogId)
                binding.catalogSpinner.selectedIndex = selectedIndex
            }
        }
    }

    override fun showLoginFields(login: String?, password: String?) {
        // A null value leaves that field as it is rather than clearing it.
        login?.let { binding.credentialsLayout.login = it }
        password?.let { binding.credentialsLayout.password = it }
    }

    override fun hideLoading() {
        // Each call builds a new popup anchored to the other-options button and replaces the
        // stored reference before showing it.
        optionsMenu = PopupMenu(requireHostActivity(), binding.otherLoginOptionsButton)
        optionsMenu?.apply {
            inflate(R.menu.menu_other_login_options)
            setOnMenuItemClickListener { onMenuItemSelected(it) }
            show()
        }
    }

    data class Args(
        val eventSource: NavigationOrigin,
        val hideRegisterButton: Boolean = false,
        val login: String? = null,
        val password: String? = null,
        val deeplinkToHandle: String? = null,
        val preSelectedCatalog: Catalog? = null,
        val availableCatalogs: AvailableCatalogs? = null
    ) : Parcelable {

        /**
         * True whenever availableCatalogs is non-null, even if its catalog list is empty.
         */
        fun hasAvailableCatalogs(): Boolean = availableCatalogs != null

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Field order here must match createFromParcel exactly; the enum is stored by name and
            // the boolean as 1 or 0.
            out.writeString(eventSource.name)
            out.writeInt(if (hideRegisterButton) 1 else 0)
            out.writeString(login)
            out.writeString(password)
            out.writeString(deeplinkToHandle)

            // Each nullable parcelable gets a 1/0 presence flag first, so a null catalog writes
            // just 0 and the reader returns null without reading a body.
            if (preSelectedCatalog == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                preSelectedCatalog.writeToParcel(out, flags)
            }

            if (availableCatalogs == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                availableCatalogs.writeToParcel(out, flags)
            }
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Args> = ArgsCreator()
        }

        class ArgsCreator : Parcelable.Creator<Args> {
            /**
             * Reads in the same order writeToParcel wrote; the !! throws if the enum name is
             * missing, and valueOf throws for an unknown name.
             */
            override fun createFromParcel(parcel: Parcel) = Args(
                NavigationOrigin.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) Catalog.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) AvailableCatalogs.CREATOR.createFromParcel(parcel) else null
            )

            override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
        }
    }
}
