package app.usecase

/**
 * The new password and the current one that proves the change.
 */
data class ChangePasswordParam(val newPassword: String, val oldPassword: String)
