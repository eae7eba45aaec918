/*
 * Carries one e-mail string as given; this class validates nothing.
 */
package app.usecase

data class ResetPasswordRequest(val email: String)
