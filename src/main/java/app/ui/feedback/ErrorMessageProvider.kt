/*
 * Turns errors into user-facing text, optionally with a retry hint.
 */
package app.ui.feedback

interface ErrorMessageProvider {
    fun getErrorMessage(throwable: Throwable, offerRetrying: Boolean): String
    fun getNetworkErrorMessage(): String
}
