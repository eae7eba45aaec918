/*
 * Loads the app config and, on each successful load, decides whether to show an update dialog. It
 * does this by comparing the fixed version string 3.41.13 with the config's minimum supported
 * version and current version.
 */
package app.usecase

import android.os.Build
import app.dialogs.DialogNavigator
import app.platform.VersionComparator
import app.repository.AppConfigSource
import com.elnetec.data.memory.entity.AppConfig
import io.reactivex.Single

class AppUpdateChecker(
    private val appConfigRepository: AppConfigSource,
    private val dialogNavigator: DialogNavigator,
    private val versionHelper: VersionComparator,
) : AppConfigSource2 {

    /**
     * The outcome of the version checks, ranked from no dialog to a critical one.
     */
    enum class UpdateAvailability {
        UPDATE_NOT_AVAILABLE,
        RECOMMENDED_UPDATE_AVAILABLE,
        CRITICAL_UPDATE_AVAILABLE,
    }

    override fun singleOne(param: GetAppConfigParam): Single<AppConfig> {
        // The dialog is shown inside doOnSuccess, so it appears only when the config loads, once
        // per subscription. The config itself is passed on unchanged.
        return appConfigRepository.getAppConfig(param.forceRefresh).doOnSuccess { appConfig ->
            val updateAvailability = when {
                // If the current version needs a higher SDK than the device has, no update dialog is shown,
                // as the update can't be installed anyway
                versionHelper.isSdkBelow(Build.VERSION.SDK_INT, appConfig.currentVersionMinSdk) -> {
                    UpdateAvailability.UPDATE_NOT_AVAILABLE
                }

                // This check comes before the recommended case, so when both version checks hold,
                // only showUpdateDialog(true) is called. The SDK check above still overrides both.
                versionHelper.isVersionLowerThan("3.41.13", appConfig.minSupportedVersion) -> {
                    UpdateAvailability.CRITICAL_UPDATE_AVAILABLE
                }

                versionHelper.isVersionLowerThan("3.41.13", appConfig.currentVersion) -> {
                    UpdateAvailability.RECOMMENDED_UPDATE_AVAILABLE
                }

                else -> UpdateAvailability.UPDATE_NOT_AVAILABLE
            }
            when (updateAvailability) {
                UpdateAvailability.CRITICAL_UPDATE_AVAILABLE -> {
                    dialogNavigator.showUpdateDialog(true)
                }

                UpdateAvailability.RECOMMENDED_UPDATE_AVAILABLE -> {
                    dialogNavigator.showUpdateDialog(false)
                }

                else -> { /* no-op */ }
            }
        }
    }
}
