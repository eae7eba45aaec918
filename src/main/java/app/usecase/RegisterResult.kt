/*
 * Holds one AddResultCode as the register result type.
 */
package app.usecase

data class RegisterResult(val registerResultType: AddResultCode)
