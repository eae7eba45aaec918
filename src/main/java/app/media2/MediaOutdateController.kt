/*
 * Contract for detecting outdated audiobook media and acting on the user's update choice.
 */
package app.media2

interface MediaOutdateController {
    fun checkForUpdates(audiobookId: String)
    fun requestDownload(audiobookId: String)
    fun confirmUpdate(audiobookId: String)
    fun handleOutdatedMedia(audiobookId: String)
}
