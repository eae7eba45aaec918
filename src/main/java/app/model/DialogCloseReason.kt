/*
 * Distinguishes a dialog closed automatically from one closed otherwise.
 */
package app.model

enum class DialogCloseReason {
    AUTO_CLOSED, CLOSED
}
