/*
 * Reports playback events for an audiobook at a position, with separate calls for a sleep-end flag
 * and for an end.
 */
package com.elnetec.domain.feature.playback

interface PlaybackReporter {
    fun reportPlayback(audiobookId: String, position: Int, playEvent: String)

    fun reportPlaybackWithFlag(
        audiobookId: String,
        position: Int,
        playEvent: String,
        isSleepEnd: Boolean
    )

    fun reportPlaybackEnd(audiobookId: String, position: Int, playEvent: String)
}
