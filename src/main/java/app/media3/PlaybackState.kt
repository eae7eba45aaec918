/*
 * Lists the player states the app tracks: idle, ended, paused, playing and buffering.
 */
package app.media3

enum class PlaybackState {
    IDLE, ENDED, PAUSED, PLAYING, BUFFERING
}
