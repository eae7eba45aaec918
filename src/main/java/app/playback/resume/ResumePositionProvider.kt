/*
 * Maps an audiobook's saved position in ms to where playback resumes.
 */
package app.playback.resume

interface ResumePositionProvider {

    fun calculateResumePosition(audiobookId: String, positionInMs: Int): Int

}
