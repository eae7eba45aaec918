/*
 * Builds a multi-section plain-text snapshot of the user, app, device, network, preferences,
 * downloads, storage, playback, sync state, DRM and remote config, for diagnostics. getResult
 * wraps createDebugInfo in Single.fromCallable, so nothing is read until someone subscribes, and
 * every read then runs on the subscribing thread. createDebugInfo calls each build helper once, in
 * a fixed order, and passes the sixteen strings to DebugInfo by position. Each helper starts its
 * text with a dash-wrapped tag such as "-DRM-" and then lists bracketed key-value pairs. Some
 * helpers block: buildPlayedInfo waits on one lookup per audiobook, and buildMemoryInfo measures
 * directory sizes.
 */
package app.usecase

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import app.auth2.UserSession
import app.cache.FavouriteStore
import app.cache.PlayProgressStore
import app.cache.PlaybackTimeStore
import app.download.DownloadConnectionSource
import app.download2.DownloadState
import app.ext.toDownloadProgress
import app.ext.toOptionalSingle
import app.media.DownloadRepository
import app.model.CachePolicy
import app.optional.BatteryOptimizationHelper
import app.optional.getOrNull
import app.platform.FeatureFlags
import app.player.AppPreferences
import app.player.PlayerState
import com.elnetec.data.memory.entity.PlayProgress
import com.elnetec.domain.feature.firebase.FirebaseSettings
import diagnostics.AppVariantChecker
import drm.DrmInfoProvider
import storage.SizeUnit
import storage.cache.CacheDirectories
import storage.cache.StorageManager
import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DebugInfoProvider(
        private val context: Context,
        private val appPrefs: PlayerState,
        private val cachePrefs: AppPreferences,
        private val telephonyManager: TelephonyManager,
        private val downloadIndexWrapper: DownloadRepository,
        private val downloadEnvironmentManager: DownloadConnectionSource,
        private val storagesManager: StorageManager,
        private val filesManager: CacheDirectories,
        private val userManager: UserSession,
        private val drmInfoProvider: DrmInfoProvider,
        private val playbackTimeStore: PlaybackTimeStore,
        private val playProgressStore: PlayProgressStore,
        private val favouriteStore: FavouriteStore,
        private val getUsedMediaContainerInteractor: MediaContainerCache,
        private val installedElnetecAppsDetector: AppVariantChecker,
        private val firebaseWrapper: FirebaseSettings
) : ProductQuery {

    /**
     * Because of fromCallable, an exception thrown by any helper reaches the subscriber as an
     * error instead of being thrown here.
     */
    override fun getResult(): Single<DebugInfo> {
        return Single.fromCallable {
            createDebugInfo()
        }
    }

    private fun createDebugInfo(): DebugInfo {
        // The arguments are positional and each one is a String. Their order must therefore match
        // DebugInfo's parameters, and swapping two of them still compiles but mislabels both
        // sections.
        return DebugInfo(
                buildUserInfo(),
                buildAppInfo(),
                buildVersionInfo(),
                buildDeviceInfo(),
                buildNetworkInfo(),
                buildPrefsInfo(),
                buildDownloadInfo(),
                buildMemoryInfo(),
                buildDbInfo(),
                buildPlayedInfo(),
                buildUnsyncedInfo(),
                buildPackagesInfo(),
                buildAdvancedInfo(),
                buildDrmInfo(),
                buildRemoteConfigInfo(),
                buildDatesInfo()
        )
    }

    private fun buildAdvancedInfo(): String {
        // Each short key sits next to the getter whose value follows it. The values are printed
        // with their default toString and no formatting.
        return "-ADVANCED-[haf ${appPrefs.isHandleAudioFocus()}][ipwn ${appPrefs.isPauseWhenNoisy()}][ibe ${appPrefs.isBufferExtended()}][ipam ${appPrefs.isPlayAsMusic()}][hbdca ${appPrefs.getHeadphonesButtonDoubleClickAction()}]"
    }

    private fun buildAppInfo(): String {
        // The variant is a fixed literal, so this section shows "release" whatever build is
        // running.
        val appVariant = "release"
        return "-APP-[com.example.app ($appVariant)] [${FeatureFlags.instance.store.headerValue}]"
    }

    private fun buildDbInfo(): String {
        return "-DB-${appPrefs.getDatabaseLogs()}"
    }

    private fun buildDatesInfo(): String {
        val timestampInMs = System.currentTimeMillis()
        // A new SimpleDateFormat is made on each call. It uses the device's default time zone and
        // shows minutes but no seconds. Locale.ENGLISH keeps the digits in Latin script.
        val timestampDate = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(Date(timestampInMs))
        val appInstallDateInMs = appPrefs.getAppInstallDateInMs()
        // The install time goes through the same pattern. A stored value of 0 would print as the
        // start of the Unix epoch in local time.
        val appInstallDate = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(Date(appInstallDateInMs))
        return "-DATES-[timestampInMs: $timestampInMs][timestampDate: $timestampDate][appInstallDate: $appInstallDate]"
    }

    private fun buildDeviceInfo(): String {
        // The os field comes from parseOsBuildNumber, so it may be a trimmed build id or the whole
        // fingerprint.
        return "-DEVICE-[android: ${Build.VERSION.RELEASE}][model: ${Build.MANUFACTURER} ${Build.MODEL}][power: ${BatteryOptimizationHelper.getPowerStatus(context)}][notifications: ${appPrefs.isPostNotificationsPermissionGranted()}][os: ${parseOsBuildNumber()}]"
    }

    private fun buildDownloadInfo(): String {
        val downloads = downloadIndexWrapper.getAllDownloads()
                .map { it.toDownloadProgress() }
                .filterNotNull()

        // The whole offline set is printed through its toString, not just its size.
        val downloadIdsInPrefs = "[availableOffline: ${cachePrefs.availableOfflineSet}]"
        val queued = downloads.filter { it.downloadState is DownloadState.QueuedState }
        val downloading = downloads.filter { it.downloadState is DownloadState.StoppedState }
        val completed = downloads.filter { it.downloadState is DownloadState.CompletedState }
        val errors = downloads.filter { it.downloadState is DownloadState.FailedState }
        // The Wi-Fi and power buckets both read RequirementsState, so a download with both
        // requirements unmet is counted twice. Any state that no filter matches is counted
        // nowhere, so the counts need not add up to the total.
        val waitingForWiFi = downloads.filter { (it.downloadState as? DownloadState.RequirementsState)?.isUnmeteredNetworkNotMet == true }
        val waitingForPower = downloads.filter { (it.downloadState as? DownloadState.RequirementsState)?.isChargingNotMet == true }

        val queuedText = "[queued: ${queued.size}]"
        val downloadingText = "[downloading: ${downloading.size}]"
        val completedText = "[completed: ${completed.size}]"
        val errorText = "[error: ${errors.size}]"
        val waitingForWifiText = "[waitingForWifi: ${waitingForWiFi.size}]"
        val waitingForPowerText = "[waitingForPower: ${waitingForPower.size}]"

        return "-DOWNLOAD-$queuedText $downloadingText $completedText $errorText $waitingForWifiText $waitingForPowerText $downloadIdsInPrefs"
    }

    private fun buildDrmInfo(): String {
        val isDrmEnabled = appPrefs.isDrmEnabled()
        val securityLevel = appPrefs.getSettings()
        val errors = appPrefs.getDrmErrorsCount()
        val drmInfo = drmInfoProvider.provideInfo()
        return "-DRM-[isDrmEnabled: $isDrmEnabled] [securityLevel: $securityLevel] [errors: $errors] [drmInfo: $drmInfo]"
    }

    private fun buildMemoryInfo(): String {
        val storagePath = appPrefs.getStoragePath()
        val unit = SizeUnit.MB
        // Free and total space are requested in MB. The two directory sizes are requested without
        // a unit argument.
        val freeSpaceInMb = storagesManager.getFreeSpace(storagePath, unit)
        val totalSpaceInMb = storagesManager.getTotalSpace(storagePath, unit)
        val audioCacheDirInB = storagesManager.getDirectorySize(filesManager.audioLegacyCacheDir(storagePath))
        val audioExoCacheDirInB = storagesManager.getDirectorySize(filesManager.audioExoCacheDir(storagePath))
        return "-MEMORY-[storagePath: $storagePath][freeSpaceInMb: $freeSpaceInMb][totalSpaceInMb: $totalSpaceInMb][audioCacheDirInB: $audioCacheDirInB][audioExoCacheDirInB: $audioExoCacheDirInB]"
    }

    private fun buildNetworkInfo(): String {
        val operatorName = telephonyManager.getNetworkOperatorName()
        val isConnected = downloadEnvironmentManager.isConnected()
        val das = downloadEnvironmentManager.getDeviceInfo()
        val sas = downloadEnvironmentManager.getSettings()
        return "-NETWORK-[operator: $operatorName][isConnected: $isConnected][das: $das] [sas: $sas]"
    }

    // Cuts the build number that follows "<release>/" out of the fingerprint, falling back to the last good step
    private fun parseOsBuildNumber(): String {
        val osBuildNumber = Build.FINGERPRINT
        val osVersionPattern = Build.VERSION.RELEASE + "/"
        // Example: with fingerprint "brand/dev:11/XYZ1.2/77:user/keys" and release "11", the
        // substring from "11/" is "11/XYZ1.2/77:user/keys". Removing "11/" gives
        // "XYZ1.2/77:user/keys", and cutting at the first slash gives "XYZ1.2".
        return try {
            // If the release-plus-slash pattern is missing, indexOf returns -1 and substring
            // throws, so the outer catch returns the whole fingerprint.
            val buildNumberPart = osBuildNumber.substring(osBuildNumber.indexOf(osVersionPattern))
            try {
                // replace removes every occurrence of the pattern, not only the leading one.
                val cutEnd = buildNumberPart.replace(osVersionPattern, "")
                try {
                    // If no slash follows, indexOf returns -1, substring(0, -1) throws, and the
                    // catch keeps everything after the pattern.
                    cutEnd.substring(0, cutEnd.indexOf("/"))
                } catch (e: Exception) {
                    cutEnd
                }
            } catch (e: Exception) {
                buildNumberPart
            }
        } catch (e: Exception) {
            osBuildNumber
        }
    }

    private fun buildPackagesInfo(): String {
        return "-PACKAGES-[a ${installedElnetecAppsDetector.isPrimaryAppInstalled()}][k ${installedElnetecAppsDetector.isKidsAppInstalled()}]"
    }

    private fun buildPlayedInfo(): String {
        val playbackTimes = playbackTimeStore.getAll()
        // A book played several times has several entries in its group. These are later joined as
        // one list of durations.
        val playbackTimesByAudiobookId = playbackTimes.groupBy { it.audiobookId }
        // Records are sorted newest first and then kept only if at least one playback time shares
        // their audiobookId. The any check scans all playback times for each record.
        val playProgress = playProgressStore.getAll()
                .sortedWith(CreatedAtComparator())
                .filter { playbackTimes.any { pt -> pt.audiobookId == it.audiobookId } }
                .map {
                    val audiobookId = it.audiobookId
                    // The filter above guarantees that a group exists, so this is non-null in
                    // practice. For example, durations 30 and 125 render as "30s,125s".
                    val timesPlayedInS = playbackTimesByAudiobookId[audiobookId]
                            ?.map { it.durationInS }
                            ?.joinToString(",") { "${it}s" }
                    // blockingGet waits on the calling thread for each audiobook in turn, reading
                    // with FORCE_CACHE. If no container comes back, type prints as "null".
                    val container = getUsedMediaContainerInteractor.singleOne(GetUsedMediaContainerParam(audiobookId = audiobookId, cacheControl = CachePolicy.FORCE_CACHE))
                            .toOptionalSingle()
                            .blockingGet()
                            .getOrNull()
                    val type = container?.mediaContainerId?.type
                    "[$audiobookId ($type) (${it.overallProgressPercent}%) ($timesPlayedInS)]"
                }

                .joinToString(",")

        // Entries are joined with commas. If no book passes the filter, the section is just the
        // tag.
        return "-PLAYED-$playProgress"
    }

    /**
     * Sorts PlayProgress records by createdAt, newest first.
     */
    class CreatedAtComparator : Comparator<PlayProgress> {

        /**
         * The arguments are passed to compareValues in reverse order, which makes the order
         * descending. compareValues ranks null below any value, so with the reversal, records with
         * a null createdAt sort last.
         */
        override fun compare(p0: PlayProgress?, p1: PlayProgress?): Int {
            return compareValues(p1?.createdAt, p0?.createdAt)
        }
    }

    private fun buildPrefsInfo(): String {
        // Every value is read from PlayerState at call time, so the snapshot shows the settings as
        // they are at subscription.
        val offlineMode = appPrefs.isOffline()
        val downloadWaitForWifi = appPrefs.getDownloadWaitForWifi()
        val downloadWaitForPower = appPrefs.isDownloadWaitForPower()
        val playbackSpeed = appPrefs.getPlaybackSpeed()
        val volumeBoost = appPrefs.isVolumeBoost()
        val skipSilence = appPrefs.isSkipSilence()
        return "-PREFS-[offlineMode: $offlineMode][downloadWaitForWifi: $downloadWaitForWifi][downloadWaitForPower: $downloadWaitForPower][playbackSpeed: $playbackSpeed][volumeBoost: $volumeBoost][skipSilence: $skipSilence]"
    }

    private fun buildRemoteConfigInfo(): String {
        // Both flags are read live from the remote settings wrapper when this runs.
        return "-RC-[isSendUserLogs: ${firebaseWrapper.isUserLogSendingEnabled()}] [isLogHttpTraffic: ${firebaseWrapper.isHttpTrafficLogged()}]"
    }

    private fun buildUnsyncedInfo(): String {
        // Only the sizes of the three unsynced lists are shown, not their contents.
        return "-UNSYNCED-[favourites ${favouriteStore.getUnsynced().size}][progress ${playProgressStore.getUnsynced().size}][playbackTimes ${playbackTimeStore.getUnsynced().size}]"
    }

    private fun buildUserInfo(): String {
        // With no user, all three fields print as "null".
        val user = userManager.user
        val trackingId = user?.trackingId
        val isAnonymous = user?.isAnonymous
        val isSubActive = user?.isClubActive
        return "-USER-[trackingId: $trackingId][isAnonymous: $isAnonymous][isSubActive: $isSubActive]"
    }

    private fun buildVersionInfo(): String {
        // The version code here and the version name in the output are fixed literals and are not
        // read from the package.
        val versionCode = 2196
        val lastKnownVersionCode = appPrefs.getLastKnownVersionCode()
        val firstInstalledVersionCode = appPrefs.getFirstInstallVersionCode()
        val upgradeTimestamp = appPrefs.getLastHandledUpgrade()
        return "-VERSION-[3.41.13][$versionCode][lkvc: $lastKnownVersionCode][fivc: $firstInstalledVersionCode][upgrade: $upgradeTimestamp]"
    }
}
