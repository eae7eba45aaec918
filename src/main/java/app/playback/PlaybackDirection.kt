/*
 * The two directions in which playback can run.
 */
package app.playback

enum class PlaybackDirection {
    FORWARD,
    BACKWARD
}
