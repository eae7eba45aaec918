/*
 * Pushes playback state and playlist metadata into a MediaSessionCompat; both calls are suspend
 * functions.
 */
package com.elnetec.domain.feature.playback

import android.support.v4.media.session.MediaSessionCompat
import playlist.Playlist

interface PlaybackSessionUpdater {
    suspend fun updatePlaybackState(mediaSession: MediaSessionCompat, state: Int, playlist: Playlist?)
    suspend fun updateMetadata(mediaSession: MediaSessionCompat, playlist: Playlist)
}
