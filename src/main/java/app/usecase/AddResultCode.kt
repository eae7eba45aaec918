/*
 * Gives the two outcomes of an add operation: success, or the entry already existing.
 */
package app.usecase

enum class AddResultCode {
    SUCCESS,
    ERROR_ALREADY_EXISTS,
}
