/*
 * Lists three login outcomes: success, expired credentials, disabled account.
 */
package app.usecase

enum class LoginResult {
    SUCCESS,
    ERROR_CREDENTIALS_EXPIRED,
    ERROR_ACCOUNT_DISABLED,
}
