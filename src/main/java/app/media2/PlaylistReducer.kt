/*
 * Builds a new playlist from an existing one and a list of media URIs to reduce.
 */
package app.media2

import playlist.Playlist

interface PlaylistReducer {
    fun reduce(playlist: Playlist, mediaUrisToReduce: List<String>): Playlist
}
