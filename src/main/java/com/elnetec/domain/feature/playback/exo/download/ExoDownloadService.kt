/*
 * Foreground download service that gives ExoPlayer's download framework its DownloadManager, a
 * scheduler and progress notifications built by the notification factory. The three lateinit
 * fields must be assigned before the base class calls into them, or access throws. A partial wake
 * lock is held from creation until destruction.
 */
package com.elnetec.domain.feature.playback.exo.download

import android.app.Notification
import android.os.Build
import app.notification3.NotificationChannelType
import com.elnetec.domain.feature.playback.WakeLockManager
import com.google.android.exoplayer2.ext.workmanager.WorkManagerScheduler
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.scheduler.PlatformScheduler
import com.google.android.exoplayer2.scheduler.Scheduler
import app.notification2.DownloadNotificationFactory
import timber.log.Timber

class ExoDownloadService : ExoDownloadServiceBase(
    2137,
    1000L,
    NotificationChannelType.DOWNLOAD.channelId,
    NotificationChannelType.DOWNLOAD.channelNameResId,
    0
) {

    companion object {
        private const val JOB_ID = 1
    }

    lateinit var downloadMenager: DownloadManager

    lateinit var downloadNotificationCreator: DownloadNotificationFactory

    lateinit var wakeLockManager: WakeLockManager

    override fun getDownloadManager(): DownloadManager {
        return downloadMenager
    }

    /**
     * Android 12 (API 31) and later get a WorkManager scheduler under the work name download_work.
     * Older versions use the JobScheduler-based PlatformScheduler with JOB_ID.
     */
    override fun getScheduler(): Scheduler? {
        val mySdk = Build.VERSION.SDK_INT
        return if (mySdk >= Build.VERSION_CODES.S) {
            WorkManagerScheduler(this, "download_work")
        } else {
            PlatformScheduler(this, JOB_ID)
        }
    }

    override fun getForegroundNotification(downloads: MutableList<Download>, notMetRequirements: Int): Notification {
        return downloadNotificationCreator.createProgressNotification(downloads, notMetRequirements)
    }

    override fun onCreate() {
        if (Timber.treeCount > 0) Timber.i("onCreate")
        super.onCreate()
        // Taken after super.onCreate and released in onDestroy before super.onDestroy, so the lock
        // spans the service's whole life.
        wakeLockManager.setPartialWakeLock(true)
    }

    override fun onDestroy() {
        wakeLockManager.setPartialWakeLock(false)
        super.onDestroy()
    }
}
