/*
 * Callback with one method, run for the empty state's call-to-action click.
 */
package app.browse

interface EmptyStateListener {
    fun onCtaClick()
}
