/*
 * Builds the audio attributes for playback, choosing music or speech content type from a player
 * preference, always with media usage.
 */
package app.media3

import app.player.PlayerState
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.audio.AudioAttributes

class AudioAttributesFactory(private val appPrefs: PlayerState) : AudioAttributesProvider {

    override fun get(): AudioAttributes {
        return AudioAttributes.Builder()
            .setContentType(if (appPrefs.isPlayAsMusic()) C.CONTENT_TYPE_MUSIC else C.CONTENT_TYPE_SPEECH)
            .setUsage(C.USAGE_MEDIA)
            .build()
    }
}
