package app.offline

import app.usecase.AudiobookLicenseInfo
import com.elnetec.data.memory.entity.AppConfig

/**
 * Offline playability check plus the time left in the 30-day window.
 */
interface OfflineAccess {
    fun isAvailableOffline(appConfig: AppConfig, audiobookLicenseInfo: AudiobookLicenseInfo): Boolean
    fun getRemainingMillis(): Long
}
