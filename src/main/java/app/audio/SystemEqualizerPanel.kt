/*
 * Opens the system audio effect control panel for music and tells effect apps which audio session
 * to attach to. Two intents are built once and kept. launch starts the panel intent, and update
 * broadcasts the session intent. update writes the session id into both intents, so the panel
 * targets a session only after update has run with a non-zero id.
 */
package app.audio

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.audiofx.AudioEffect
import timber.log.Timber

class SystemEqualizerPanel(private val context: Context) : EqualizerPanel {

    private val panelIntent =
        Intent(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL).apply {
            putExtra(AudioEffect.EXTRA_PACKAGE_NAME, context.packageName)
            putExtra(AudioEffect.EXTRA_CONTENT_TYPE, AudioEffect.CONTENT_TYPE_MUSIC)
        }
    private val sessionIntent =
        Intent(AudioEffect.ACTION_OPEN_AUDIO_EFFECT_CONTROL_SESSION).apply {
            putExtra(AudioEffect.EXTRA_PACKAGE_NAME, context.packageName)
            putExtra(AudioEffect.EXTRA_CONTENT_TYPE, AudioEffect.CONTENT_TYPE_MUSIC)
        }
    /**
     * Resolved once at construction; true only if some activity handles the panel intent.
     */
    private val supported = context.packageManager.resolveActivity(panelIntent, 0) != null

    /**
     * Changes the receiver in place and returns it, and a later call overwrites the previous
     * session extra.
     */
    private fun Intent.setAudioSession(audioSessionId: Int): Intent {
        putExtra(AudioEffect.EXTRA_AUDIO_SESSION, audioSessionId)
        return this
    }

    override fun launch(from: Activity) {
        val logger = Timber
        if (logger.treeCount > 0) {
            logger.i("""launch with""")
        }
        // Request code 12 identifies this panel's result in the caller's onActivityResult.
        from.startActivityForResult(panelIntent, 12)
    }

    override val isSupported = supported

    override fun update(audioSessionId: Int) {
        val logger = Timber
        if (logger.treeCount > 0) {
            logger.i("""update to $audioSessionId""")
        }
        // A session id of 0 is skipped, so both intents keep their previous session and no
        // broadcast is sent.
        if (audioSessionId == 0) return
        panelIntent.setAudioSession(audioSessionId)
        sessionIntent.setAudioSession(audioSessionId)
        context.sendBroadcast(sessionIntent)
    }
}
