/*
 * Picks which InputValidator rule applies to email, password or code input and returns its
 * ValidationResult unchanged; the presenter keeps no state of its own.
 */
package com.elnetec.presentation.screen.auth.common

import mvp.lce.RxBasePresenter
import app.notification.base.SchedulersProvider
import app.validation.ValidationResult
import app.auth2.InputValidator
import com.hannesdorfmann.mosby3.mvp.MvpView

class AuthValidationPresenter(
    private val validator: InputValidator,
    sp: SchedulersProvider
) : RxBasePresenter<MvpView>(sp) {

    companion object

    fun validateEmail(email: String?, disableValidation: Boolean): ValidationResult {
        return when {
            // With validation disabled, the format check is replaced by validateLength with a
            // bound of 1.
            disableValidation -> validator.validateLength(email, 1)
            else -> validator.validateEmail(email)
        }
    }

    fun validatePassword(password: String?, disableValidation: Boolean): ValidationResult {
        return when {
            // Same switch as validateEmail, applied to the password rule.
            disableValidation -> validator.validateLength(password, 1)
            else -> validator.validatePassword(password)
        }
    }

    fun validateCode(code: String?): ValidationResult {
        return validator.validateCode(code)
    }
}
