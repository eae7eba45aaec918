/*
 * Pairs an email address with the ModifyAction to apply to it.
 */
package app.usecase

import app.model.ModifyAction

data class AddOrChangeEmailParam(
    val addOrChange: ModifyAction,
    val email: String
)
