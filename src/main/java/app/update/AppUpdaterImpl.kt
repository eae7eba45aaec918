/*
 * Drives Play in-app updates. checkForUpdate asks the AppUpdateManager for update info and,
 * depending on staleness and priority, has the Navigator open the immediate or flexible flow,
 * which leads to startUpdateFlowForResult. registerInstallListener turns install state changes
 * into a progress value on inAppUpdateProgress, and completeUpdate finishes a downloaded flexible
 * update. The manager is reached through a Dagger Lazy, so it is created only on first use.
 */
package app.update

import android.app.Activity
import android.content.IntentSender
import app.dialogs.Navigator
import app.platform.FeatureFlags
import app.state.OptionalStateSource
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import diagnostics.ErrorReporter
import dagger.Lazy
import logging.Logger

class AppUpdaterImpl(
        private val appUpdateManager: Lazy<AppUpdateManager>,
        private val activityNavigator: Navigator,
        private val inAppUpdateProgress: OptionalStateSource<Float>
) : AppUpdater {

    override fun checkForUpdate() {

        // With the feature flag set, nothing is queried or shown.
        if (FeatureFlags.instance.inAppUpdatesDisabled) return

        val appUpdateInfoTask = appUpdateManager.get().appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->

            val isUpdateAvailable = appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            val updatePriority = appUpdateInfo.updatePriority()
            // A missing staleness becomes -1, which fails both day thresholds, so only priority
            // can then pick a flow.
            val versionStaleness = appUpdateInfo.clientVersionStalenessDays() ?: -1

            if (!isUpdateAvailable) return@addOnSuccessListener

            // Immediate update for versions at least 90 days old or with top priority
            val isImmediateUpdateAllowed = appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            val isUrgentUpdateAvailable = versionStaleness >= 90 || updatePriority == 5

            // Flexible update for versions at least 14 days old or with medium priority
            val isFlexibleUpdateAllowed = appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            val isNotUrgentUpdateAvailable = versionStaleness >= 14 || updatePriority >= 3

            // The urgent branch is tested first. If immediate updates are not allowed, control
            // falls to the flexible test, which any urgent case also passes. Examples: staleness
            // 100 with IMMEDIATE disallowed gives FLEXIBLE; staleness 20 with priority 1 gives
            // FLEXIBLE; staleness 5 with priority 2 shows nothing.
            when {
                isUrgentUpdateAvailable && isImmediateUpdateAllowed -> activityNavigator.goToAppUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE)
                isFlexibleUpdateAllowed && isNotUrgentUpdateAvailable -> activityNavigator.goToAppUpdate(appUpdateInfo, AppUpdateType.FLEXIBLE)
                else -> Unit
            }
        }
    }

    override fun completeUpdate() {
        appUpdateManager.get().completeUpdate()
    }

    override fun registerInstallListener() {

        val listener = InstallStateUpdatedListener {

            when (val installStatus = it.installStatus()) {

                InstallStatus.DOWNLOADING -> {

                    val bytesDownloaded = it.bytesDownloaded()
                    val totalBytesToDownload = it.totalBytesToDownload()

                    if (Logger.loggerCount() > 0) Logger.d("[installStatus DOWNLOADING] [bytesDownloaded $bytesDownloaded] [totalBytesToDownload $totalBytesToDownload]")

                    // Progress is the downloaded fraction; for example, 5,000,000 of 20,000,000
                    // bytes gives 0.25.
                    inAppUpdateProgress.publish(bytesDownloaded.toFloat() / totalBytesToDownload)
                }

                InstallStatus.DOWNLOADED -> {

                    if (Logger.loggerCount() > 0) Logger.d("[installStatus DOWNLOADED]")

                    // UpdateState.fromProgress maps exactly 1f to DOWNLOADED and maps the null
                    // published below to NONE.
                    inAppUpdateProgress.publish(1f)
                }

                else -> {
                    if (Logger.loggerCount() > 0) Logger.d("[installStatus $installStatus]")

                    inAppUpdateProgress.publish(null)
                }
            }

        }

        appUpdateManager.get().registerListener(listener)
    }

    override fun startUpdateFlowForResult(appUpdateInfo: AppUpdateInfo, @AppUpdateType appUpdateType: Int, activity: Activity, requestCode: Int) {

        // Only SendIntentException is caught, and it is reported and logged instead of thrown;
        // other exceptions still propagate.
        try {
            appUpdateManager.get().startUpdateFlowForResult(appUpdateInfo, appUpdateType, activity, requestCode)
        } catch (e: IntentSender.SendIntentException) {
            ErrorReporter.recordError(e, "startUpdateFlowForResult error")
            if (Logger.loggerCount() > 0) Logger.e(e, "startUpdateFlowForResult error")
        }
    }
}
