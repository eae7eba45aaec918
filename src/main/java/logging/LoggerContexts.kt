package logging

import timber.log.Timber

/**
 * The log setup of the app: the trees planted in Timber, to which Logger and Timber hand their
 * messages.
 */
object LoggerContexts {

    /**
     * Puts the log setup of the app's package back to its default, in which nothing is planted:
     * the steps of the start that follow plant what this run logs to.
     */
    fun resetDefaultLoggerContexts(packageName: String) {
        Timber.uprootAll()
    }
}
