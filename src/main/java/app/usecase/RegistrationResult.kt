/*
 * Registration outcomes; SUCCESS is the only value defined.
 */
package app.usecase

enum class RegistrationResult {
    SUCCESS
}
