/*
 * Contract the login presenter uses to prefill credentials, set remember-me and show an unknown
 * error.
 */
package app.auth

import com.hannesdorfmann.mosby3.mvp.MvpView

interface LoginView : MvpView {

    fun setRememberMe(enabled: Boolean)

    fun showUnknownError()

    fun showCredentials(email: String?, password: String?)
}
