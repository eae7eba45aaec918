package logging

import timber.log.Timber

/**
 * The app's log. Each message is handed on to the trees planted in Timber; callers check one of
 * the counts first, so that no message is built while nothing is planted.
 */
object Logger {

    /** This log itself, for callers that reach it as `Logger.tree` or `Logger.root`. */
    val tree: Logger get() = this
    val root: Logger get() = this

    val treeCount: Int get() = Timber.treeCount
    val outputCount: Int get() = Timber.treeCount
    val loggerCount: Int get() = Timber.treeCount

    fun treeCount(): Int = Timber.treeCount
    fun outputCount(): Int = Timber.treeCount
    fun loggerCount(): Int = Timber.treeCount
    fun handlerCount(): Int = Timber.treeCount
    fun sinkCount(): Int = Timber.treeCount
    fun targetCount(): Int = Timber.treeCount
    fun count(): Int = Timber.treeCount

    fun v(message: String) = Timber.v(message)
    fun verbose(message: String) = Timber.v(message)

    fun d(message: String) = Timber.d(message)
    fun d(t: Throwable?, message: String) = Timber.d(t, message)
    fun d(message: () -> String) {
        if (Timber.treeCount > 0) Timber.d(message())
    }
    fun debug(message: String) = Timber.d(message)
    fun debug(t: Throwable?, message: String) = Timber.d(t, message)
    fun logDebug(message: String) = Timber.d(message)
    fun log(message: String) = Timber.d(message)

    fun i(message: String) = Timber.i(message)
    fun info(message: String) = Timber.i(message)
    fun logInfo(message: String) = Timber.i(message)

    fun e(t: Throwable?, message: String) = Timber.e(t, message)
    fun error(t: Throwable?, message: String) = Timber.e(t, message)
}
