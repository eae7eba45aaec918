/*
 * Decides whether an audiobook may play offline and how much of the offline window is left.
 * isAvailableOffline accepts samples at once. Otherwise it accepts a license whose expiration plus
 * the configured max age is still ahead. Failing both, it falls back to the trial check, which
 * needs the PlayerState offline flag and time left in the thirty-day window from
 * getRemainingMillis.
 */
package app.offline

import app.model.AvailabilityType
import app.player.AppPreferences
import app.player.PlayerState
import app.usecase.AudiobookLicenseInfo
import com.elnetec.data.memory.entity.AppConfig
import java.util.concurrent.TimeUnit

class DefaultOfflineAccess(
        private val appPrefs: PlayerState,
        private val cachePrefs: AppPreferences
) : OfflineAccess {

    override fun getRemainingMillis() = with(System.currentTimeMillis()) {
        val thirtyDaysInMillis = TimeUnit.DAYS.toMillis(30)

        (thirtyDaysInMillis - (this - cachePrefs.lastOfflineModeActivationInMs)).coerceAtLeast(0L)
    }

    override fun isAvailableOffline(appConfig: AppConfig, audiobookLicenseInfo: AudiobookLicenseInfo): Boolean {
        if(audiobookLicenseInfo.audiobookUsedLicenseType == AvailabilityType.SAMPLE) return true

        val now = System.currentTimeMillis()
        // The config value is in hours, so 48 becomes 172,800,000 ms of grace after the license
        // expires.
        val offlineMaxAgeMillis = TimeUnit.HOURS.toMillis(appConfig.offlineAudiobookMaxAgeInHours.toLong())
        val licenseExpirationMillis = audiobookLicenseInfo.usedLicenseExpirationDate?.time

        // Without an expiration date the license never counts as valid
        val isLicenseValid = (licenseExpirationMillis?.plus(offlineMaxAgeMillis) ?: 0L) > now
        val isTrialActive = isTrialActive()

        // A valid license wins; only without one does the trial state decide.
        return if (isLicenseValid) true else isTrialActive
    }

    private fun isTrialActive(): Boolean {
        val isSkipSilence = appPrefs.isOffline()
        val remainingMillis = getRemainingMillis()
        return isSkipSilence && remainingMillis > 0
    }
}
