/*
 * Holds the registration input that RegisterRepository passes whole to
 * MainApiService.registerUser.
 */
package app.usecase

data class RegisterParam(
    val email: String,
    val password: String,
    val isTosAgreement: Boolean,
    val isMarketingConsent: Boolean
)
