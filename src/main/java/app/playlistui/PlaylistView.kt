package app.playlistui

import com.hannesdorfmann.mosby3.mvp.MvpView
import playlist.Playlist

/**
 * Callbacks the presenter uses to push the playlist, header visibility and current marker to the
 * screen.
 */
interface PlaylistView : MvpView {

    fun showPlaylist(audiobookId: String, playlist: Playlist)

    fun setReducedHeaderVisible(visible: Boolean)

    fun scrollToMarker(index: Int)

}
