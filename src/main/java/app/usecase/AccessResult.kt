/*
 * Three singleton outcomes of an access check: granted, denied or unknown.
 */
package app.usecase

sealed class AccessResult {
    object Granted : AccessResult()
    object Denied : AccessResult()
    object Unknown : AccessResult()
}
