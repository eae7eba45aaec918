package app.forgotpass

import com.hannesdorfmann.mosby3.mvp.MvpView

/**
 * Marker view that adds no members to MvpView.
 */
interface ForgotPasswordView : MvpView
