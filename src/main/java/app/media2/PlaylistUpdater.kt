/*
 * Two playlist refresh operations, called by MediaOutdateManager and implemented by
 * PlaylistManager.
 */
package app.media2

interface PlaylistUpdater {
    fun reducePlaylist(audiobookId: String)
    fun recreatePlaylist(audiobookId: String, deleteMedia: Boolean)
}
