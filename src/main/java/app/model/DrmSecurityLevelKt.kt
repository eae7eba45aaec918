package app.model

/**
 * Maps boolean that represents if the Media DRM is forced to L3 into [DrmSecurityLevel] enum.
 */
fun Boolean.toDrmSecurityLevel(): DrmSecurityLevel {
    // Inverse of securityLevelToIsDrmForced; the two mappings must stay in step.
    return when (this) {
        true -> DrmSecurityLevel.FORCE_L3
        false -> DrmSecurityLevel.ANY_SUPPORTED
    }
}
