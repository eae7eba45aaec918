/*
 * In-memory string accumulator; drain returns everything appended so far and empties it.
 */
package diagnostics

object LogBuffer {
    private var buffer = ""

    fun drain(): String {
        val drained = buffer
        buffer = ""
        return drained
    }

    fun append(log: String) {
        buffer += log
    }
}
