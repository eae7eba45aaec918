/*
 * Outcome of validating one input, built through the two factory methods: invalid results always
 * carry a reason, and valid ones have a null reason.
 */
package app.validation

class ValidationResult(
    private val input: String?, private val inputType: InputType,
    private var valid: Boolean, private var reason: String?
) {

    /**
     * Computed once at construction: false for null or empty input, even when the result is valid.
     */
    private val hasInput: Boolean = input != null && !input.isEmpty()

    fun getReason(): String? {
        return reason
    }

    fun hasInput(): Boolean {
        return hasInput;
    }

    fun isValid(): Boolean {
        return valid;
    }

    companion object Factory {

        fun createInvalid(
            input: String?,
            inputType: InputType,
            reason: String
        ): ValidationResult {
            return ValidationResult(input, inputType, false, reason)
        }

        fun createValid(input: String?, inputType: InputType): ValidationResult {
            return ValidationResult(input, inputType, true, null)
        }
    }
}
