/*
 * Four player states, each with a predicate that is true only for that one constant.
 */
package app.playback

enum class PlayerState {

    IDLE_OR_PREPARING, PAUSED, STARTED, PLAYLIST_COMPLETED;

    fun isIdleOrPreparing(): Boolean {
        return this == IDLE_OR_PREPARING
    }

    fun isPaused(): Boolean {
        return this == PAUSED
    }

    fun isStarted(): Boolean {
        return this == STARTED
    }

    fun isPlaylistCompleted(): Boolean {
        return this == PLAYLIST_COMPLETED
    }
}
