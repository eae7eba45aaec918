/*
 * Reports four stop reasons to the user, each through its own method.
 */
package app.notification

interface StopReasonNotifier {

    fun showOtherDevicePlaying(audiobookName: String)

    fun showNetworkError()

    fun showResumeAfterPause()

    fun showNoLicense(audiobookId: String)
}
