/*
 * Walks the chapter durations, subtracting each from the overall progress until the remainder fits
 * inside one, and returns that chapter's index with the remainder.
 */
package app.progress

import java.util.concurrent.TimeUnit

class DurationChapterLocator : ChapterLocator {
    override fun locate(durationsInMs: List<Int>, overallProgressInMs: Int): Pair<Int, Int> {
        val totalProgress = durationsInMs.sum()

        // Within the last 20 seconds of the whole: start over from the first chapter
        if (overallProgressInMs + TimeUnit.SECONDS.toMillis(20) >= totalProgress) {
            return Pair(0, 0)
        }

        // Example: durations [60000, 120000] and progress 90000 leave 30000 after the first
        // chapter, so the result is (1, 30000).
        var left = overallProgressInMs

        durationsInMs.forEachIndexed { mediaDurationIndex, mediaDuration ->
            when {
                left < mediaDuration -> {
                    return Pair(mediaDurationIndex, left)
                }
                else -> {
                    left -= mediaDuration
                }
            }
        }

        return Pair(0, 0)
    }

    companion object
}
