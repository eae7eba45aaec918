/*
 * Builds a playback notification for a playlist and media session; isUpdateAllowed gates later
 * image reposts.
 */
package app.notification2

import android.app.Notification
import android.support.v4.media.session.MediaSessionCompat
import playlist.Playlist

interface PlaybackNotificationFactory {
  fun createPlaybackNotification(
    notificationId: Int,
    sessionToken: MediaSessionCompat.Token,
    playlist: Playlist,
    isUpdateAllowed: () -> Boolean
  ): Notification
}
