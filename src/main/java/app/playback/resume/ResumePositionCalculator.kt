/*
 * Works out where playback should resume by stepping back from the saved position. An auto-rewind
 * setting other than -1 from PlayerState gives a fixed step of that many seconds. At -1, the step
 * grows with the age of the audiobook's stored progress, looked up in PlayProgressStore. The
 * result never drops below 0.
 */
package app.playback.resume

import app.cache.PlayProgressStore
import app.player.PlayerState
import timber.log.Timber
import kotlin.math.max

class ResumePositionCalculator(
    private val playProgressStore: PlayProgressStore,
    private val appPrefs: PlayerState) : ResumePositionProvider
{

    // Ages under 5000 ms, including negative ones, give 0. For example, an age of 30000 ms falls
    // in mediumAgeRange and gives 5000.
    private fun offsetForProgressAge(progressAgeInMs: Long): Int {
        return when (progressAgeInMs) {
            in shortAgeRange -> 2000
            in mediumAgeRange -> 5000
            in longAgeRange -> 15000
            in veryLongAgeRange -> 30000
            else -> 0
        }
    }

    override fun calculateResumePosition(audiobookId: String, positionInMs: Int): Int {
        if (Timber.treeCount > 0) {
            Timber.d("calculateResumePositionInMs [audiobookId $audiobookId] [positionInMs $positionInMs]")
        }

        val resumeSpeedOverride = appPrefs.getAutoRewindTimeInS()
        val resumeOffsetInMs = if (resumeSpeedOverride == -1) {
            val playProgress = playProgressStore.get(audiobookId)
            // With no stored progress the age becomes about 0, under 5 s, so the offset falls to 0.
            val progressAgeInMs = System.currentTimeMillis() - (playProgress?.createdAt?.time ?: System.currentTimeMillis())

            offsetForProgressAge(progressAgeInMs)
        } else {
            1000 * resumeSpeedOverride
        }

        // For example, a position of 3000 with a 5000 ms step gives 0 instead of -2000.
        return max(positionInMs - resumeOffsetInMs, 0)
    }


    companion object {

        private val shortAgeRange = 5000 until 10000
        private val mediumAgeRange = 10000 until 60000
        private val longAgeRange = 60000 until 3600000
        private val veryLongAgeRange = 3600000L until Long.MAX_VALUE

    }

}
