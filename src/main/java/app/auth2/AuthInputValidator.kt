/*
 * Checks raw auth form input and turns each outcome into a ValidationResult that holds the input,
 * its InputType and, on failure, a localized error message. Each public validator runs private
 * checks in a fixed order. A check returns null to pass, or an invalid result that the caller
 * returns at once, so only the first failing rule is reported. The required check must run first,
 * because the later checks take a non-null String through !!.
 */
package app.auth2

import android.content.Context
import app.validation.InputType
import app.validation.ValidationResult
import com.elnetec.R

class AuthInputValidator(private val context: Context) : InputValidator {

    override fun validateCode(code: String?): ValidationResult {
        val inputType = InputType.CODE
        // checkRequired rejects null and blank input, so the !! on the next line is reached only
        // with a non-null string.
        checkRequired(inputType, code)?.let { return it }
        // A code needs at least 4 characters: "123" fails with the too-short message, while "1234"
        // passes.
        checkMinLength(inputType, code!!, 4)?.let { return it }
        return validResult(code, inputType)
    }

    override fun validateLength(input: String?, expectedLength: Int): ValidationResult {
        val inputType = InputType.UNKNOWN
        checkRequired(inputType, input)?.let { return it }
        // expectedLength works only as a minimum, so input longer than it still passes.
        checkMinLength(inputType, input!!, expectedLength)?.let { return it }
        return validResult(input, inputType)
    }

    override fun validateEmail(email: String?): ValidationResult {
        val inputType = InputType.EMAIL
        checkRequired(inputType, email)?.let { return it }
        checkMinLength(inputType, email!!, MIN_EMAIL_LENGTH)?.let { return it }
        // The format check runs after the length check, so "a@b" (3 characters) gets the too-short
        // message, not the format message.
        checkEmailFormat(email)?.let { return it }
        return validResult(email, inputType)
    }

    override fun validatePassword(password: String?): ValidationResult {
        val inputType = InputType.PASSWORD
        checkRequired(inputType, password)?.let { return it }
        checkMinLength(inputType, password!!, MIN_PASSWORD_LENGTH)?.let { return it }
        return validResult(password, inputType)
    }

    /**
     * @return null when validation succeeded. When input hasn't passed it returns error of an appropriate type.
     */
    private fun checkRequired(inputType: InputType, input: String?): ValidationResult? {
        if (input.isNullOrBlank()) {
            return ValidationResult.createInvalid(
                input,
                inputType,
                context.getString(R.string.auth_error_field_required)
            )
        }
        return null
    }

    /**
     * @return null when validation succeeded. When input hasn't passed it returns error of an appropriate type.
     */
    private fun checkMinLength(inputType: InputType, input: String, minLength: Int): ValidationResult? {
        if (input.length < minLength) {
            return ValidationResult.createInvalid(
                input,
                inputType,
                context.getString(R.string.auth_error_input_too_short)
            )
        }
        return null
    }

    /**
     * @return null when validation succeeded. When input hasn't passed it returns error of an appropriate type.
     */
    private fun checkEmailFormat(input: String): ValidationResult? {
        if (!input.contains("@") ||
            !input.contains(".") ||
            input.contains(" ") ||
            input.contains("\n") ||
            input.takeLast(1) == "."
        ) {
            return ValidationResult.createInvalid(
                input,
                InputType.EMAIL,
                context.getString(R.string.auth_error_mail_incorrect)
            )
        }
        return null
    }

    private fun validResult(input: String, inputType: InputType): ValidationResult =
        ValidationResult.createValid(input, inputType)

    companion object {
        private const val MIN_PASSWORD_LENGTH = 6
        private const val MIN_EMAIL_LENGTH = 5
    }
}
