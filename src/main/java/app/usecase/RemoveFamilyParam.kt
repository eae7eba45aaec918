package app.usecase

/**
 * The family device to remove.
 */
data class RemoveFamilyParam(val deviceId: String)
