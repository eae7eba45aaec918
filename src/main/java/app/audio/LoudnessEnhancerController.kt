/*
 * Applies a fixed loudness boost to one audio session through the platform LoudnessEnhancer
 * effect. Setting active and calling update both lead to updateGain, which picks 9 dB when active
 * and 0 otherwise. It then releases any effect bound to another session and creates one for the
 * current session when the gain is positive. The effect and the session it was made for are kept
 * together in enhancer, so a session change is found by comparing ids.
 */
package app.audio

import android.annotation.SuppressLint
import android.media.audiofx.LoudnessEnhancer
import diagnostics.ErrorReporter
import kotlin.properties.Delegates
import timber.log.Timber

class LoudnessEnhancerController : LoudnessController {
    private var gainInDb: Double = 0.0
    private var audioSessionId: Int = -1
    /**
     * Every assignment reruns updateGain, even one that sets the same value again.
     */
    override var active: Boolean by Delegates.observable(false) {
        _,
        _,
        _,
        -> updateGain()
    }

    override fun update(audioSesionId: Int) {
        // Stored before updateGain so the session comparison and any new effect use this id.
        this.audioSessionId = audioSesionId
        updateGain()
    }

    private fun updateGain() {
        val logger = Timber
        if (logger.treeCount > 0) {
            // The logged value is the gain from the previous call, because the gain is recomputed
            // on the next line.
            logger.d("""updateLoudnessEnhancer [gainInDb: $gainInDb]""")
        }
        // Example: active true gives 9.0, which attachEffect turns into 900 millibels.
        gainInDb = if (active) 9.0 else 0.0
        if (gainInDb != 0.0) {
            // A null enhancer also differs from the id here, so detachEffect runs and does
            // nothing.
            if (enhancer?.audioSessionId != audioSessionId) {
                detachEffect()
            }
        } else detachEffect()
        if (gainInDb > 0.0) attachEffect()
    }

    /**
     * Null means no effect is attached; only detachEffect clears it.
     */
    private var enhancer: EnhancerWithSessionId? = null

    private data class EnhancerWithSessionId(val loudnessEnhancer: LoudnessEnhancer, val audioSessionId: Int)

    @SuppressLint("NewApi")
    private fun attachEffect() {
        val logger = Timber
        if (logger.treeCount > 0) {
            logger.d("""attachEffect""")
        }
        try {
            // An existing enhancer is reused; updateGain has already detached any enhancer made
            // for another session, so a kept one matches audioSessionId.
            if (enhancer == null) {
                enhancer = LoudnessEnhancer(audioSessionId).apply {
                    setEnabled(true)
                }.let { EnhancerWithSessionId(it, audioSessionId) }
            }
            // Gain in dB times 100 gives millibels, so 9.0 dB becomes 900.
            val millibels = (gainInDb * 100).toInt()
            if (logger.treeCount > 0) {
                logger.d("""attachEffect setting volume boost [millibels: $millibels]""")
            }
            enhancer!!.loudnessEnhancer.setTargetGain(millibels)
            if (logger.treeCount > 0) {
                logger.d("""attachEffect success""")
            }
        } catch (ex: RuntimeException) {
            // Failures from creating the effect or setting its gain are reported and logged here
            // instead of reaching the caller.
            ErrorReporter.recordError(ex, """attachEffect failed attaching LoudnessEnhancer""")
            if (logger.treeCount > 0) {
                logger.e(ex, """attachEffect failed attaching LoudnessEnhancer""")
            }
        }
    }

    private fun detachEffect() {
        val logger = Timber
        if (logger.treeCount > 0) {
            logger.d("""detachEffect""")
        }
        // Does nothing when no enhancer is held; otherwise the effect is released before the
        // reference is dropped.
        enhancer?.loudnessEnhancer?.release()
        enhancer = null
    }
}
