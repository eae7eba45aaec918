/*
 * Manages per-user HTML log files in the user logs cache directory. On construction, a leftover
 * "current" file is renamed using the user's tracking id and a timestamp. A new current file is
 * created on first access, starting with a device and user header; FileLogTree appends to it.
 * oldLogFiles lists every other file in that directory.
 */
package diagnostics

import android.os.Build
import app.auth2.UserSession
import app.ext.appendToFile
import storage.cache.CacheDirectories
import storage.cache.StorageManager
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Store all log files for current user
 */
class LogCollector(
        private val userManager: UserSession,
        private val storagesManager: StorageManager,
        private val filesManager: CacheDirectories
) {

    private val dateFormat = SimpleDateFormat("dd_MM_yy-HH_mm_ss", Locale.getDefault())
    private val logsDir : File by lazy { filesManager.userLogsCacheDir()  }
    /**
     * Lazy, so the header is written only when a log line or oldLogFiles first reads this;
     * oldLogFiles compares paths against it, so it creates the file too.
     */
    val currentLogFile: File by lazy { writeCurrentLogFile() }

    /**
     * Init runs before currentLogFile is first read, so the old file is renamed before a fresh one
     * takes the same name.
     */
    init {
        val currentLogFile = File(logsDir, "current")
        if (currentLogFile.exists()) {
            val userId = userManager.user?.trackingId
            val currentTime = dateFormat.format(Date())
            // With no user, the template renders the id as "null", giving a name that starts with
            // null_.
            currentLogFile.renameTo(File(logsDir, "$userId" + "_" + currentTime + ".html"))
        }
    }

    val oldLogFiles: List<File> get() = storagesManager.listFiles(
            logsDir.absolutePath).filter { it.absolutePath != currentLogFile.absolutePath }

    private fun writeCurrentLogFile() : File {
        val currentLogFile = File(logsDir, "current")
        currentLogFile.appendToFile(buildReport())
        return currentLogFile
    }


    private fun buildReport(): String {
        val appVersion = "3.41.13"
        val appBuildNum = 2196
        val deviceManufacturer = Build.MANUFACTURER
        val deviceModel = Build.MODEL
        val deviceSystemVersion = Build.VERSION.RELEASE
        val userId = userManager.user?.id
        val userTrackingId = userManager.user?.trackingId
        val userEmail = userManager.user?.email
        return  "<p>Application: [com.example.player][player][release]<br>" +
                "Version: [$appVersion][$appBuildNum]<br>" +
                "Device: [$deviceManufacturer][$deviceModel][$deviceSystemVersion]<br>" +
                "UserID: [$userId]<br>" +
                "UserTrackingID: [$userTrackingId]<br>" +
                "UserEmail: [$userEmail]<br></p>"
    }

}
