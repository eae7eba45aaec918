/*
 * Carries an audiobook id, its availability type and an auto-play flag together.
 */
package app.usecase

import app.model.AvailabilityType

data class FullLicenseGainedParam(
    val audiobookId: String,
    val licenseType: AvailabilityType,
    val autoPlay: Boolean
)
