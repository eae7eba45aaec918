package app.media3

import com.google.android.exoplayer2.audio.AudioAttributes

interface AudioAttributesProvider {
    /**
     * May return null, so callers must cope with having no attributes.
     */
    fun get(): AudioAttributes?
}
