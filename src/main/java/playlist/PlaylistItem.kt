/*
 * One playlist media file placed on the overall timeline, ending at its start plus its duration.
 */
package playlist

data class PlaylistItem(
    val index: Int,
    val mediaUri: String,
    val durationInMs: Int,
    val overallStartTimeInMs: Int
) {
    val overallEndTimeInMs: Int by lazy { overallStartTimeInMs + durationInMs }
}
