/*
 * Supplies the audio attributes to be used for playback.
 */
package app.media3

import com.google.android.exoplayer2.audio.AudioAttributes

interface AudioAttributesProvider {
    fun get(): AudioAttributes
}
