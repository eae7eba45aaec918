/*
 * Holds the outcome type of a password change as one value.
 */
package app.usecase

data class ChangePasswordResult(val changePasswordResultType: ChangePasswordResultType)
