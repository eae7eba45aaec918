/*
 * Bundles an audiobook's license channels with the license type currently in use and its optional
 * expiry date.
 */
package app.usecase

import app.model.AvailabilityType
import com.elnetec.data.memory.entity.AudiobookLicenseChannels
import java.util.Date

data class AudiobookLicenseInfo(
    val audiobookId: String,
    val audiobookLicenseChannels: AudiobookLicenseChannels,
    val audiobookUsedLicenseType: AvailabilityType,
    val usedLicenseExpirationDate: Date?
)
