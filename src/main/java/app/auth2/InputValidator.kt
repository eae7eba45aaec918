/*
 * Declares the validators for auth input; each takes nullable text and returns a ValidationResult.
 */
package app.auth2

import app.validation.ValidationResult

interface InputValidator {

    fun validateCode(code: String?): ValidationResult

    fun validateLength(input: String?, expectedLength: Int): ValidationResult

    fun validateEmail(email: String?): ValidationResult

    fun validatePassword(password: String?): ValidationResult

}
