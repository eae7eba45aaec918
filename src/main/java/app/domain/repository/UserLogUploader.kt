/*
 * On start, uploads old log files to cloud storage in a folder named by the user's tracking id.
 * Each file is deleted once its upload succeeds. Nothing is sent unless both remote config and the
 * log-sending setting allow it.
 */
package app.domain.repository

import android.net.Uri
import app.auth2.UserSession
import com.elnetec.AppFlavor
import com.elnetec.domain.feature.firebase.FirebaseSettings
import com.google.firebase.storage.StorageReference
import diagnostics.LogCollector
import dagger.Lazy
import timber.log.Timber

class UserLogUploader(
    private val firebaseWrapper: FirebaseSettings,
    private val userManager: UserSession,
    private val appFlavor: AppFlavor,
    private val logFilesManager: LogCollector,
    private val storageRefUserLogs: Lazy<StorageReference>
) : LogUploadContract {

    override fun start() {
        uploadUserLogs()
    }

    private fun uploadUserLogs() {
        if (Timber.treeCount > 0) {
            Timber.d("sendUserLogs")
        }
        if (!appFlavor.isRemoteConfigEnabled || !firebaseWrapper.isUserLogSendingEnabled()) {
            return
        }

        logFilesManager.oldLogFiles
                .forEach { logFile ->
                    val trackingId = userManager.user?.trackingId ?: "unknown_tracking_id"
                    // The Lazy storage reference is obtained only when there is a file to upload.
                    storageRefUserLogs.get()
                            .child(trackingId)
                            .child(logFile.name)
                            .putFile(Uri.fromFile(logFile))
                            .addOnSuccessListener {
                                if (Timber.treeCount > 0) {
                                    Timber.d("sendUserLogs success [path ${logFile.absolutePath}")
                                }
                                // Deletion happens only in the success listener, so a failed
                                // upload leaves the file on disk.
                                logFile.delete()
                            }
                }
    }
}
