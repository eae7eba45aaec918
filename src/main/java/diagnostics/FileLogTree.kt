/*
 * Timber tree that appends every log call as an HTML line to LogCollector's current file, only
 * while the user session reports a subscription.
 */
package diagnostics

import android.util.Log
import app.auth2.UserSession
import app.ext.appendToFile
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber

/**
 * Saves log to file
 */

class FileLogTree(
    private val userManager: UserSession,
    private val logFilesManager: LogCollector
) : Timber.Tree() {

    private val dateFormat = SimpleDateFormat("dd_MM_yy-HH_mm_ss", Locale.getDefault())

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val isSubscribed = userManager.isSubscribed
        // Log.VERBOSE is the lowest standard Android priority, so in practice only the
        // subscription flag decides whether anything is written.
        if (priority >= Log.VERBOSE && isSubscribed) {
            val currentLogFile = logFilesManager.currentLogFile
            val time = dateFormat.format(Date())
            // A throwable adds a red-highlighted block after the message.
            currentLogFile.appendToFile(
                "<strong>[$time] $tag:</strong> $message<br>" + (if(t == null) "" else "<br><br><strong style=\"background:red;\">$t</strong>")
            )
        }
    }
}
