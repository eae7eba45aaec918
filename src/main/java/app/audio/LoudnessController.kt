/*
 * Contract for a loudness boost switched by active and tied to a session.
 */
package app.audio

interface LoudnessController {
    fun update(audioSesionId: Int)
    var active: Boolean
}
