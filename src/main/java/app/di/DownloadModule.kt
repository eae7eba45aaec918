/*
 * Exposes the download monitors and the notification builder under the interfaces that download
 * code uses. Each bind function returns its argument unchanged. The module also builds ExoPlayer's
 * DownloadNotificationHelper on the download notification channel.
 */
package app.di

import android.content.Context
import connectivity.AllowanceManager
import connectivity.ChargingStateMonitor
import connectivity.ConnectionStateMonitor
import app.download.DownloadConnectionSource
import app.download.MediaInfoProvider
import app.download.NetworkStateProvider
import app.notification3.NotificationChannelType
import app.notification2.DownloadNotificationBuilder
import app.notification2.DownloadNotificationFactory
import com.google.android.exoplayer2.ui.DownloadNotificationHelper

object DownloadModule {

    fun bindMediaInfoProvider(impl: ChargingStateMonitor): MediaInfoProvider = impl

    fun bindNetworkStateProvider(impl: ConnectionStateMonitor): NetworkStateProvider = impl

    fun bindDownloadConnectionSource(impl: AllowanceManager): DownloadConnectionSource = impl

    fun bindDownloadNotificationFactory(impl: DownloadNotificationBuilder): DownloadNotificationFactory = impl

    fun provideDownloadNotificationHelper(context: Context): DownloadNotificationHelper {
        // On Android 8 and later the DOWNLOAD channel must be registered with the system before
        // notifications built by this helper are posted, or they are not shown.
        return DownloadNotificationHelper(context, NotificationChannelType.DOWNLOAD.channelId)
    }
}
