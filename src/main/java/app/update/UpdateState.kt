/*
 * Maps the published update progress to a state by three cases: null, exactly 1f, or anything
 * else.
 */
package app.update

enum class UpdateState {
    NONE,
    DOWNLOADING,
    DOWNLOADED;

    companion object {
        fun fromProgress(progress: Float?) =
                when (progress) {
                    null -> NONE
                    1f -> DOWNLOADED
                    else -> DOWNLOADING
                }
    }
}
