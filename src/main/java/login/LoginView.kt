/*
 * Declares what the login presenter can drive on screen: prefilled credentials, catalog choices,
 * loading and error states, guest options, the code form and a login reason message.
 */
package login

import com.elnetec.data.memory.entity.AvailableCatalogs
import com.elnetec.data.memory.entity.Catalog
import com.hannesdorfmann.mosby3.mvp.MvpView as BaseView

interface LoginView : BaseView {
    fun setErrorVisible(visible: Boolean)
    fun showLoginFields(login: String?, password: String?)
    val loginArgs: LoginFragment.Args
    fun showCatalogs(availableCatalogs: AvailableCatalogs?, preSelectedCatalog: Catalog?)

    fun setLoadingVisible(visible: Boolean)
    fun hideLoading()

    fun setAnonymousLoginVisible(visible: Boolean)
    fun setBecomingGuestEnabled(enabled: Boolean)

    fun showCodeLoginForm()
    fun showMessage(message: LoginMessage)
}
