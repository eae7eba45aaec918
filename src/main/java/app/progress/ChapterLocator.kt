/*
 * Maps overall progress in milliseconds to a chapter index and offset.
 */
package app.progress

interface ChapterLocator {
    fun locate(durationsInMs: List<Int>, overallProgressInMs: Int): Pair<Int, Int>
}
