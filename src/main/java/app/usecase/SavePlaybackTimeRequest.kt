/*
 * Wraps one PlaybackTime; equality follows PlaybackTime's own equals method.
 */
package app.usecase

import com.elnetec.data.memory.entity.PlaybackTime

data class SavePlaybackTimeRequest(val playbackTime: PlaybackTime)
