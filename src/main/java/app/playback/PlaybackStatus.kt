/*
 * Three playback statuses, each carrying the matching PlaybackStateCompat state constant.
 */
package app.playback

import android.support.v4.media.session.PlaybackStateCompat

enum class PlaybackStatus(val playbackStateCompat: Int) {
    STARTED(PlaybackStateCompat.STATE_PLAYING),
    PAUSED(PlaybackStateCompat.STATE_PAUSED),
    STOPPED(PlaybackStateCompat.STATE_STOPPED)
}
