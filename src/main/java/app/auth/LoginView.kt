package app.auth

import mvp.view.MvpView

/**
 * Operations the login presenter calls on its attached screen.
 */
interface LoginView : MvpView {

    fun setRememberMe(enabled: Boolean)

    fun showUnknownError()

    fun showCredentials(email: String?, password: String?)
}
