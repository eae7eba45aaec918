/*
 * Lists the outcomes a password change can report: success or an invalid password.
 */
package app.usecase

enum class ChangePasswordResultType {
    SUCCESS, ERROR_INVALID_PASSWORD
}
