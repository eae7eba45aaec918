package login

import com.elnetec.data.memory.entity.AvailableCatalogs
import com.elnetec.data.memory.entity.Catalog
import mvp.BaseView

/**
 * getLoginArgs must return the arguments the screen opened with, because becomeGuest reads its
 * origin and deeplink from them.
 */
interface LoginView : BaseView {
    fun setErrorVisible(visible: Boolean)
    fun showLoginFields(login: String, password: String)
    fun getLoginArgs(): LoginFragment.LoginArgs
    fun showCatalogs(availableCatalogs: AvailableCatalogs, preSelectedCatalog: Catalog?)

    fun setLoadingVisible(visible: Boolean)
    fun hideLoading()

    fun setAnonymousLoginVisible(visible: Boolean)
    fun setBecomingGuestEnabled(enabled: Boolean)

    fun showCodeLoginForm()
    fun showMessage(message: LoginMessage)
}
